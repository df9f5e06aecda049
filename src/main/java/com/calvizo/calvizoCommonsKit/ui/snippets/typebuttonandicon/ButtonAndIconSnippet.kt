package com.calvizo.calvizoCommonsKit.ui.snippets.typebuttonandicon

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import java.io.Serializable

/** A button with an icon beside it; a tap hands the bound [currentData] to [interaction]. */
class ButtonAndIconSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: ButtonAndIconInteraction? = null
) : FrameLayout(context, attrs, defStyleAttr) {

    class ButtonAndIconSnippetData : Serializable

    interface ButtonAndIconInteraction {
        fun onTypeButtonClicked(data: ButtonAndIconSnippetData?)
    }

    var currentData: ButtonAndIconSnippetData? = null
}
