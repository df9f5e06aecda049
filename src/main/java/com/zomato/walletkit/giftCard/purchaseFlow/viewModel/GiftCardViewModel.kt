/*
 * Declares the gift-card purchase view model. It takes payment kit callbacks, gift card actions
 * and snippet interactions, and exposes alerts, page finish, deeplink triggers, loading, error,
 * snackbar and cart state as LiveData for the screen to observe. The screen drives it through cart
 * loading, checkout and change-payment clicks, and forwards activity results to it.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.viewModel

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCartRequestData

interface GiftCardViewModel :
    payments.zomato.paymentkit.basePaymentHelper.PaymentHelperCallbacks,
    GiftCardActions,
    com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteractionListener
{
    val showAlertLiveEvent: LiveData<Pair<AlertData, Boolean>>
    val finishPageLD: LiveData<Unit>
    val triggerDeeplinkLD: LiveData<Pair<String, Int>>

    fun handleAction(
        data: ActionItemData?,
        isSectionEvent: Boolean
    )

    fun loadCart()

    fun onCheckoutClicked()
    // These getters are star-projected, so callers can read and observe the values but cannot post
    // new ones through them in a type-safe way.
    fun getLoadingLiveData(): MutableLiveData<*>
    fun getErrorLiveData(): MutableLiveData<*>
    fun setCart(cart: GiftCartRequestData?)
    fun getSnackbarLiveData(): MutableLiveData<*>
    fun getCartLiveData(): MutableLiveData<*>

    fun handleActivityResult(
        requestCode: Int,
        resultCode: Int,
        activityResult: Intent?
    )

    fun getActionEvent(): SingleLiveEvent<ActionItemData?>
    fun onChangePaymentClicked()

}
