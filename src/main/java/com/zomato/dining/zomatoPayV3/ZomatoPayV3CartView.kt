/*
 * Declares what the cart screen's view model offers its view: one-shot events as
 * `SingleLiveEvent`, lasting state as `LiveData`, and commands the view calls. It extends the
 * payment helper callback and the location fetch communicator, so payment and location results
 * reach the same object. The view observes the streams and calls the methods in response to user
 * actions and activity results.
 */
package com.zomato.dining.zomatoPayV3

import android.content.Context
import android.content.Intent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.zomato.android.locationkit.fetcher.communicators.LocationFetchCommunicator
import com.zomato.android.zcommons.anim.DineActionProgressData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.cartkit.genericOfferWall.commonPromoHelpers.data.CommonSelectedPromoModel
import com.zomato.cartkit.genericOfferWall.commonPromoHelpers.data.GenericPromoInitModel
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.dining.zomatoPayV3.data.ZomatoPayV3CartPageResponse
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.textfield.FormFieldData

import java.util.HashMap

import kotlin.Pair

import payments.zomato.paymentkit.basePaymentHelper.BasePaymentHelperCallback

interface ZomatoPayV3CartView : BasePaymentHelperCallback, LocationFetchCommunicator {
    /**
     * The `SingleLiveEvent` streams carry one-shot signals such as navigation, toasts and
     * dismissal.
     */
    val navigationLD: SingleLiveEvent<ActionItemData?>
    val dismissLD: SingleLiveEvent<Boolean?>
    val showToastLD: SingleLiveEvent<String?>
    val loadingStateLD: SingleLiveEvent<Boolean?>
    val retryLD: SingleLiveEvent<Boolean?>
    val hideKeyboardLD: SingleLiveEvent<Int?>
    val clickActionLD: SingleLiveEvent<ActionItemData?>
    /**
     * Typed `Void?`, so only null can be sent and the emission itself is the signal.
     */
    val finishLD: SingleLiveEvent<Void?>
    /**
     * Each emission pairs the list of rows with a nullable `Boolean`; either side may be null.
     */
    val rvItemsLD: LiveData<Pair<List<UniversalRvData?>?, Boolean?>?>
    val bottomButtonLD: LiveData<ButtonData?>
    val promoInitLD: SingleLiveEvent<GenericPromoInitModel?>
    /**
     * With a `*` projection, callers using this interface can read values but cannot set them
     * without a cast; the same holds for the other `*`-typed streams.
     */
    val tipLD: MutableLiveData<*>
    val selectedItemIdsLD: SingleLiveEvent<Set<String?>?>
    val startPlaceOrderProgress: SingleLiveEvent<DineActionProgressData?>
    val primaryButton: ButtonData?
    val autoApplyLD: SingleLiveEvent<Boolean?>
    val paymentStatusLD: MutableLiveData<*>
    val cartLD: MutableLiveData<*>
    val summaryLD: MutableLiveData<*>
    val headerLD: MutableLiveData<*>
    val subtitleLD: MutableLiveData<*>
    /**
     * `MediatorLiveData`, so it can be fed from other LiveData sources that the implementation
     * registers.
     */
    val combinedLD: MediatorLiveData<*>
    val pageLD: MediatorLiveData<*>
    val ribbonData: ZomatoPayV3CartPageResponse.RibbonData?
    val tipAmountLD: MutableLiveData<*>
    fun onPromoSelected(promo: CommonSelectedPromoModel?)
    fun setCheckoutEnabled(enabled: Boolean)
    fun onDetailPageAnimationCompleted()
    fun resetPayment()
    fun refreshCart()
    fun clearErrors()
    fun syncCart()
    fun isLoading(): Boolean
    val isWalletEnabled: Boolean
    fun hasCartData(): Boolean

    fun updateFormField(fieldData: FormFieldData?)
    fun setBottomSectionVisible(visible: Boolean)
    val overlayLD: SingleLiveEvent<NitroOverlayData?>
    fun setPaymentInProgress(isActive: Boolean)
    /**
     * When called without an argument, each call gets a new empty map.
     */
    fun trackEvent(metaMap: HashMap<String?, String?>? = HashMap())
    val isPlaceOrderEnabled: Boolean
    fun retryPayment()
    fun isPaymentEnabled(): Boolean
    /**
     * Receives the standard activity result triple: request code, result code and the optional
     * data `Intent`.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    /**
     * `s` has a default but comes before the required `clickAction`, so callers must either pass
     * `s` or name `clickAction`.
     */
    fun handleAction(s: String? = null, clickAction: ActionItemData?, altClickAction: ActionItemData? = null)
    /**
     * No defaults here: every argument is passed explicitly, including the `Context` used for the
     * action.
     */
    fun handleActionWithContext(context: Context?, clickAction: ActionItemData?, altClickAction: ActionItemData?)
}
