package com.daldelia.quickdelivery.ui.screens.productListing.views

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.ui.atomiclib.data.button.ButtonData

/** Offers to add more of a product; its [buttonData] (a buy-more button) changes the cart and closes the sheet. */
class ProductBuyMoreBottomSheet : BottomSheetDialogFragment() {

    var buttonData: ButtonData? = null
}
