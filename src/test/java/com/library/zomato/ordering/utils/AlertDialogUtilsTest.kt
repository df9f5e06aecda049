/*
 * Shows an alert through AlertDialogUtils.showAlertPopup on a bare AppCompatActivity, then reads
 * the dialog Robolectric recorded last and clicks its positive button. The listener appends both
 * callbacks to one list, so the order of entries shows onTapped runs before resolveAction receives
 * the button's click action.
 */
package com.library.zomato.ordering.utils

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** An ordering alert popup shows its texts; confirming closes it, then tells the listener and hands on the button's action. */
@RunWith(RobolectricTestRunner::class)
class AlertDialogUtilsTest {

    @Test
    fun confirmingClosesThePopupAndResolvesTheButtonsAction() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val track = ActionItemData(actionType = "open_order_tracking")
        val alert = AlertData().apply {
            title = TextData("Order placed")
            // Only a positive action is set, which is why the negative button is expected GONE.
            positiveAction = ButtonData().apply { text = "Track order"; clickAction = track }
        }
        val heard = mutableListOf<Any?>()

        AlertDialogUtils.showAlertPopup(activity, alert, object : AlertDialogUtils.AlertActionListener {
            override fun onTapped() { heard.add("tapped") }
            override fun resolveAction(data: ActionItemData?) { heard.add(data) }
        })
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("Order placed", dialog.findViewById<ZTextView>(R.id.dialog_title).text.toString())
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.dialog_negative_button).visibility)

        // After this click the dialog must no longer be showing. heard must hold tapped followed
        // by the same ActionItemData given as clickAction.
        dialog.findViewById<View>(R.id.dialog_positive_button).performClick()
        assertFalse(dialog.isShowing)
        assertEquals(listOf("tapped", track), heard)
    }
}
