package com.library.zomato.ordering.data

import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/**
 * Opens the add-on recommendation sheet for the dish [itemId] of the restaurant [resId]; the sheet's bottom
 * button takes the first of [bottomButtonDataList] whose type fits ("no_item_added", "item_added");
 * [richContentVersions] gives the rich-content version of recommended dishes by dish id.
 */
data class OpenAddOnRecommendationModel(
    val resId: Int = 0,
    val itemId: String? = null,
    val bottomButtonDataList: List<BottomButtonData>? = null,
    val richContentVersions: Map<String, String>? = null,
) : Serializable {

    /** The dish the add-ons are recommended for. */
    val parentItemId: String?
        get() = itemId

    /** A bottom button for the sheet state [type]. */
    data class BottomButtonData(val type: String? = null, val buttonData: ButtonData? = null) : Serializable
}
