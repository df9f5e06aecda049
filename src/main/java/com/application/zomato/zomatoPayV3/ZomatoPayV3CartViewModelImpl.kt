package com.application.zomato.zomatoPayV3

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.application.zomato.zomatoPayV3.data.ZomatoPayV3CartPageResponse
import com.application.zomato.zomatoPayV3.network.ZomatoPayV3CartRepoImpl
import com.application.zomato.zomatoPayV3.payment.PaymentHelper
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.repo.CartDataRepository
import com.zomato.android.zcommons.genericsnippetslist.GenericSnippetDialogFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.refreshAction.data.ZomatoPayRefreshCartActionData
import com.zomato.cartkit.genericOfferWall.commonPromoHelpers.helper.CommonPromoHelper
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.dining.zomatoPayV3.data.ZomatoPayV3InitModel
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.organisms.snippets.inputtext.type4.InputTextDataType4
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch

/**
 * The pay-the-bill cart: asks the server for the bill of the cart it was opened with (the init
 * model's params, e.g. res_id and the amount entered) and shows its title and bill lines; a failed
 * call shows the error overlay, whose retry asks again.
 */
class ZomatoPayV3CartViewModelImpl(
    @JvmField val api: ZomatoPayV3CartRepoImpl,
    val curator: ZomatoPayV3CartCurator = ZomatoPayV3CartCurator(),
    val paymentHelper: PaymentHelper? = null,
    val promoHelper: CommonPromoHelper? = null
) : ViewModel() {

    /** Makes the cart's view model for a fragment, from its repo, curator and helpers. */
    class Factory(
        private val repo: ZomatoPayV3CartRepoImpl,
        private val curator: ZomatoPayV3CartCurator,
        private val paymentHelper: PaymentHelper,
        private val promoHelper: CommonPromoHelper
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            ZomatoPayV3CartViewModelImpl(repo, curator, paymentHelper, promoHelper) as T
    }

    val errorLD = MutableLiveData<NitroOverlayData?>()
    val loadingLD = MutableLiveData<Boolean>()
    val refreshFlagLD = MutableLiveData<Boolean>()
    val pageFinishLD = SingleLiveEvent<Void>()
    val dismissActionLD = SingleLiveEvent<ActionItemData>()

    /** The cart page last shown; its bottom container carries the pay action. */
    val formData = MutableLiveData<ZomatoPayV3CartPageResponse?>()
    val cartTitleLD = MutableLiveData<String>()

    /** The pay bar shows once the page has a total to pay; its discount (in rupees) shows the offer button. */
    val totalLD = MutableLiveData<Boolean>()
    val discountLD = MutableLiveData<Int>()

    /** The bill's rows, as the curator makes them of the page. */
    val rvItemsLD = MutableLiveData<List<UniversalRvData>>()
    val loaderVisibilityLD: LiveData<Boolean>
        get() = loadingLD
    val refreshProgressLD: LiveData<Boolean>
        get() = refreshFlagLD
    val overlayLD: LiveData<NitroOverlayData?>
        get() = errorLD

    /** The page's close action ("dismiss_page") closes the cart. */
    val closeLD: LiveData<ActionItemData>
        get() = dismissActionLD

    /** A new page re-attaches the amount input's callbacks. */
    val inputFieldLD: LiveData<ZomatoPayV3CartPageResponse?>
        get() = formData

    /** The pay button is enabled while the page has a pay action. */
    val bottomButtonLD = MutableLiveData<Boolean>()
    val startPlaceOrderProgress = MutableLiveData<Boolean>()
    val contentAlphaLD = MutableLiveData<Float?>()
    val actionLD = SingleLiveEvent<ActionItemData?>()
    val showToastLD = SingleLiveEvent<String?>()
    val hideKeyboardLD = SingleLiveEvent<Void>()
    val paymentFailureLD = SingleLiveEvent<Void>()
    val paymentStatusLD = SingleLiveEvent<Boolean?>()
    val tipAmountLD = MutableLiveData<String>()
    val ribbonVisibilityLD = MutableLiveData<Boolean>()
    val ribbonTextLD = MutableLiveData<String?>()
    val toolbarSubtitleLD = MutableLiveData<String?>()
    val cartButtonVisibilityLD = MutableLiveData<Boolean>()
    val stickySnippetLD = MutableLiveData<SnippetResponseData?>()
    val processingTextLD = MutableLiveData<String?>()
    val paymentSdkIntentLD = SingleLiveEvent<Pair<Intent?, Int>?>()
    val snippetDialogLD = SingleLiveEvent<GenericSnippetDialogFragment?>()
    val cartClosedLD = SingleLiveEvent<Void>()
    val confettiLD = SingleLiveEvent<Void>()
    val openCardNoCvvFlow = SingleLiveEvent<Void>()
    val closeCardNoCvvFlow = SingleLiveEvent<Void>()
    val scrollToTopLD = SingleLiveEvent<Void>()

    /** The amount box's data (its shown amount and its bottom container's action). */
    val inputTextData = MutableLiveData<InputTextDataType4?>()

    /** The params the cart is asked for with; post-back params of the pay action are added to them. */
    val queryParams = HashMap<String, String>(api.initModel?.map ?: emptyMap())

    /** Set while a cart call is on its way, so refreshes don't pile up. */
    val refreshFlag = AtomicBoolean(false)
    var paymentInFlight = false

    val orderInfo: ZomatoPayV3InitModel
        get() = api.initModel ?: ZomatoPayV3InitModel()

    /** The bill amount the user entered. */
    val inputAmount: String?
        get() = queryParams["amount"]

    fun loadCart() {
        refreshFlag.set(true)
        viewModelScope.launch(CartCoroutineExceptionHandler(this)) { refreshCartCall() }
    }

    fun retryRefreshCart() {
        errorLD.postValue(null)
        loadCart()
    }

    /** An edited field of the amount input asks for the bill again. */
    fun onFormFieldChanged(formField: FormFieldData?) {
        formField ?: return
        loadCart()
    }

    /** A tap's action: the close action closes the cart, a refresh asks for the bill again and the pay action opens the payment. */
    fun onActionItemClick(action: ActionItemData?) {
        when (action?.actionType) {
            "dismiss_page" -> dismissActionLD.postValue(action)
            "refresh_cart" -> loadCart()
            "pay_bill" -> paymentSdkIntentLD.postValue(paymentHelper?.paymentIntent() to 901)
        }
    }

    /** Runs [action] of the amount box; an [amount] the user entered is what the cart is asked for next. */
    fun handleClickAction(action: ActionItemData?, amount: String? = null) {
        amount?.let { queryParams["amount"] = it }
        onActionItemClick(action)
    }

    fun hideProgressDialog() {
        startPlaceOrderProgress.postValue(false)
    }

    /** Once the amount input has opened, the rest of the page shows fully again. */
    fun onDetailPageAnimationCompleted() {
        contentAlphaLD.postValue(1f)
    }

    /**
     * Back from the payment screen, the server says whether the bill is paid: paid plays the success
     * confetti and finishes the page, anything else shows the failure.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        viewModelScope.launch {
            val paid = paymentHelper?.isPaid(orderInfo.orderId) == true
            paymentInFlight = false
            startPlaceOrderProgress.postValue(false)
            paymentStatusLD.postValue(paid)
            if (paid) confettiLD.postValue(null) else paymentFailureLD.postValue(null)
        }
    }

    /** A refresh asked for by another page: ignored while one is already on its way. */
    fun handleCartRefresh(call: ZomatoPayRefreshCartActionData?, cartSource: String?) {
        cartSource?.let { queryParams["cart_source"] = it }
        if (!refreshFlag.get()) {
            refreshFlagLD.postValue(true)
            loadCart()
        }
    }

    companion object {
        /** The cart page version the app asks for (the "zpay_cart_version" setting). */
        @JvmStatic
        fun sdkVersion(): String = BasePreferencesManager.getInt("zpay_cart_version", 3).toString()
    }
}

/** Shows a page the server sent: its title and bill lines. */
internal fun applyCartPage(response: ZomatoPayV3CartPageResponse, viewModel: ZomatoPayV3CartViewModelImpl) {
    viewModel.formData.postValue(response)
    viewModel.cartTitleLD.postValue(response.pageTitle.orEmpty())
    viewModel.discountLD.postValue(response.discountAmount ?: 0)
    viewModel.totalLD.postValue(response.total != null)
    viewModel.bottomButtonLD.postValue(response.bottomContainer?.bottomClickAction != null)
    viewModel.inputTextData.postValue(
        InputTextDataType4(
            InputTextDataType4.MiddleContainer(InputTextDataType4.InputData(TextData(viewModel.inputAmount))),
            InputTextDataType4.BottomContainer(
                button = response.bottomContainer?.button,
                bottomClickAction = response.bottomContainer?.bottomClickAction
            )
        )
    )
    viewModel.rvItemsLD.postValue(viewModel.curator.curate(response))
    viewModel.refreshFlagLD.postValue(false)
}

internal fun CartDataRepository.getSelectedItems(): HashMap<String, ArrayList<OrderItem>> = selectedItems

/** How many dishes the items hold, counting each one's quantity. */
internal fun CartDataRepository.getCartItemCount(items: HashMap<String, ArrayList<OrderItem>>): Int =
    items.values.sumOf { list -> list.sumOf { it.quantity } }
