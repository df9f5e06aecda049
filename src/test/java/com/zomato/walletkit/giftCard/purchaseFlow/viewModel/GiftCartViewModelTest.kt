/*
 * Drives the gift-card view model end to end against the stub server. A cart request is set,
 * loadCart fetches its price, and then checkout is clicked, while the test waits on the cart and
 * snackbar LiveData. The order of these calls matters: loadCart prices whatever setCart stored,
 * and checkout acts on the cart that was loaded.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.viewModel

import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.stubserver.StubServer
import com.zomato.stubserver.awaitUntil
import com.zomato.walletkit.giftCard.purchaseFlow.api.GiftCardApiService
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCardCartApiData
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCartRequestData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Buying a gift card: the card is priced with its fee; at checkout the order is placed and stays unpaid. */
@RunWith(RobolectricTestRunner::class)
class GiftCartViewModelTest {

    @Test
    fun aCardIsPricedAndItsOrderStaysUnpaid() {
        StubServer.start()
        val viewModel = GiftCartViewModelImpl(GiftCardRepositoryImpl(RetrofitHelper.createService(GiftCardApiService::class.java, "walletkit")))
        // These empty forever-observers keep both LiveData active for the whole test, and they are
        // never removed.
        viewModel.getCartLiveData().observeForever { }
        viewModel.getSnackbarLiveData().observeForever { }
        viewModel.setCart(GiftCartRequestData(cardId = "birthday", amount = 500.0))

        viewModel.loadCart()
        // The load is asynchronous, so the test polls until a cart value has been posted.
        awaitUntil { viewModel.getCartLiveData().value != null }
        val cart = viewModel.getCartLiveData().value as GiftCardCartApiData
        // Fee and total are checked together: 500 + 10 = 510.
        assertEquals(Pair(10.0, 510.0), Pair(cart.fee, cart.total))

        viewModel.onCheckoutClicked()
        awaitUntil { viewModel.getSnackbarLiveData().value != null }
        assertEquals("Payment pending", viewModel.getSnackbarLiveData().value)
        // The page is not told to close while the payment is still pending.
        assertNull(viewModel.finishPageLD.value)
    }
}
