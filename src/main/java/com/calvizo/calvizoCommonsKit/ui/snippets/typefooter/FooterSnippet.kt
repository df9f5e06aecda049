package com.calvizo.calvizoCommonsKit.ui.snippets.typefooter

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import java.io.Serializable

/** A page footer; a tap hands its [data] to the page's FooterListener. */
class FooterSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    class FooterSnippetData : Serializable

    interface FooterListener {
        fun onFooterClicked(data: FooterSnippetData?)
    }

    var data: FooterSnippetData? = null
}
