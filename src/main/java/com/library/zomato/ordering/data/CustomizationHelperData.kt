package com.library.zomato.ordering.data

import com.library.zomato.ordering.home.data.DishSearchCartDataModel
import com.library.zomato.ordering.menucart.filter.MenuCustomisationOpenedFrom
import com.library.zomato.ordering.menucart.models.CustomizationType
import com.library.zomato.ordering.menucart.rv.data.PreviousOrderItem
import java.io.Serializable

/**
 * What the customisation page opens with: the item (and its category), where it was opened from and why, the
 * cart line it edits ([uuid]) or the choices to start from, tracking context, and the sheet's colours.
 */
data class CustomizationHelperData(
    val itemId: String,
    val categoryId: String? = null,
    val menuName: String? = null,
    val position: Int = 0,
    val addAction: AddAction? = null,
    var uuid: String? = null,
    val customisationConfig: CustomisationConfig? = null,
    val openedFrom: MenuCustomisationOpenedFrom? = null,
    val preselectedOrderItem: OrderItem? = null,
    val source: String? = null,
    val entryFromStepper: Boolean = false,
    val previousOrderItem: PreviousOrderItem? = null,
    val isEditPartially: Boolean = false,
    var customizationType: CustomizationType? = null,
    val dishSearchCartDataModel: DishSearchCartDataModel? = null,
    val initData: Serializable? = null,
    val customisationBottomSheetColorConfig: CustomisationBottomSheetColorConfig? = null,
    val customisationPageOpenActionType: CustomisationPageOpenActionType = CustomisationPageOpenActionType.ADD_ITEM,
    /** The id of the request that opened the page only to pick a dish ([CustomisationPageOpenActionType.SELECT_ITEM]). */
    val uniqueSelectionRequestId: String? = null,
) : Serializable
