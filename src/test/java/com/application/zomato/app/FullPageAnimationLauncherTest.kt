/*
 * The test opens a full-page animation from a bare host activity through a weak reference, then
 * takes the intent the host was asked to start for a result. It builds FullPageAnimationActivity
 * from that intent and waits for the Lottie composition named "loader.json" to load. It then
 * checks the composition's duration and the visible close icon, and clicks the icon to close the
 * screen.
 */
package com.application.zomato.app

import android.app.Activity
import android.os.Looper
import android.view.View
import com.application.zomato.R
import com.zomato.android.zcommons.data.PageCustomData
import com.zomato.android.zcommons.fullPageAnimationActivity.FullPageAnimationActivity
import com.zomato.stubserver.awaitUntil
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A full-page animation opens over its opener with the asset it names, and its close icon closes it. */
@RunWith(RobolectricTestRunner::class)
class FullPageAnimationLauncherTest {

    @Test
    fun theAnimationOpensForItsOpenerAndClosesOnTheCloseIcon() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        FullPageAnimationLauncher.launchFullPageAnimation(java.lang.ref.WeakReference(host), "loader.json", true, PageCustomData("search"))
        val started = shadowOf(host).nextStartedActivityForResult
        // The launch is made for a result, and this pins the request code the launcher uses.
        assertEquals(6969, started.requestCode)
        val screen = Robolectric.buildActivity(FullPageAnimationActivity::class.java, started.intent).setup().get()
        val animation = screen.findViewById<ZLottieAnimationView>(R.id.animation_view)
        awaitUntil { animation.composition != null }
        // Loading is asynchronous, so the duration is read only after awaitUntil sees a non-null
        // composition. The delta of 1f allows for rounding around 1000.
        assertEquals(1000f, animation.composition!!.duration, 1f)
        val close = screen.findViewById<View>(R.id.close_icon)
        assertEquals(View.VISIBLE, close.visibility)
        close.performClick()
        // Idling the main looper lets any work posted by the click run before isFinishing is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.isFinishing)
    }
}
