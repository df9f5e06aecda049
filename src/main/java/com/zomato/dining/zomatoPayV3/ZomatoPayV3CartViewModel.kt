/*
 * Defines what the dine-in bill-payment cart screen calls and observes. The screen drives it
 * through the action methods: loading, routing actions, paying, form edits, focus, retry and
 * activity results. It reads it back through the getters, each a LiveData holding either lasting
 * page state or a one-off event. In the shown implementation, loadCart fills the page-state
 * getters, and the action methods raise the event getters or add params for the next load.
 */
package com.zomato.dining.zomatoPayV3

import android.content.Intent
import androidx.lifecycle.LiveData
import com.zomato.android.zcommons.anim.DineActionProgressData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.cartkit.genericOfferWall.commonPromoHelpers.data.GenericPromoInitModel
import com.zomato.dining.zomatoPayV3.data.ZPayV3AnimationActionData
import com.zomato.dining.zomatoPayV3.data.ZomatoPayV3CartPageResponse
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.textfield.FormFieldData

/**
 * The dine-in pay-the-bill cart screen's state: the cart page's parts (header, ribbon, rows, pay
 * button), the payment's progress and its outcome, and the one-off events the screen acts on.
 */
interface ZomatoPayV3CartViewModel {
    /**
     * Fetches the cart page and publishes its parts through the getters below. In the
     * implementation this runs in a coroutine, with the loader LiveData shown before the fetch and
     * hidden after it.
     */
    fun loadCart()
    /**
     * Routes an action by its type. In the implementation, known types become events and any other
     * type comes out of getActionSheetEvent.
     */
    fun handleActionItem(actionItemData: ActionItemData?)

    /**
     * The default only forwards to handleActionItem, so overriding handleActionItem changes both.
     */
    fun handleAction(actionItemData: ActionItemData?) = handleActionItem(actionItemData)
    /** Pays with [clickAction]; a typed [rawInput] amount (plain digits) goes with it. */
    fun handlePayAction(clickAction: ActionItemData?, rawInput: String? = null)
    /** The amount input's data, as the cart page last gave it. */
    fun getInputTextData(): LiveData<UniversalRvData?>
    /**
     * Records an edited form field. The implementation keys it by the field's id and drops fields
     * without one.
     */
    fun handleFormField(data: FormFieldData)
    fun onDetailPageAnimationCompleted()
    fun onInputFocusLost()
    fun onRetryClicked()
    /**
     * Meant to be called from the host's onActivityResult. The implementation hands the result to
     * the payment helper first, then checks for a failed payment.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    /**
     * In the implementation, each successful cart load sets the rows, header, toolbar, ribbon,
     * bottom button and payment method data together.
     */
    fun getRvItemsLD(): LiveData<List<UniversalRvData>>
    fun getHeaderDataLD(): LiveData<ZomatoPayV3CartPageResponse.HeaderData?>
    fun getToolbarDataLD(): LiveData<ZomatoPayV3CartPageResponse.HeaderData?>
    fun getRibbonDataLD(): LiveData<ZomatoPayV3CartPageResponse.RibbonData?>
    /**
     * In the implementation, event-style getters such as this one are backed by SingleLiveEvent
     * rather than MutableLiveData.
     */
    fun getRibbonVisibilityEvent(): LiveData<Boolean>
    fun getTooltipDataLD(): LiveData<String?>
    fun getBottomSheetDataLD(): LiveData<ActionItemData?>
    fun getBottomButtonLD(): LiveData<ButtonData?>
    fun getScrollEvent(): LiveData<Int>
    fun getShowToastLD(): LiveData<String?>
    fun getAnimationDataLD(): LiveData<ZPayV3AnimationActionData?>
    fun getExpandScreenEvent(): LiveData<Boolean>
    fun getHideKeyboardLD(): LiveData<Boolean>
    fun getStartPlaceOrderProgress(): LiveData<DineActionProgressData?>
    /**
     * Carries the Intent to start and the request code to start it with. That same code must come
     * back through handleActivityResult for a failed payment to be reported.
     */
    fun getPaymentSdkIntentLD(): LiveData<Pair<Intent, Int>>
    fun getLoaderVisibilityLD(): LiveData<Boolean>
    fun getSuccessAnimationEvent(): LiveData<Boolean>
    fun getOpenCardNoCvvFlow(): LiveData<Boolean>
    fun getCloseCardNoCvvFlow(): LiveData<Boolean>
    fun getPaymentFailureLD(): LiveData<String?>
    fun getPaymentSuccessEvent(): LiveData<ActionItemData?>
    fun getRefreshButtonEvent(): LiveData<Boolean>
    fun getOverlayLD(): LiveData<NitroOverlayData?>
    fun getActionSheetEvent(): LiveData<ActionItemData?>
    fun getPaymentMethodDataLD(): LiveData<ZomatoPayV3CartPageResponse.PaymentSdkData?>
    /**
     * Asks the screen to load the cart again. The implementation only raises this event and never
     * calls loadCart itself, so the screen has to answer it.
     */
    fun getRefreshCartEvent(): LiveData<Boolean>
    fun getPromoDataLD(): LiveData<GenericPromoInitModel?>
    fun getCloseScreenEvent(): LiveData<Boolean>
}
