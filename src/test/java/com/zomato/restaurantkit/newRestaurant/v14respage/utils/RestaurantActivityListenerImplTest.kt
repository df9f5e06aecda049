/*
 * One Robolectric test drives RestaurantActivityListenerImpl against a real activity and reads
 * back what each host action left on it: the intents it started and the dialog it showed. The
 * started intents come off the shadow activity's queue one at a time. Each read therefore takes
 * the intent of the call just before it, and the calls must stay in this order.
 */
package com.zomato.restaurantkit.newRestaurant.v14respage.utils

import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.zomato.reviewsFeed.ReviewActivity
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.zdatakit.restaurantModals.ReviewTag
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** Restaurant page host actions: dial a number, open the reviews page, show an alert; a call waits for the call permission. */
@RunWith(RobolectricTestRunner::class)
class RestaurantActivityListenerImplTest {

    @Test
    fun hostActionsReachTheActivity() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The activity is assigned before any action, because every check below reads what the
        // listener started or showed on this activity.
        val listener = RestaurantActivityListenerImpl().apply { this.activity = activity }

        listener.dialPhone("9876543210")
        // nextStartedActivity removes the intent it returns from the queue, so later reads see
        // only what later calls started.
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // For example, "9876543210" becomes the URI "tel:9876543210", with the digits passed
        // through unformatted.
        assertEquals("tel:9876543210", dial.data.toString())

        listener.launchReviewActivity(501, ReviewTag("7", "Ambience"))
        val reviews = shadowOf(activity).nextStartedActivity
        assertEquals(ReviewActivity::class.java.name, reviews.component?.className)
        assertEquals(501, reviews.getIntExtra(ReviewActivity.RES_ID, 0))
        // The tag travels in a bundle stored under "Init" with the key "SELECTED_TAG". It is
        // compared with a freshly built ReviewTag with the same two values, not with the instance
        // passed in.
        assertEquals(ReviewTag("7", "Ambience"), reviews.getBundleExtra("Init")?.getSerializable("SELECTED_TAG"))

        // Without the call permission the number is kept and the permission asked for; no call starts.
        listener.callNumber(2, "9123456780")
        // The permission request shows up as a started intent carrying the platform's
        // request-permissions action. The null read right after it shows that nothing else, such
        // as a call intent, was queued.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).nextStartedActivity.action)
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals("9123456780", listener.phoneNumber)

        // Only the title and message are set. The dialog is then fetched as the latest alert
        // dialog, so no other dialog may open between this call and the next line.
        listener.showAlertDialog(AlertActionData(title = "Closed now", message = "Opens at 11 am"))
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Opens at 11 am", shadowOf(dialog).message.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Idling the main looper runs whatever the button click posted before the dialog's showing
        // state is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
    }
}
