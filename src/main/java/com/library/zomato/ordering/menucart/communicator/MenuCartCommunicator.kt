package com.library.zomato.ordering.menucart.communicator

import android.content.Context
import com.library.zomato.ordering.data.CustomizationHelperData
import com.zomato.crystal.data.InstructionData
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData

/**
 * The menu and cart screen as the menu page, its sheets and its rows reach it: the sheets it shows over
 * the menu, the menu's refresh, login before an action, and the instructions the user adds.
 */
interface MenuCartCommunicator {

    /** Closes every sheet shown over the menu (customisation, search, clear-cart, out-of-stock, generic). */
    fun dismissAllSheets()

    fun showGenericBottomSheet(data: GenericBottomSheetData?)

    fun dismissGenericBottomSheet()

    /** Opens the sheet to pick an offer's dish, for the sheet template [data] names. */
    fun openOfferItemSelectionSheet(data: ActionData?)

    fun onBottomSheetItemsSelected(bottomSheetType: String, list: ArrayList<*>?)

    /** Opens login; [onPostLogin] runs once the user has logged in. */
    fun loginWithAction(onPostLogin: (Context) -> Unit, shouldOpenRestaurantContext: Boolean?)

    fun resolveAction(data: ActionItemData?)

    fun refreshMenu()

    fun onSmartMenuClosed(showSwipeError: Boolean, showSubTitle: Boolean)

    fun updateInstructions(instructionsMap: HashMap<String, InstructionData>)

    fun onSpecialInstructionsAdded(specialInstructions: String)

    fun setSubtitle(textData: TextData)

    /** Whether the screen is shown as a sheet over another screen. */
    fun isBottomSheetFlow(): Boolean

    /** Shows the customisation of a dish as a sheet ((MenuCustomizationFragment)). */
    fun showMenuCustomisationSheet(customizationHelperData: CustomizationHelperData)

    fun openCustomisation(customizationHelperData: CustomizationHelperData)
}
