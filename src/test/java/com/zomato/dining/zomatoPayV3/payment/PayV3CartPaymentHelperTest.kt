/*
 * Exercises PayV3CartPaymentHelper directly, with a PaymentNetworkFetcher object that overrides
 * nothing. The first test writes into the PaymentSelectionHolder singleton and into the helper's
 * paymentData, then checks how buildPaymentMethodRequest merges the two. The second feeds activity
 * results into handleActivityResult and records what paymentParamsEvent emits. The third passes a
 * native action to handleNativeAction on a real activity and inspects that activity's fragment
 * manager.
 */
package com.zomato.dining.zomatoPayV3.payment

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.zomato.dining.zomatoPayV3.PaymentSelectionHolder
import com.zomato.dining.zomatoPayV3.data.ZomatoPayV3CartPageResponse
import com.zomato.dining.zomatoPayV3.network.PaymentNetworkFetcher
import com.zomato.ui.lib.data.action.NativeActionData
import com.zomato.walletkit.wallet.moneyBottomsheet.ZMoneyBottomSheet
import java.lang.ref.WeakReference
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import payments.zomato.paymentkit.models.PaymentInstrument

/**
 * The dine-in cart's payment helper: which method a payment asks for, what the money intro posts back, and the wallet
 * money sheet that its action opens.
 */
@RunWith(RobolectricTestRunner::class)
class PayV3CartPaymentHelperTest {

    /**
     * Helper bound to the application context, for the tests that need no activity; the empty
     * fetcher object compiles only because every member of the interface has a default.
     */
    private val helper = PayV3CartPaymentHelper(WeakReference(RuntimeEnvironment.getApplication()), object : PaymentNetworkFetcher {})

    @Test
    fun theServersMethodWinsOverThePickedInstrumentUnlessItNamesNone() {
        val holder = PaymentSelectionHolder.getInstance()
        holder.paymentInstrument = PaymentInstrument("card-7", "card")
        // The server's data names method "wallet-1" with an empty type; the picked instrument is
        // "card-7" of type "card".
        holder.sdkData = ZomatoPayV3CartPageResponse.PaymentSdkData(paymentMethodId = "wallet-1", paymentMethodType = "")
        helper.paymentData = ZomatoPayV3CartPageResponse.PaymentSdkData(amount = "1080")
        val request = helper.buildPaymentMethodRequest()
        // Trace: amount "1080" comes from paymentData and id "wallet-1" from the server data, not
        // "card-7". Because the server's type is empty, the instrument's "card" is used.
        assertEquals(listOf("1080", "wallet-1", "card"), listOf(request.amount, request.paymentMethodId, request.paymentMethodType))
    }

    @Test
    fun theMoneyIntroPostsEmptyParamsOnlyWhenItEndsOk() {
        val posted = ArrayList<HashMap<String, String>>()
        // observeForever records every emitted value without needing a lifecycle owner.
        helper.paymentParamsEvent.observeForever { posted.add(it) }
        // Each result is delivered before the next one is posted (posts made at once are merged).
        helper.handleActivityResult(908, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()
        helper.handleActivityResult(908, Activity.RESULT_OK, null)
        shadowOf(Looper.getMainLooper()).idle()
        // Only one value arrived: RESULT_OK produced an empty map, and the cancelled result
        // produced nothing.
        assertEquals(listOf(hashMapOf<String, String>()), posted)
    }

    @Test
    fun theWalletSelectionActionShowsOneMoneySheetThatNamesItself() {
        val cart = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val helper = PayV3CartPaymentHelper(WeakReference(cart), object : PaymentNetworkFetcher {})
        // The same action is handled twice, idling after each call so any fragment transaction
        // commits before the next one.
        repeat(2) {
            helper.handleNativeAction(NativeActionData("open_wallet_selection_bottomsheet", "wallet=1"))
            shadowOf(Looper.getMainLooper()).idle()
        }
        // single() fails if the second action added another sheet.
        val sheet = cart.supportFragmentManager.fragments.filterIsInstance<ZMoneyBottomSheet>().single()
        assertEquals("Zomato Money", (sheet.requireView() as TextView).text.toString())
    }
}
