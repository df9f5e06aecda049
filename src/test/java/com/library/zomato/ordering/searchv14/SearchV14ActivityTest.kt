package com.library.zomato.ordering.searchv14

import android.content.Intent
import android.os.Looper
import android.speech.RecognizerIntent
import android.view.View
import android.widget.ImageView
import com.application.zomato.R
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.stubserver.StubServer
import com.zomato.ui.atomiclib.molecules.VSearchBar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The search page opened with its init model loads its first page from the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SearchV14ActivityTest {

    @Test
    fun searchPageLoadsItsFirstPageAndTheSearchBarItAsksFor() {
        StubServer.start()
        val intent = Intent(RuntimeEnvironment.getApplication(), SearchV14Activity::class.java)
            .putExtra(SearchV14Activity.INIT_MODEL, SearchV14Activity.InitModel())
        val activity = Robolectric.buildActivity(SearchV14Activity::class.java, intent).setup().get()
        val searchBar = activity.findViewById<VSearchBar>(R.id.search_bar).editText
        val deadline = System.currentTimeMillis() + 15_000
        while (searchBar.hint?.startsWith("Search 4") != true && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("Search 4 restaurants", searchBar.hint.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.nitro_overlay).visibility)
    }

    @Test
    fun micShowsOnlyWithTheMicSearchSettingAndStartsAVoiceSearch() {
        StubServer.start()
        fun openPage(): Pair<SearchV14Activity, ImageView> {
            val intent = Intent(RuntimeEnvironment.getApplication(), SearchV14Activity::class.java)
                .putExtra(SearchV14Activity.INIT_MODEL, SearchV14Activity.InitModel())
            val activity = Robolectric.buildActivity(SearchV14Activity::class.java, intent).setup().get()
            val bar = activity.findViewById<VSearchBar>(R.id.search_bar)
            val deadline = System.currentTimeMillis() + 15_000
            while (bar.editText.hint?.startsWith("Search 4") != true && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
            return activity to (0 until bar.childCount).map { bar.getChildAt(it) }.filterIsInstance<ImageView>().single()
        }
        BasePreferencesManager.putString("micSearch", "")
        assertEquals(View.GONE, openPage().second.visibility)

        BasePreferencesManager.putString("micSearch", "on")
        val (activity, mic) = openPage()
        assertEquals(View.VISIBLE, mic.visibility)
        mic.performClick()
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, shadowOf(activity).nextStartedActivityForResult.intent.action)
        BasePreferencesManager.putString("micSearch", "")
    }
}
