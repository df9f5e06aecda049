package com.library.zomato.ordering.menucart.views

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.zomato.ordering.menucart.rv.data.customisation.StepperCustomisationStripData

/** The mini cart sheet of an item's add-ons: each update adds an add-on's strip or takes one away by item id. */
class MiniCartSheetFragment : BottomSheetDialogFragment() {

    /** An add-on's strip ([stripData]) to show for [itemId], or, without one, the add-on to take away; [showFab] shows the cart button. */
    data class MiniCartUpdateItemData(
        val stripData: StepperCustomisationStripData? = null,
        val itemId: String? = null,
        val showFab: Boolean = false,
    )
}
