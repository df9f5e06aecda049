package com.application.zomato.zomatoPayV3

import android.os.Looper
import com.application.zomato.zomatoPayV3.network.ZomatoPayV3CartRepoImpl
import com.application.zomato.zomatoPayV3.network.ZomatoPayV3Fetcher
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.dining.zomatoPayV3.data.ZomatoPayV3InitModel
import com.zomato.stubserver.StubServer
import com.zomato.ui.lib.organisms.snippets.textsnippet.type4.TextSnippetType4Data
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.zomato.stubserver.awaitUntil

/** Paying the bill: a refresh asks the server for the bill of the amount entered, or shows the error overlay. */
@RunWith(RobolectricTestRunner::class)
class PayBillCartTest {

    private fun cart(resId: String) = ZomatoPayV3CartViewModelImpl(
        ZomatoPayV3CartRepoImpl(ZomatoPayV3InitModel(hashMapOf("res_id" to resId, "amount" to "1200")), ZomatoPayV3Fetcher(), null)
    )

    @Test
    fun aRefreshLoadsTheBillWithTheRestaurantsOffer() {
        StubServer.start()
        val viewModel = cart("501")
        CartRefreshListener(viewModel, "dining").refreshZomatoPayCart(null)
        awaitUntil { viewModel.rvItemsLD.value != null }
        assertEquals("Pay bill at Saravana Bhavan", viewModel.cartTitleLD.value)
        assertEquals(listOf("Bill amount ₹1200", "Discount -₹120", "To pay ₹1080"),
            viewModel.rvItemsLD.value!!.map { it as TextSnippetType4Data }.map { "${it.title?.text} ${it.subtitle?.text}" })
        assertEquals(120, viewModel.discountLD.value)
        assertEquals(false, viewModel.loadingLD.value)
    }

    @Test
    fun aRestaurantWithoutTheOfferShowsTheRetryOverlay() {
        StubServer.start()
        val viewModel = cart("999")
        CartRefreshListener(viewModel, null).refreshZomatoPayCart(null)
        awaitUntil { viewModel.errorLD.value != null }
        assertEquals(NitroOverlayData.OVERLAY_TYPE_NO_CONTENT_VIEW, viewModel.errorLD.value!!.overlayType)
        assertEquals(null, viewModel.rvItemsLD.value)
    }
}
