package com.application.zomato.red.nitro.goldRating

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RatingBar
import android.widget.TextView
import com.application.zomato.R
import com.application.zomato.routers.DeepLinkRouter
import com.zomato.stubserver.StubServer
import com.zomato.stubserver.awaitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A gold visit rating opened by its deep link: the page of the visit loads from the server
 * stand-in, a submit without a rating is refused, and a rating with a reason is posted.
 */
@RunWith(RobolectricTestRunner::class)
class GoldVisitRatingTest {

    @Test
    fun theDeepLinkOpensTheVisitRatingAndPostsIt() {
        // Started before any activity is built, so the page's first request has a server to answer
        // it.
        StubServer.start()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("zomato://gold_rating?visit_id=42"))
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java, link).setup().get()
        // Robolectric records started activities without launching them, so the router's forwarded
        // intent is read here and built into an activity by hand.
        val opened = shadowOf(router).nextStartedActivity
        assertEquals(GoldRatingActivity::class.java.name, opened.component?.className)
        assertTrue(router.isFinishing)

        val activity = Robolectric.buildActivity(GoldRatingActivity::class.java, opened).setup().get()
        val title = activity.findViewById<TextView>(R.id.gold_rating_title)
        // The title is filled only once the page arrives, so it is polled for before being
        // compared.
        awaitUntil { title.text.isNotEmpty() }
        assertEquals("How was your visit to Karim's?", title.text.toString())

        // Submitting before any rating is chosen shows the error text instead of finishing.
        activity.findViewById<View>(R.id.gold_rating_submit).performClick()
        assertEquals("Please select a rating", activity.findViewById<TextView>(R.id.gold_rating_error).text.toString())

        // A finger on the fourth star picks a rating of 4, and the message goes.
        val ratingBar = activity.findViewById<RatingBar>(R.id.gold_rating_bar)
        // x lies three quarters across the bar. A real down/up touch pair lets RatingBar work out
        // the rating from that position, which the post later shows as 4; performClick would not
        // set a rating.
        val at = IntArray(2).also { ratingBar.getLocationInWindow(it) }
        val x = at[0] + ratingBar.width * 0.75f
        val y = at[1] + ratingBar.height / 2f
        activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0))
        assertEquals(View.GONE, activity.findViewById<TextView>(R.id.gold_rating_error).visibility)
        val reasons = activity.findViewById<RadioGroup>(R.id.gold_rating_reasons)
        assertEquals(View.VISIBLE, reasons.visibility)
        (reasons.getChildAt(1) as RadioButton).performClick()
        activity.findViewById<EditText>(R.id.gold_rating_message).setText("Quick service")
        activity.findViewById<View>(R.id.gold_rating_submit).performClick()
        awaitUntil { activity.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val posted = StubServer.goldFeedback.last()
        // The second radio button, at child index 1, posts reason_id "2"; ids come from the page
        // data and not from the child positions.
        assertEquals("42", posted["visit_id"].asString)
        assertEquals("4", posted["rating"].asString)
        assertEquals("2", posted["reason_id"].asString)
        assertEquals("Quick service", posted["message"].asString)
    }

    @Test
    fun cartFeedbackPostsNoRatingAndABadLinkOpensTheStartScreen() {
        StubServer.start()
        val cartLink = Intent(Intent.ACTION_VIEW, Uri.parse("zomato://gold_specials_feedback?res_id=503"))
        // The cart link also passes through the router, and its forwarded intent is built the same
        // way.
        val opened = shadowOf(Robolectric.buildActivity(DeepLinkRouter::class.java, cartLink).setup().get()).nextStartedActivity
        val activity = Robolectric.buildActivity(GoldRatingActivity::class.java, opened).setup().get()
        val reasons = activity.findViewById<RadioGroup>(R.id.gold_rating_reasons)
        // This page has no title to wait on, so the test waits until the reason buttons have been
        // added.
        awaitUntil { reasons.childCount > 0 }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.gold_rating_bar).visibility)
        assertEquals(View.VISIBLE, reasons.visibility)
        (reasons.getChildAt(0) as RadioButton).performClick()
        activity.findViewById<View>(R.id.gold_rating_submit).performClick()
        awaitUntil { activity.isFinishing }
        val posted = StubServer.goldFeedback.last()
        assertEquals("cart", posted["kind"].asString)
        assertEquals("503", posted["res_id"].asString)
        // Cart feedback carries a kind and res_id but no rating key, matching the hidden rating
        // bar.
        assertEquals(false, posted.has("rating"))

        val badLink = Intent(Intent.ACTION_VIEW, Uri.parse("zomato://gold_rating?visit_id=abc"))
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java, badLink).setup().get()
        // With visit_id=abc the router starts an ACTION_MAIN intent rather than the rating screen.
        assertEquals(Intent.ACTION_MAIN, shadowOf(router).nextStartedActivity.action)
    }
}
