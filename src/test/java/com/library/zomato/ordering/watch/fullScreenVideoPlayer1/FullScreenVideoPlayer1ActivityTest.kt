package com.library.zomato.ordering.watch.fullScreenVideoPlayer1

import android.content.Intent
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.zomato.commons.network.Resource
import com.zomato.stubserver.StubServer
import com.zomato.stubserver.awaitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Full-screen video page opened by its query params: the page's videos come from the backend and the asked one plays first; an unknown video shows a retry. */
@RunWith(RobolectricTestRunner::class)
class FullScreenVideoPlayer1ActivityTest {

    private fun open(videoId: String): FullScreenVideoPlayer1Activity {
        val intent = Intent(RuntimeEnvironment.getApplication(), FullScreenVideoPlayer1Activity::class.java)
            .putExtra("query_params", hashMapOf<String, String?>("video_id" to videoId))
        val activity = Robolectric.buildActivity(FullScreenVideoPlayer1Activity::class.java, intent).setup().get()
        awaitUntil { activity.window.decorView.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) is TextView }
        return activity
    }

    @Test
    fun askedVideoPlaysFirst() {
        StubServer.start()
        val activity = open("v2")
        val content = activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as TextView
        assertEquals("videos/v2.mp4", content.text.toString())

        // An unknown video: the page offers a retry, whose tap asks the backend again.
        val failed = open("v9")
        val retry = failed.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as TextView
        assertEquals(failed.getString(R.string.error_try_again), retry.text.toString())
        retry.performClick()
        assertEquals(Resource.Status.LOADING, ViewModelProvider(failed)[FullScreenVideoPlayer1PageVM::class.java].pageLiveData.value?.status)
    }
}
