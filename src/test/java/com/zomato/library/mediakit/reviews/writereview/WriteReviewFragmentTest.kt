package com.zomato.library.mediakit.reviews.writereview

import android.app.AlertDialog
import android.os.Looper
import android.widget.TextView
import com.application.zomato.R
import com.application.zomato.tabbed.home.HomeActivity
import com.zomato.stubserver.StubServer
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
 * Writing a review: a star makes the review sendable; leaving with a rating asks first (save,
 * discard and exit, or keep writing), and "discard and exit" closes the page.
 * (Draft by LIB8, session 8: run it once WriteReviewFragment leaves pending.txt.)
 */
@RunWith(RobolectricTestRunner::class)
class WriteReviewFragmentTest {

    @Test
    fun aRatedReviewAsksBeforeItIsDiscarded() {
        StubServer.start()
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val page = WriteReviewFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val binding = page.binding!!
        assertFalse(binding.ratingPromptButton.isEnabled)

        binding.ratingBar.getChildAt(3).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(4, page.viewModel!!.ratingLiveData.value)
        assertTrue(binding.ratingPromptButton.isEnabled)

        page.handleBackPress()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals(activity.getString(R.string.post_the_progress), dialog.findViewById<TextView>(R.id.popup_title).text.toString())

        dialog.findViewById<TextView>(R.id.popup_negative_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }
}
