package com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The print settings: a side choice and the copies stepper go to [interaction]. */
class PrintSettingsSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: PrintSettingsInteraction? = null
) : FrameLayout(context, attrs, defStyleAttr) {

    interface PrintSettingsInteraction {
        fun onSideSettingClicked(choiceType: String?)

        fun onCopyIncrementClicked()
    }
}
