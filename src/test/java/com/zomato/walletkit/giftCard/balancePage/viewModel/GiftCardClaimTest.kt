package com.zomato.walletkit.giftCard.balancePage.viewModel

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.stubserver.StubServer
import com.zomato.stubserver.awaitUntil
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardBalanceActivity
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardBalanceFragment
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardClaimFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The claim page opened with a deeplink's card code shows the code in its boxes; the card's PIN typed in
 * claims it (the page names the amount and sender); the claimed code opened again shows the error overlay.
 * The balance page, opened with its API, shows the total of the claimed cards.
 */
@RunWith(RobolectricTestRunner::class)
class GiftCardClaimTest {

    private fun openClaimPage(code: String = "GIFT250"): GiftCardBalanceActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), GiftCardBalanceActivity::class.java)
            .putExtra("init_model", GiftCardClaimFragment.InitModel(hashMapOf("code" to code)))
        return Robolectric.buildActivity(GiftCardBalanceActivity::class.java, intent).setup().get()
    }

    @Test
    fun theCardIsClaimedWithItsPinOnceAndAgainShowsTheErrorOverlay() {
        StubServer.start()
        val page = openClaimPage()
        awaitUntil { page.title == "Claim your gift card" }
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.content_container).visibility)
        val fragment = page.supportFragmentManager.fragments.filterIsInstance<GiftCardClaimFragment>().single()
        assertEquals("GIFT250", fragment.codeFields.joinToString("") { it.editText.text.toString() })
        "1357".forEachIndexed { i, digit -> fragment.pinFields[i].editText.setText(digit.toString()) }
        page.findViewById<View>(R.id.claim_button).performClick()
        awaitUntil { page.title == "You received \u20b9250 from Ravi" }
        assertEquals("You received \u20b9250 from Ravi", page.title)

        val again = openClaimPage()
        val overlay = again.findViewById<BaseNitroOverlay>(R.id.overlay)
        awaitUntil { overlay.getOverlayType() == NitroOverlayData.OVERLAY_TYPE_NO_CONTENT_VIEW }
        assertEquals(NitroOverlayData.OVERLAY_TYPE_NO_CONTENT_VIEW, overlay.getOverlayType())
        assertEquals(View.GONE, again.findViewById<View>(R.id.content_container).visibility)
    }

    private fun balanceOnScreen(): Int {
        val intent = Intent(RuntimeEnvironment.getApplication(), GiftCardBalanceActivity::class.java)
            .putExtra("init_model", GiftCardBalanceFragment.InitModel(url = "gw/gift-cards/balance"))
        val list = Robolectric.buildActivity(GiftCardBalanceActivity::class.java, intent).setup().get()
            .supportFragmentManager.fragments.single().requireView() as RecyclerView
        awaitUntil { list.childCount > 0 }
        return list.getChildAt(0).findViewById<TextView>(R.id.subtitle1).text.toString().removePrefix("\u20b9").toInt()
    }

    @Test
    fun theBalancePageShowsTheTotalOfTheClaimedCards() {
        StubServer.start()
        val before = balanceOnScreen()
        val claim = openClaimPage("GIFT500")
        awaitUntil { claim.title == "Claim your gift card" }
        val fragment = claim.supportFragmentManager.fragments.filterIsInstance<GiftCardClaimFragment>().single()
        "4821".forEachIndexed { i, digit -> fragment.pinFields[i].editText.setText(digit.toString()) }
        claim.findViewById<View>(R.id.claim_button).performClick()
        awaitUntil { claim.title == "You received \u20b9500 from Asha" }
        assertEquals(before + 500, balanceOnScreen())
    }
}
