/*
 * Checks each screen that the payment kit's observers start for a result. Each one must close with
 * a tap and answer RESULT_CANCELED without taking its opener down. Each opener lambda makes its
 * activity record one start. The test reads that start back from the activity's shadow and builds
 * the named page from the same intent. It then taps the page's close view through tapClose and
 * hands the result back to the opener with receiveResult. At the end, PaymentsActivity itself is
 * closed the same way.
 */
package payments.zomato.paymentkit.base

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.application.zomato.R
import com.zomato.library.locations.address.v2.rv.ObserverDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity
import payments.zomato.paymentkit.paymentmethodsv2.Utils.Action
import payments.zomato.paymentkit.paymentmethodsv2.Utils.ActionEvent
import payments.zomato.paymentkit.paymentszomato.view.LinkWalletObserver
import payments.zomato.paymentkit.paymentszomato.view.PaymentResultObserver
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity
import payments.zomato.paymentkit.paymentszomato.view.WalletInvokeObserver
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.upicollect.dto.model.PollingData
import payments.zomato.paymentkit.verification.data.InitModel

/** The payment kit's screens are the billing service's stand-ins: each one its observer opens answers "cancelled" on Close, and its opener stays. */
@RunWith(RobolectricTestRunner::class)
class PaymentsStandInPageTest {

    /**
     * Taps the way a finger would instead of calling performClick. DOWN and then UP land on the
     * centre of the close view and go through the decor view, so normal touch dispatch finds the
     * target. The main looper is idled afterwards because View runs the click from a runnable it
     * posts after UP.
     */
    private fun tapClose(page: Activity) {
        val close = page.findViewById<View>(R.id.payments_stand_in_close)
        // Window position plus half the size gives the centre; for example, a 40×40 view at (300,
        // 20) is hit at (320, 40).
        val at = IntArray(2).also { close.getLocationInWindow(it) }
        val now = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            page.window.decorView.dispatchTouchEvent(
                MotionEvent.obtain(now, now, action, at[0] + close.width / 2f, at[1] + close.height / 2f, 0))
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun eachPageAnswersCancelledAndItsOpenerGoesOn() {
        val payment = Robolectric.buildActivity(PaymentsActivity::class.java).setup().get()
        val options = Robolectric.buildActivity(PaymentOptionsActivity::class.java).setup().get()
        // Three openers go through PaymentsActivity and two through PaymentOptionsActivity, both
        // of the latter with ObserverDispatcher code 17.
        val openers = listOf<Pair<Activity, () -> Unit>>(
            payment to { LinkWalletObserver(payment, 0).onChanged(Bundle()) },
            payment to { WalletInvokeObserver(payment, 0).onChanged(Bundle()) },
            payment to {
                PaymentResultObserver(payment, 1).onChanged(Bundle().apply {
                    putSerializable("init_model", InitModel())
                    putSerializable("polling_data", PollingData())
                })
            },
            options to { ObserverDispatcher(options, 17).onChanged(ActionEvent(Action.ADD_CARD, PaymentOption(Subtype(type = "card")))) },
            options to { ObserverDispatcher(options, 17).onChanged(ActionEvent(Action.SHOW_BANKS, PaymentOption(Subtype(type = "netbanking")))) },
        )
        for ((opener, open) in openers) {
            open()
            // Reading the next started activity takes it off the shadow's queue, so each pass sees
            // only the one start its lambda made.
            val started = shadowOf(opener).nextStartedActivityForResult
            // The page class is read from the intent's explicit component, so no list of pages is
            // kept here; an implicit intent would fail on the non-null assertion.
            val pageClass = Class.forName(started.intent.component!!.className).asSubclass(Activity::class.java)
            // The page is built from the started intent itself, so every extra the opener put in
            // reaches it.
            val page = Robolectric.buildActivity(pageClass, started.intent).setup().get()
            tapClose(page)
            assertTrue(pageClass.name, page.isFinishing)
            assertEquals(pageClass.name, Activity.RESULT_CANCELED, shadowOf(page).resultCode)
            // Passes the page's code and data to the opener's onActivityResult, as the system
            // would after the page finishes.
            shadowOf(opener).receiveResult(started.intent, shadowOf(page).resultCode, shadowOf(page).resultIntent)
            assertFalse(pageClass.name, opener.isFinishing)
        }
        tapClose(payment)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(payment).resultCode)
    }
}
