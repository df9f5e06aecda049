package com.library.zomato.ordering.menucart.views

import android.view.View
import com.application.zomato.R
import com.library.zomato.ordering.data.CustomisationSnackbar
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * Styles the customisation snack bar from a Pair of CustomisationSnackbar data and a divider flag.
 * With data, it sets the background colour, equal padding and a white title. Without data, it
 * hides the snack bar. The divider's visibility follows the Boolean in both cases.
 */
class SetupObserversLambda16(private val fragment: BaseMenuCustomizationFragment) :
    Function1<Pair<CustomisationSnackbar?, Boolean>, Unit> {
    override fun invoke(it: Pair<CustomisationSnackbar?, Boolean>) {
        val data = it.first
        if (data != null) {
            // Uses the data's bgColor when a context exists and the colour resolves to non-null.
            // Otherwise it falls back to sushi_grey_500, for example when the fragment is
            // detached.
            fragment.getSnackbarView().setBackgroundColor(
                fragment.getContext()?.let { it1 ->
                    AtomicViewUtils.getColorFromData(
                        it1,
                        data.bgColor
                    )
                } ?: ResourceUtils.getColor(
                    R.color.sushi_grey_500
                )
            )
            val padding = ResourceUtils.getDimensionPixelSize(R.dimen.dimen_15)
            fragment.getSnackbarView().setPadding(padding, padding, padding, padding)

            // Binds the title in white over the background set above. Only data.title carries
            // content; the other text fields are passed as null or 0.
            AtomicViewUtils.bindTextData(
                fragment.getSnackbarView(),
                ZTextData.Companion.create(
                    22,
                    data.title,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0,
                    R.color.color_white,
                    null,
                    0,
                    0,
                    null,
                    null,
                    0,
                    0,
                    0,
                    0,
                    0,
                    null,
                    null,
                    null,
                    null,
                    null,
                    67108604
                ),
                0,
                false,
                null,
                null,
                30
            )
        } else {
            // GONE removes the snack bar from layout, and the divider below is still updated.
            fragment.getSnackbarView().setVisibility(View.GONE)
        }

        // snackbarDividerView may be null, in which case the flag has no effect.
        fragment.snackbarDividerView?.setVisibility(if (it.second) View.VISIBLE else View.GONE)
    }
}
