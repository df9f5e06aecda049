package com.zomato.walletkit.giftCard.balancePage.viewModel

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.stubserver.StubServer
import com.zomato.stubserver.awaitUntil
import com.zomato.stubserver.tapAtCentre
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardBalanceActivity
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardBalanceFragment
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardClaimFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The claim page opened with a deeplink's card code shows the code in its boxes; a wrong PIN is refused on the page,
 * the card's PIN typed in claims it (the page names the amount and sender); the claimed code opened again, or an
 * unknown one, shows the server's refusal.
 * The balance page, opened with its API, shows the total of the claimed cards.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class GiftCardClaimTest {

    private fun openClaimPage(code: String = "GIFT250"): GiftCardBalanceActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), GiftCardBalanceActivity::class.java)
            .putExtra("init_model", GiftCardClaimFragment.InitModel(hashMapOf("code" to code)))
        return Robolectric.buildActivity(GiftCardBalanceActivity::class.java, intent).setup().get()
    }

    @Test
    fun theCardIsClaimedWithItsPinOnceAndRefusalsSayWhy() {
        StubServer.start()
        val page = openClaimPage()
        awaitUntil { page.title == "Claim your gift card" }
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.content_container).visibility)
        val fragment = page.supportFragmentManager.fragments.filterIsInstance<GiftCardClaimFragment>().single()
        assertEquals("GIFT250", fragment.codeFields.joinToString("") { it.editText.text.toString() })
        // A wrong PIN is refused: the page says why and stays for another try.
        "1111".forEachIndexed { i, digit -> fragment.pinFields[i].editText.setText(digit.toString()) }
        tapAtCentre(page.findViewById(R.id.claim_button))
        val info = page.findViewById<TextView>(R.id.info)
        awaitUntil { info.text.toString() == "The PIN you entered is incorrect" }
        assertEquals(View.VISIBLE, info.visibility)
        assertEquals("The PIN you entered is incorrect", info.text.toString())
        "1357".forEachIndexed { i, digit -> fragment.pinFields[i].editText.setText(digit.toString()) }
        tapAtCentre(page.findViewById(R.id.claim_button))
        awaitUntil { page.title == "You received \u20b9250 from Ravi" }
        assertEquals("You received \u20b9250 from Ravi", page.title)

        // The claimed code, and a code that names no card, are refused with the server's reason.
        for ((code, reason) in listOf("GIFT250" to "This gift card has already been claimed", "NOGIFT" to "This gift card code is not valid")) {
            val again = openClaimPage(code).findViewById<TextView>(R.id.info)
            awaitUntil { again.text.toString() == reason }
            assertEquals(reason, again.text.toString())
            assertEquals(View.VISIBLE, (again.parent as View).visibility)
        }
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
