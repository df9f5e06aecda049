/*
 * Opens GoldFAQActivity from its newIntent against StubServer and reads the rendered list by
 * collecting every TextView's text in view order. The second test points the shared network
 * config's base URL at an unreachable port to force the error view. A finally block puts the URL
 * back and invalidates the tag's Retrofit state.
 */
package com.application.zomato.red.screens.faq

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.red.screens.faq.data.GoldFaqInitModel
import com.zomato.android.zcommons.init.CommonsInit
import com.zomato.commons.network.NetworkConfigHolder
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.stubserver.StubServer
import com.zomato.stubserver.awaitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The gold FAQ screen, opened through its intent builder, lists the server's gold questions with their answers, or shows why it could not. */
@RunWith(RobolectricTestRunner::class)
class GoldFAQActivityTest {

    /**
     * Walks the tree depth first, children in index order. A TextView yields its text, a ViewGroup
     * yields its children's texts in turn, and any other view yields nothing. For example, two
     * rows that each hold a question and an answer yield four strings, row by row.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theGoldFaqShowsTheServersQuestionsAndAnswers() {
        StubServer.start()
        val intent = GoldFAQActivity.newIntent(RuntimeEnvironment.getApplication(), GoldFaqInitModel(title = "Gold FAQs"))
        val activity = Robolectric.buildActivity(GoldFAQActivity::class.java, intent).setup().get()
        // The RecyclerView is reached by position: the first child of the content frame, then that
        // view's first child.
        val list = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as RecyclerView
        // Two laid-out children means two FAQ rows, which texts turns into the four strings below.
        awaitUntil(stepMs = 20) { list.childCount == 2 }
        assertEquals("Gold FAQs", activity.title)
        assertEquals(
            listOf("How do I cancel my membership?", "Write to support from the help page.", "Where can I use Gold?",
                "At every restaurant that shows the Gold badge."),
            texts(list)
        )
    }

    @Test
    fun aFailedFetchShowsTheErrorViewWithItsRetry() {
        StubServer.start()
        // The tag selects the network config shared through CommonsInit's communicator, which this
        // test changes and later restores.
        val tag = CommonsInit.communicator.getTag()
        val config = NetworkConfigHolder.getNetworkConfig(tag)
        val served = config.baseUrl
        config.baseUrl = "http://127.0.0.1:1/" // no server answers there
        try {
            val intent = GoldFAQActivity.newIntent(RuntimeEnvironment.getApplication(), GoldFaqInitModel(title = "Gold FAQs"))
            val activity = Robolectric.buildActivity(GoldFAQActivity::class.java, intent).setup().get()
            // The error button may not exist yet, so a missing view counts as not shown.
            awaitUntil(stepMs = 20) { activity.findViewById<View>(R.id.ncv_button)?.isShown == true }
            // The error title is only checked for being non-blank, since its wording depends on
            // the failure.
            assertTrue(activity.findViewById<TextView>(R.id.ncv_title).text.isNotBlank())
            assertEquals("Try again", activity.findViewById<TextView>(R.id.ncv_button).text.toString())
        } finally {
            config.baseUrl = served
            RetrofitHelper.invalidate(tag)
        }
    }
}
