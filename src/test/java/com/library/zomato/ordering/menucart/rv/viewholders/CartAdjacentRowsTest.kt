/*
 * Builds the payment success and payment error rows by hand and checks that their buttons reach
 * the listeners. Both holders share the events list. The success card is tapped first, so the
 * final assertion also checks the order across the two holders.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import com.application.zomato.R
import com.library.zomato.ordering.data.PaymentsDataWrapper
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Rows beside the cart with no renderer yet: the payment success card and the payment error card. */
@RunWith(RobolectricTestRunner::class)
class CartAdjacentRowsTest {

    /**
     * The activity is built once per test instance and used as the context for every hand-made
     * view.
     */
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val events = mutableListOf<String>()

    /**
     * Gives each view its id and adds it in argument order. It returns the layout, so a whole row
     * can be built in one expression.
     */
    private fun LinearLayout.with(vararg views: Pair<Int, View>) = apply { views.forEach { (id, v) -> v.id = id; addView(v) } }

    /** The payment cards: success's done, error's retry (with its button) and change reach their listeners. */
    @Test
    fun paymentCardsReportTheirButtons() {
        val success = LinearLayout(activity).with(
            R.id.title to ZTextView(activity), R.id.description to ZTextView(activity), R.id.done to ZButton(activity), R.id.success_image to ZLottieAnimationView(activity),
        )
        // The holder is not kept. Constructing it is enough to hook up the done button, which the
        // next tap reaches.
        PaySuccessViewHolder(success, object : PaySuccessViewHolder.PaySuccessInteraction {
            override fun onDoneClicked() { events.add("done") }
        })
        success.findViewById<View>(R.id.done).performClick()

        val error = LinearLayout(activity).with(
            R.id.title to ZTextView(activity), R.id.hardcoded_retry_button to ZButton(activity), R.id.hardcoded_change_button to ZButton(activity),
        )
        // This holder is kept, because its retryButton is needed to attach button data before the
        // tap.
        val holder = PaymentErrorViewHolder(error, object : PaymentErrorViewHolder.PaymentErrorActionListener {
            override fun onAction(buttonData: ButtonData?) {}
            override fun onRetry(buttonData: ButtonData?) { events.add("retry ${buttonData?.text}") }
            override fun onChange(buttonData: ButtonData?) { events.add("change ${buttonData?.text}") }
            override fun onPaymentAction(paymentsDataWrapper: PaymentsDataWrapper, buttonData: ButtonData?) {}
        })
        // Only the retry button is given ButtonData, so its tap reports that text. The change
        // button gets none and reports null, which gives "change null".
        ZButton.setButtonData(holder.retryButton!!, ButtonData().apply { text = "Retry payment" })
        error.findViewById<View>(R.id.hardcoded_retry_button).performClick()
        error.findViewById<View>(R.id.hardcoded_change_button).performClick()
        assertEquals(listOf("done", "retry Retry payment", "change null"), events)
    }
}
