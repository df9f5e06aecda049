/*
 * Holds the dine-in bill-payment cart screen's state. loadCart asks the repository for the cart
 * page, sending the init model's params merged with extraParams, and splits the answer into the
 * LiveData the screen observes. Screen actions, the pay button's animation and the payment
 * helper's posted params either fire one-off events or add entries to extraParams and raise
 * refreshCartEvent, so the next load carries them. The helper's paymentParamsEvent is observed
 * from construction until onCleared. The helper also receives each loaded page's payment data.
 */
package com.zomato.dining.zomatoPayV3

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.application.zomato.R
import com.zomato.android.zcommons.anim.DineActionProgressData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.cartkit.genericOfferWall.commonPromoHelpers.data.GenericPromoInitModel
import com.zomato.cartkit.genericOfferWall.commonPromoHelpers.helper.CommonPromoHelper
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.dining.zomatoPayV3.data.ZPayV3AnimationActionData
import com.zomato.dining.zomatoPayV3.data.ZomatoPayV3CartPageResponse
import com.zomato.dining.zomatoPayV3.data.ZomatoPayV3InitModel
import com.zomato.dining.zomatoPayV3.network.ZomatoPayV3CartRepoImpl
import com.zomato.dining.zomatoPayV3.payment.ZomatoPayV3PaymentHelperImpl
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.inputtext.type4.InputTextDataType4
import com.zomato.ui.lib.data.textfield.FormFieldData
import kotlinx.coroutines.launch
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity

/**
 * The dine-in pay-the-bill cart: loads the bill of the cart it was opened with (res_id, amount, ...),
 * shows its parts, and fetches it again with the params the payment helper posts.
 */
class ZomatoPayV3CartViewModelImpl @JvmOverloads constructor(
    val repository: ZomatoPayV3CartRepoImpl,
    private val curator: PaymentCurator = PaymentCurator(),
    private val paymentHelper: ZomatoPayV3PaymentHelperImpl? = null,
    private val promoHelper: CommonPromoHelper? = null
) : ViewModel(), ZomatoPayV3CartViewModel {

    /** Builds the view model with its repository, curator and helpers. */
    class Factory(
        private val repository: ZomatoPayV3CartRepoImpl,
        private val curator: PaymentCurator,
        private val paymentHelper: ZomatoPayV3PaymentHelperImpl?,
        private val promoHelper: CommonPromoHelper?
    ) : ViewModelProvider.Factory {
        /**
         * The cast is unchecked: whatever class is asked for, this factory builds the pay cart
         * view model with the four dependencies it was given.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            ZomatoPayV3CartViewModelImpl(repository, curator, paymentHelper, promoHelper) as T
    }

    /** Set while the payment flow has the screen (e.g. the payments kit is open). */
    var isPaused = false

    /**
     * A repository without an init model yields an empty one, so inputAmount and loadCart see a
     * null map rather than failing.
     */
    val initModel: ZomatoPayV3InitModel
        get() = repository.initModel ?: ZomatoPayV3InitModel()

    /** The bill amount the user entered. */
    val inputAmount: String?
        get() = extraParams["amount"] ?: initModel.map?.get("amount")

    /** The params the next fetch adds (set by the payment helper, e.g. a picked payment method). */
    private val extraParams = HashMap<String, String>()

    /** The form fields the user changed, by id. */
    val formFields = LinkedHashMap<String, FormFieldData>()

    /**
     * The MutableLiveData fields here keep page state and hold their last value for new observers.
     * The SingleLiveEvent fields carry one-off events for the screen.
     */
    private val rvItemsLD = MutableLiveData<List<UniversalRvData>>()
    private val headerDataLD = MutableLiveData<ZomatoPayV3CartPageResponse.HeaderData?>()
    private val toolbarDataLD = MutableLiveData<ZomatoPayV3CartPageResponse.HeaderData?>()
    private val ribbonDataLD = MutableLiveData<ZomatoPayV3CartPageResponse.RibbonData?>()
    private val ribbonVisibilityEvent = SingleLiveEvent<Boolean>()
    private val tooltipDataLD = MutableLiveData<String?>()
    private val bottomSheetDataLD = SingleLiveEvent<ActionItemData?>()
    private val bottomButtonLD = MutableLiveData<ButtonData?>()
    /**
     * Holds the first InputTextDataType4 row of the last curated list, or null when the page has
     * none.
     */
    private val inputTextData = MutableLiveData<UniversalRvData?>()
    private val scrollEvent = SingleLiveEvent<Int>()
    private val showToastLD = SingleLiveEvent<String?>()
    private val animationDataLD = SingleLiveEvent<ZPayV3AnimationActionData?>()
    private val expandScreenEvent = SingleLiveEvent<Boolean>()
    private val hideKeyboardLD = SingleLiveEvent<Boolean>()
    private val startPlaceOrderProgress = SingleLiveEvent<DineActionProgressData?>()
    private val paymentSdkIntentLD = SingleLiveEvent<Pair<Intent, Int>>()
    private val loaderVisibilityLD = MutableLiveData<Boolean>()
    private val successAnimationEvent = SingleLiveEvent<Boolean>()
    private val openCardNoCvvFlow = SingleLiveEvent<Boolean>()
    private val closeCardNoCvvFlow = SingleLiveEvent<Boolean>()
    private val paymentFailureLD = SingleLiveEvent<String?>()
    private val paymentSuccessEvent = SingleLiveEvent<ActionItemData?>()
    private val refreshButtonEvent = SingleLiveEvent<Boolean>()
    private val overlayLD = MutableLiveData<NitroOverlayData?>()
    private val actionSheetEvent = SingleLiveEvent<ActionItemData?>()
    private val paymentMethodDataLD = MutableLiveData<ZomatoPayV3CartPageResponse.PaymentSdkData?>()
    private val refreshCartEvent = SingleLiveEvent<Boolean>()
    private val promoDataLD = SingleLiveEvent<GenericPromoInitModel?>()
    private val closeScreenEvent = SingleLiveEvent<Boolean>()

    /** A page the payment helper opened came back with params: the cart is fetched again with them. */
    private val paymentParamsObserver = Observer<HashMap<String, String>> { params ->
        extraParams.putAll(params)
        // The fetch itself is left to whoever observes refreshCartEvent. Until then the params
        // wait in extraParams, where a later post with the same key overwrites the earlier value.
        refreshCartEvent.value = true
    }

    init {
        // observeForever has no lifecycle owner, so the observer stays attached until onCleared
        // removes it. A null helper skips both steps.
        paymentHelper?.paymentParamsEvent?.observeForever(paymentParamsObserver)
    }

    override fun onCleared() {
        // Pairs with the registration in init. Without it, the helper's event would keep
        // referencing this observer, and through it this view model, after it is cleared.
        paymentHelper?.paymentParamsEvent?.removeObserver(paymentParamsObserver)
        super.onCleared()
    }

    override fun loadCart() {
        // The loader shows before the coroutine starts and is hidden as soon as the fetch returns,
        // whether it succeeded or not.
        loaderVisibilityLD.value = true
        viewModelScope.launch {
            // The plus operator lets the right-hand map win on a shared key, so extraParams
            // override the init model's params. For example, an init amount of 500 and a typed 650
            // send amount=650.
            val response = repository.fetchCart(initModel.map.orEmpty() + extraParams)
            loaderVisibilityLD.value = false
            // Null means the fetch threw or the page's status was not "success". The repository
            // keeps a refused page, so that page's message, if it has one, becomes the toast.
            if (response == null) {
                showToastLD.value = repository.getCartResponse()?.message
                overlayLD.value = NitroOverlayData().apply {
                    // Only the overlay changes on failure; the header, rows and button from an
                    // earlier load keep their values.
                    overlayType = NitroOverlayData.OVERLAY_TYPE_NO_CONTENT_VIEW
                }
                return@launch
            }
            // Clears any no-content overlay left by an earlier failed load.
            overlayLD.value = NitroOverlayData().apply { overlayType = NitroOverlayData.OVERLAY_TYPE_NONE }
            headerDataLD.value = response.header
            // Header and toolbar are fed the same header data.
            toolbarDataLD.value = response.header
            ribbonDataLD.value = response.ribbon
            // Raised on every successful load, with false when the page has no ribbon.
            ribbonVisibilityEvent.value = response.ribbon != null
            // The input row is taken from the curated list itself, so its LiveData matches the row
            // the list shows.
            rvItemsLD.value = curator.curate(response).also { items ->
                inputTextData.value = items.firstOrNull { it is InputTextDataType4 }
            }
            bottomButtonLD.value = response.bottomButton
            paymentMethodDataLD.value = response.paymentSdkData
            // The helper is given this page's payment data; without a helper, only the screen
            // receives it.
            paymentHelper?.paymentData = response.paymentSdkData
        }
    }

    /**
     * "refresh_cart" fetches the cart again, "open_promos" opens the offer wall, "dismiss_page"
     * closes the screen, "scroll_to" scrolls the list to the position it carries, "place_order" (the
     * pay button's) opens the payment; any other action goes to the screen to carry out.
     */
    override fun handleActionItem(actionItemData: ActionItemData?) {
        // A null action does nothing.
        actionItemData ?: return
        when (actionItemData.actionType) {
            ACTION_REFRESH_CART -> refreshCartEvent.value = true
            ACTION_OPEN_PROMOS -> promoDataLD.value = GenericPromoInitModel()
            ACTION_DISMISS_PAGE -> closeScreenEvent.value = true
            // Data that is not a Number is dropped. toInt truncates, so 3.7 scrolls to position 3.
            ACTION_SCROLL_TO -> (actionItemData.actionData as? Number)?.let { scrollEvent.value = it.toInt() }
            // The Intent opens PaymentsActivity with the app context. The screen starts it with
            // REQUEST_CODE_PAYMENT so its result comes back through handleActivityResult.
            ACTION_PLACE_ORDER -> paymentSdkIntentLD.value = Intent(ResourceUtils.getContext(), PaymentsActivity::class.java) to REQUEST_CODE_PAYMENT
            else -> actionSheetEvent.value = actionItemData
        }
    }

    /** A typed amount goes with the next fetch (an empty box keeps the amount); the pay action runs like any other. */
    override fun handlePayAction(clickAction: ActionItemData?, rawInput: String?) {
        // Only a non-empty input overrides the amount. Null or empty input leaves any earlier
        // extraParams amount, or else the init model's amount, in place.
        rawInput?.takeIf { it.isNotEmpty() }?.let { extraParams["amount"] = it }
        // Runs after the amount is stored, so a refresh_cart action passed here leads to a fetch
        // with the new amount.
        handleActionItem(clickAction)
    }

    /** The pay button's animated action: the cart is fetched again with the params it posts back. */
    fun onAnimationAction(data: ZPayV3AnimationActionData?) {
        // A later animation action replaces earlier postback params. Data without params still
        // raises the refresh.
        data?.postBackParams?.let { extraParams["postback_params"] = it }
        refreshCartEvent.value = true
    }

    override fun handleFormField(data: FormFieldData) {
        // Re-editing the same id replaces the entry but keeps its original position in the
        // LinkedHashMap. Fields whose id is null are not kept.
        data.id?.let { formFields[it] = data }
    }

    override fun onDetailPageAnimationCompleted() {
        // Tells the screen to expand once the detail page's animation has finished.
        expandScreenEvent.value = true
    }

    /** Retry after a failed payment: the cart is fetched again and paid from there. */
    override fun onRetryClicked() {
        // Raises the event only; the fetch then runs with extraParams as they were left by the
        // failed attempt.
        refreshCartEvent.value = true
    }

    override fun onInputFocusLost() {
        // Asks the screen to hide the keyboard when the amount input loses focus.
        hideKeyboardLD.value = true
    }

    /** A payment that comes back without RESULT_OK is not paid: the screen shows the payment failure. */
    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The helper sees every result first. A page that returns OK with post_params therefore
        // queues a refresh through paymentParamsEvent before the check below runs.
        paymentHelper?.handleActivityResult(requestCode, resultCode, data)
        // Only REQUEST_CODE_PAYMENT results are judged here. Any result other than RESULT_OK, a
        // cancel included, posts the failure message; results for other request codes reach only
        // the helper.
        if (requestCode == REQUEST_CODE_PAYMENT && resultCode != Activity.RESULT_OK) paymentFailureLD.value = ResourceUtils.getString(R.string.payment_failed)
    }

    /**
     * Each getter returns its holder typed as read-only LiveData, so the screen observes values
     * without setting them.
     */
    override fun getRvItemsLD(): LiveData<List<UniversalRvData>> = rvItemsLD
    override fun getHeaderDataLD(): LiveData<ZomatoPayV3CartPageResponse.HeaderData?> = headerDataLD
    override fun getToolbarDataLD(): LiveData<ZomatoPayV3CartPageResponse.HeaderData?> = toolbarDataLD
    override fun getRibbonDataLD(): LiveData<ZomatoPayV3CartPageResponse.RibbonData?> = ribbonDataLD
    override fun getRibbonVisibilityEvent(): LiveData<Boolean> = ribbonVisibilityEvent
    override fun getTooltipDataLD(): LiveData<String?> = tooltipDataLD
    override fun getBottomSheetDataLD(): LiveData<ActionItemData?> = bottomSheetDataLD
    override fun getBottomButtonLD(): LiveData<ButtonData?> = bottomButtonLD
    override fun getInputTextData(): LiveData<UniversalRvData?> = inputTextData
    override fun getScrollEvent(): LiveData<Int> = scrollEvent
    override fun getShowToastLD(): LiveData<String?> = showToastLD
    override fun getAnimationDataLD(): LiveData<ZPayV3AnimationActionData?> = animationDataLD
    override fun getExpandScreenEvent(): LiveData<Boolean> = expandScreenEvent
    override fun getHideKeyboardLD(): LiveData<Boolean> = hideKeyboardLD
    override fun getStartPlaceOrderProgress(): LiveData<DineActionProgressData?> = startPlaceOrderProgress
    override fun getPaymentSdkIntentLD(): LiveData<Pair<Intent, Int>> = paymentSdkIntentLD
    override fun getLoaderVisibilityLD(): LiveData<Boolean> = loaderVisibilityLD
    override fun getSuccessAnimationEvent(): LiveData<Boolean> = successAnimationEvent
    override fun getOpenCardNoCvvFlow(): LiveData<Boolean> = openCardNoCvvFlow
    override fun getCloseCardNoCvvFlow(): LiveData<Boolean> = closeCardNoCvvFlow
    override fun getPaymentFailureLD(): LiveData<String?> = paymentFailureLD
    override fun getPaymentSuccessEvent(): LiveData<ActionItemData?> = paymentSuccessEvent
    override fun getRefreshButtonEvent(): LiveData<Boolean> = refreshButtonEvent
    override fun getOverlayLD(): LiveData<NitroOverlayData?> = overlayLD
    override fun getActionSheetEvent(): LiveData<ActionItemData?> = actionSheetEvent
    override fun getPaymentMethodDataLD(): LiveData<ZomatoPayV3CartPageResponse.PaymentSdkData?> = paymentMethodDataLD
    override fun getRefreshCartEvent(): LiveData<Boolean> = refreshCartEvent
    override fun getPromoDataLD(): LiveData<GenericPromoInitModel?> = promoDataLD
    override fun getCloseScreenEvent(): LiveData<Boolean> = closeScreenEvent

    /**
     * The action type strings handleActionItem matches on, and the request code the payments
     * activity is started with.
     */
    companion object {
        const val ACTION_REFRESH_CART = "refresh_cart"
        const val ACTION_OPEN_PROMOS = "open_promos"
        const val ACTION_DISMISS_PAGE = "dismiss_page"
        const val ACTION_SCROLL_TO = "scroll_to"
        const val ACTION_PLACE_ORDER = "place_order"
        const val REQUEST_CODE_PAYMENT = 909

        /** The cart page version the app asks for, as the app's own pay-the-bill cart reads it. */
        @JvmStatic
        fun getSdkVersion(): String = com.application.zomato.zomatoPayV3.ZomatoPayV3CartViewModelImpl.sdkVersion()
    }
}
