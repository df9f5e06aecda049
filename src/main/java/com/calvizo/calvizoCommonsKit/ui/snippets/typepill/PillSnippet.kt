package com.calvizo.calvizoCommonsKit.ui.snippets.typepill

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import java.io.Serializable

/** A pill (a filter or shortcut); a tap hands its [pillData] to the PillInteraction. */
class PillSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    class PillSnippetData : Serializable

    interface PillInteraction {
        fun onTypePillClicked(data: PillSnippetData?)
    }

    var pillData: PillSnippetData? = null
}
