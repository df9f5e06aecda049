/*
 * Robolectric test that shows an alert popup over the home screen started by `startHome`. The
 * popup's action button carries a deeplink action. The test taps the button in the latest
 * AlertDialog and checks three things: the started intent's data, that the dialog closed, and that
 * the callback's `onDismiss` ran once.
 */
package com.zomato.android.zcommons.popups

import android.app.Activity
import android.os.Looper
import com.application.zomato.R
import com.application.zomato.tabbed.home.startHome
import com.zomato.stubserver.StubServer
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.lang.ref.WeakReference

/** An alert popup over the home screen: its button runs its deeplink through the app's handler and closes it. */
@RunWith(RobolectricTestRunner::class)
class AlertPopupTest {
    @Test
    fun actionButtonOpensItsDeeplinkAndClosesThePopup() {
        StubServer.start() // the home screen asks the backend for its tabs
        val activity = startHome()
        val button = ButtonData().apply {
            text = "See offer"
            clickAction = ActionItemData("deeplink", DeeplinkActionData("zomato://offers/42"))
        }
        val closed = mutableListOf<String>()
        // Only `onDismiss` records anything, so `closed` counts the dismiss callbacks.
        val callback = object : BaseAlertPopupUtils.AlertPopupCallback {
            override fun onPositiveButtonClick() {}
            override fun onNegativeButtonClick() {}
            override fun onDismiss() { closed.add("dismissed") }
        }

        BaseAlertPopupUtils.showPopup("Zomato", WeakReference<Activity>(activity), CustomAlertPopupData(title = TextData("Offer unlocked"), actionButton = button), null, callback)
        // `isPopupShowing` is set while the popup is shown and expected false again after the tap.
        assertTrue(BaseAlertPopupUtils.isPopupShowing)
        // Robolectric's `ShadowAlertDialog` returns the most recent AlertDialog shown, which holds
        // the popup's views.
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        dialog.findViewById<android.view.View>(R.id.actionButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The deeplink's URI is carried as the data of the intent the home activity started.
        assertEquals("zomato://offers/42", shadowOf(activity).nextStartedActivity.dataString)
        assertFalse(dialog.isShowing)
        assertFalse(BaseAlertPopupUtils.isPopupShowing)
        // A single "dismissed" entry shows `onDismiss` ran exactly once for the tap.
        assertEquals(listOf("dismissed"), closed)
    }
}
