package com.zomato.walletkit.giftCard.balancePage.viewModel

import android.os.Looper
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.stubserver.StubServer
import com.zomato.walletkit.giftCard.balancePage.repo.GiftCardBalanceRepo
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardClaimFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Claiming a gift card from its deeplink code: the claim page names the amount and sender; a second claim of the code fails. */
@RunWith(RobolectricTestRunner::class)
class GiftCardClaimTest {

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun aCodeIsClaimedOnceAndAgainShowsTheErrorOverlay() {
        StubServer.start()
        val viewModel = GiftCardBalanceVMImpl(GiftCardBalanceRepo(), claimInitModel = GiftCardClaimFragment.InitModel(hashMapOf("code" to "GIFT250")))
        val overlays = ArrayList<NitroOverlayData>()
        viewModel.getOverlayLiveData().observeForever { overlays.add(it) }
        viewModel.getClaimResponseLiveData().observeForever { }

        viewModel.refreshWithData(null)
        waitFor { viewModel.getClaimResponseLiveData().value != null }
        assertEquals("You received \u20b9250 from Ravi", viewModel.getClaimResponseLiveData().value?.headerTitle)

        viewModel.refreshWithData(null)
        waitFor { overlays.last().overlayType == NitroOverlayData.OVERLAY_TYPE_NO_CONTENT_VIEW }
        assertEquals(NitroOverlayData.OVERLAY_TYPE_NO_CONTENT_VIEW, overlays.last().overlayType)
    }
}
