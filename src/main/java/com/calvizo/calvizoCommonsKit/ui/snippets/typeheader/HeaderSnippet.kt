package com.calvizo.calvizoCommonsKit.ui.snippets.typeheader

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import java.io.Serializable

/** A section header with a right button; the header and its right button tell [clickListener]. */
class HeaderSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var clickListener: HeaderClickListener? = null,
) : LinearLayout(context, attrs, defStyleAttr) {

    class HeaderSnippetData : Serializable

    interface HeaderClickListener {
        fun onHeaderClicked(data: HeaderSnippetData?)
        fun onRightButtonClicked(data: HeaderSnippetData?)
    }

    var headerData: HeaderSnippetData? = null

    val data: HeaderSnippetData?
        get() = headerData
}
