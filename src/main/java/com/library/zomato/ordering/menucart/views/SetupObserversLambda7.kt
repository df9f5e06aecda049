package com.library.zomato.ordering.menucart.views

import android.view.View
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.android.utils.ViewUtils

/**
 * Swaps the customisation content for an info message. A non-null string is shown in a grey text
 * box with a stroked background and the default content is hidden; null hides the message and
 * restores the default content.
 */
class SetupObserversLambda7(private val fragment: BaseMenuCustomizationFragment) : Function1<String?, Unit> {
    override fun invoke(it: String?) {
        // An empty string is still non-null, so it shows an empty info box and hides the content.
        if (it != null) {
            fragment.getInfoTextView().setText(it)
            fragment.getInfoTextView().setTextColor(
                ResourceUtils.getColor(
                    R.color.sushi_grey_500
                )
            )
            // The fill is sushi_grey_100 and the stroke colour is sushi_grey_200.
            ViewUtils.setBackgroundWithStroke(
                fragment.getInfoTextView(),
                ResourceUtils.getColor(R.color.sushi_grey_100),
                ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_macro),
                ResourceUtils.getColor(R.color.sushi_grey_200)
            )
            fragment.getInfoTextView().setVisibility(View.VISIBLE)
            fragment.getDefaultContentView().setVisibility(View.GONE)
        } else {
            fragment.getInfoTextView().setVisibility(View.GONE)
            fragment.getDefaultContentView().setVisibility(View.VISIBLE)
        }
    }
}
