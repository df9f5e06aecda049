/*
 * Declares the contract between the Zomato Pay cart screen and its view model. LiveData fields
 * carry page state and events out to the UI. Methods bring in query and form changes, cart item
 * edits, promo selection, activity results and payment retries. The interface also extends the
 * payment helper callback and the location fetch communicator, so an implementation must serve
 * both of those too.
 */
package com.application.zomato.zomatoPayV3

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spanned
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.application.zomato.zomatoPayV3.data.ZomatoPayV3CartPageResponse
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.rv.data.cart.CartNextActionData
import com.zomato.android.locationkit.fetcher.communicators.LocationFetchCommunicator as LocationFetcherCommunicator
import com.zomato.android.zcommons.anim.DineActionProgressData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.cartkit.genericOfferWall.commonPromoHelpers.data.CommonSelectedPromoModel
import com.zomato.cartkit.genericOfferWall.commonPromoHelpers.data.GenericPromoInitModel
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.textfield.FormFieldData
import kotlin.Pair
import java.util.HashMap
import payments.zomato.paymentkit.basePaymentHelper.BasePaymentHelperCallback as PaymentHelperCommunicator

interface ZomatoPayV3CartView : PaymentHelperCommunicator, LocationFetcherCommunicator {
    /**
     * closeLD and finishPageLD carry Void, which can only be null, so observers react only to the
     * emission itself.
     */
    val closeLD: SingleLiveEvent<Void>
    val actionLD: SingleLiveEvent<ActionItemData>
    val finishPageLD: SingleLiveEvent<Void>
    val paymentStatusLD: SingleLiveEvent<Boolean?>
    fun onNavigateBack()
    fun onDetailPageAnimationCompleted()
    val showToastLD: SingleLiveEvent<String?>
    val overlayLD: SingleLiveEvent<NitroOverlayData?>
    val toggleLD: SingleLiveEvent<Boolean>
    val hideKeyboardLD: SingleLiveEvent<Int>
    val isCartEmpty: Boolean
    val ribbonData: ZomatoPayV3CartPageResponse.RibbonData?
    val isDineIn: Boolean
    /**
     * The default argument creates a new empty HashMap on each call that leaves it out, so those
     * callers never share one map.
     */
    fun onQueryParamsUpdated(queryParams: HashMap<String, String> = HashMap())

    fun onFormFieldChanged(formFieldData: FormFieldData?)

    fun removeOrderItem(orderItem: OrderItem)
    fun addOrderItem(orderItem: OrderItem)
    fun refreshCartItems()
    fun updateOrderItemQuantity(orderItem: OrderItem, quantity: Int)
    fun updateItemSelection(orderItem: OrderItem, quantity: Int, checked: Boolean)

    fun clearCart()

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    fun onPromoSelected(selectedPromoModel: CommonSelectedPromoModel?)

    /**
     * primaryCta has no default and must be passed, though it may be null. title and secondaryCta
     * default to null.
     */
    fun showActionDialog(
        title: String? = null,
        primaryCta: ActionItemData?,
        secondaryCta: ActionItemData? = null
    )

    fun hideProgressDialog()

    val cartTitleLD: MutableLiveData<String>
    val startPlaceOrderProgress: SingleLiveEvent<DineActionProgressData>
    val selectedIdsLD: SingleLiveEvent<Set<String>>
    val tipAmountLD: MutableLiveData<String>
    val discountLD: MutableLiveData<String>
    val subtotalLD: MutableLiveData<String>
    /**
     * totalLD and payableLD are MediatorLiveData, so an implementation can derive them from other
     * sources, unlike the plain MutableLiveData amounts around them.
     */
    val totalLD: MediatorLiveData<String>
    val bannerLD: MutableLiveData<Spanned?>

    /**
     * As a MutableLiveData, errorLD holds its latest overlay for observers that subscribe later.
     * CartCoroutineExceptionHandler and refreshCartCall post retry overlays here.
     */
    val errorLD: MutableLiveData<NitroOverlayData?>
    val promoInitLD: SingleLiveEvent<GenericPromoInitModel?>

    val refreshLD: SingleLiveEvent<Boolean>

    val payableLD: MediatorLiveData<Double>
    val secondaryActionLD: SingleLiveEvent<ActionItemData?>

    fun setCartVisible(visible: Boolean)

    fun setPaymentButtonEnabled(enabled: Boolean)

    fun setLoading(loading: Boolean)

    val nextActionLD: SingleLiveEvent<CartNextActionData?>
    val loaderVisibilityLD: SingleLiveEvent<Boolean>

    /**
     * The Boolean travels with its row list in one Pair, so an observer never sees one updated
     * without the other.
     */
    val rvItemsLD: LiveData<Pair<List<UniversalRvData>, Boolean>>

    /**
     * As a MediatorLiveData, it lets the rows and the bottom button be merged into a single
     * emitted pair.
     */
    val combinedStateLD: MediatorLiveData<Pair<List<UniversalRvData>, ButtonData?>>
    val bottomButtonLD: LiveData<ButtonData?>

    val primaryButtonData: ButtonData?

    val isPlaceOrderEnabled: Boolean

    val resultBundleLD: SingleLiveEvent<Bundle>

    fun hasPendingPayment(): Boolean
    fun retryPayment()

    fun launchActionFromContext(
        context: Context?,
        action: ActionItemData?,
        devActionData: ActionItemData?
    )

    fun getIsRefreshing(): Boolean
}
