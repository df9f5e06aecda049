/*
 * Shows DineSuborderCartFragment as a dialog in a bare AppCompatActivity and drives it by setting
 * values on its view model's events. It then checks what the fragment does: the activity it
 * starts, the dialog and EventBus event it raises, and the bottom sheet it restores after
 * recreation. The main looper is idled after showing the fragment and after most events, so posted
 * fragment transactions and their work run before anything is checked.
 */
package com.library.zomato.ordering.dine.suborderCart.view

import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.library.zomato.ordering.dine.checkoutCart.data.DinePaymentUserModel
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.ZDineBottomSheetData
import com.library.zomato.ordering.personaldetails.PersonalDetailsActivity
import com.library.zomato.ordering.utils.OrderingConstants
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventListener
import com.zomato.ui.atomiclib.data.text.TextData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** The dine-in sub-order cart sheet: a payer to verify opens the personal details screen; a voucher payment is shown, announced and closes the cart. */
@RunWith(RobolectricTestRunner::class)
class DineSuborderCartFragmentTest {

    @Test
    fun phoneVerificationOpensDetailsAndVoucherPaymentClosesTheCart() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val cart = DineSuborderCartFragment()
        cart.show(activity.supportFragmentManager, "cart")
        // show() only schedules the fragment transaction; idling lets it run, so the fragment is
        // attached and observing before any event is set.
        shadowOf(Looper.getMainLooper()).idle()

        cart.viewModel.phoneVerificationEvent.value = DinePaymentUserModel("Asha", "9876543210", 1)
        // No idle comes before this read: the observer runs within the value update on the main
        // thread, so the activity has already been requested.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(PersonalDetailsActivity::class.java.name, started.intent.component?.className)
        assertEquals("9876543210", started.intent.getStringExtra("phone"))
        assertEquals("dine_suborder_cart", started.intent.getStringExtra("source"))

        val heard = mutableListOf<Any?>()
        val listener = EventListener { heard.add(it.data) }
        // The listener is subscribed only around the voucher event and removed before the
        // assertions, so it records only what that event posts and stays off the shared EventBus
        // afterwards.
        EventBus.subscribe(OrderingConstants.eventSource, listener)
        cart.viewModel.voucherSuccessEvent.value = "Paid with your voucher"
        shadowOf(Looper.getMainLooper()).idle()
        EventBus.unsubscribe(OrderingConstants.eventSource, listener)

        assertEquals("Paid with your voucher", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        assertEquals(listOf<Any?>("dine_event_payment_success"), heard)
        // A null lookup means the cart dismissed itself after the voucher payment.
        assertNull(activity.supportFragmentManager.findFragmentByTag("cart"))
    }

    @Test
    fun questionSheetIsShownAgainAfterRotation() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val cart = DineSuborderCartFragment()
        cart.show(controller.get().supportFragmentManager, "cart")
        shadowOf(Looper.getMainLooper()).idle()
        cart.viewModel.bottomSheetEvent.value = ZDineBottomSheetData(title = TextData("Split the bill?"))
        shadowOf(Looper.getMainLooper()).idle()

        // recreate() destroys and rebuilds the activity; the sheet must be found in the new
        // activity's fragment manager under its tag, with its title intact.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()

        val sheet = controller.get().supportFragmentManager.findFragmentByTag("DineBottomSheet")!!
        assertEquals("Split the bill?", ((sheet.requireView() as ViewGroup).getChildAt(0) as TextView).text.toString())
    }
}
