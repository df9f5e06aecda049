/*
 * Builds the review screen the way the app does: it asks the MediaKit communicator, cast to
 * ReviewEditorBridge, for a write-review intent from a plain host activity, then finds the single
 * WriteReviewFragment. One test taps the fourth star, presses back and picks the dialog's negative
 * button, which closes the page. The other taps the fifth star, types text, posts, and reads the
 * stored rating and text back from the stub server by restaurant id. The main looper is idled
 * after each step so that work posted to the main thread runs before the next check.
 */
package com.zomato.library.mediakit.reviews.writereview

import android.app.AlertDialog
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.application.zomato.app.ReviewEditorBridge
import com.zomato.library.mediakit.initialise.MediaKit
import com.zomato.reviewsFeed.ReviewActivity
import com.zomato.stubserver.StubServer
import com.zomato.stubserver.awaitUntil
import com.zomato.stubserver.tapAtCentre
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/**
 * Writing a review, opened by the app's write-review intent (ReviewEditorBridge): a star makes the review sendable;
 * leaving with a rating asks first (save, discard and exit, or keep writing), and "discard and exit" closes the page;
 * a review posted with its stars and text reaches the server (restaurant/rate.json) and closes the page.
 */
@RunWith(RobolectricTestRunner::class)
class WriteReviewFragmentTest {

    @Test
    fun aRatedReviewAsksBeforeItIsDiscarded() {
        StubServer.start()
        val restaurantPage = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val intent = (MediaKit.communicator as ReviewEditorBridge).getWriteReviewIntent(restaurantPage, 501, "501_review", null)
        val activity = Robolectric.buildActivity(ReviewActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails if the activity holds no WriteReviewFragment or more than one.
        val page = activity.supportFragmentManager.fragments.filterIsInstance<WriteReviewFragment>().single()
        val binding = page.binding!!
        assertFalse(binding.postButton.isEnabled)

        // Child 3 of the rating bar is the fourth star, so the view model's rating is expected to
        // read 4.
        binding.ratingBar.getChildAt(3).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(4, page.viewModel!!.ratingLiveData.value)
        assertTrue(binding.postButton.isEnabled)

        // Going back with a rating set is expected to raise a confirmation dialog instead of
        // closing the page.
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        // getLatestAlertDialog gives the newest dialog Robolectric has seen; the cast and the
        // popup_title lookup expect a framework AlertDialog that uses the app's popup layout.
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals(activity.getString(R.string.post_the_progress), dialog.findViewById<TextView>(R.id.popup_title).text.toString())

        dialog.findViewById<TextView>(R.id.popup_negative_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aPostedReviewReachesTheServerAndThePageCloses() {
        StubServer.start()
        val restaurantPage = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val intent = (MediaKit.communicator as ReviewEditorBridge).getWriteReviewIntent(restaurantPage, 502, "502_review", null)
        val activity = Robolectric.buildActivity(ReviewActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val binding = activity.supportFragmentManager.fragments.filterIsInstance<WriteReviewFragment>().single().binding!!
        // Child 4 is the fifth star, which gives the 5f checked against the stub server below.
        tapAtCentre(binding.ratingBar.getChildAt(4))
        binding.editText.setText("Lovely brunch")
        tapAtCentre(binding.postButton)
        // Posting goes over the network to the stub server, so the test waits for the page to
        // finish before it reads what was stored.
        awaitUntil { activity.isFinishing }

        assertTrue(activity.isFinishing)
        // The stub server keys stored ratings and review texts by restaurant id, here 502.
        assertEquals(5f, StubServer.ratings[502])
        assertEquals("Lovely brunch", StubServer.reviewTexts[502])
    }
}
