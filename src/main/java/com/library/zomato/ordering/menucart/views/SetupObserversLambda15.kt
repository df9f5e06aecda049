package com.library.zomato.ordering.menucart.views

import android.view.View
import com.application.zomato.R
import com.library.zomato.ordering.data.dine.CustomisationBottomSnackBarData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.ActionClickListener2
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * Shows or hides the bottom snack bar button of the customisation sheet from
 * CustomisationBottomSnackBarData. Non-null data fills in the button, its click handler and its
 * title, then shows the container. Null hides the container with GONE, so it takes no space in the
 * layout.
 */
class SetupObserversLambda15(private val fragment: BaseMenuCustomizationFragment) : Function1<CustomisationBottomSnackBarData?, Unit> {
    override fun invoke(it: CustomisationBottomSnackBarData?) {
        if (it != null) {
            fragment.snackbarButton.setButtonData(
                it.buttonData,
                R.dimen.dimen_0
            )
            // The click listener is replaced on each emission, so it acts on the latest data
            // object.
            fragment.snackbarButton.setOnClickListener(ActionClickListener2(3, it, fragment))

            // Only titleData carries content here; the other text fields are passed as null or 0.
            AtomicViewUtils.setTextData(
                fragment.bottomSnackBarButtonTitle,
                ZTextData.Companion.create(
                    12,
                    it.titleData,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0,
                    0,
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
                    67108860
                )
            )
            // Shown only after the button and title are bound, so the container appears with this
            // emission's content already in place.
            fragment.bottomSnackBarButtonLL.setVisibility(View.VISIBLE)
        } else {
            fragment.bottomSnackBarButtonLL.setVisibility(View.GONE)
        }
    }
}
