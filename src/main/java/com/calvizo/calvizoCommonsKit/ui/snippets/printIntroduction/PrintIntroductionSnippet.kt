/*
 * A FrameLayout whose only state is an optional listener. The listener is a var, so it can be set
 * after the view is inflated. Its callback carries each feature's know-more action.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.printIntroduction

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Introduces the print service feature by feature; "know more" goes to [listener]. */
class PrintIntroductionSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: PrintIntroductionListener? = null
) : FrameLayout(context, attrs, defStyleAttr) {

    interface PrintIntroductionListener {
        /**
         * knowMore is nullable, so an implementation must handle a feature that has no action.
         */
        fun onPrintKnowMoreClicked(knowMore: ActionItemData?)
    }
}
