/*
 * Robolectric test that anchors a tooltip to a button in an activity and steps the main looper's
 * clock to check its timing. The data asks for a 1-second delay and a 3-second auto-dismiss. The
 * shown tooltip is read through `NitroTooltipManager.tooltipRef`. A first tooltip is closed by its
 * dismiss icon; a second is left to close on its own.
 */
package com.zomato.android.zcommons.view.nitro.nitroTooltip

import android.app.Activity
import android.os.Looper
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import com.application.zomato.R
import com.library.zomato.ordering.views.singlemessagetooltip.CartPaymentInfoToolTipTrackingHelperImpl
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.ref.WeakReference
import java.time.Duration

/** A tooltip by a button: it shows after its delay, closes with its icon, and closes by itself after its time. */
@RunWith(RobolectricTestRunner::class)
class NitroTooltipManagerTest {
    @Test
    fun tooltipShowsAfterItsDelayAndClosesByIconOrByTime() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val anchor = Button(activity)
        // The anchor is placed in the activity's content so it is attached when the tooltip is
        // anchored to it.
        activity.setContentView(FrameLayout(activity).apply { addView(anchor) })
        val looper = shadowOf(Looper.getMainLooper())
        val data = TooltipActionData(title = TextData("Pay on delivery is off for this order"), delayInSec = 1, autoDismissAfter = 3)

        NitroTooltipManager.showTooltip(WeakReference(activity), anchor, data, CartPaymentInfoToolTipTrackingHelperImpl())
        // `tooltipRef` is a weak reference, so both `!!` fail if nothing was set or the tooltip
        // was collected.
        val first = NitroTooltipManager.tooltipRef!!.get()!!
        // Before the clock moves, the 1-second delay has not passed and the tooltip is not
        // showing.
        assertFalse(first.isShowing)
        looper.idleFor(Duration.ofSeconds(1))
        assertTrue(first.isShowing)
        assertEquals("Pay on delivery is off for this order", first.findViewById(R.id.message).let { (it as TextView).text.toString() })
        first.findViewById(R.id.dismiss_icon).performClick()
        assertFalse(first.isShowing)

        // A second tooltip from the same data, this time with a null tracking helper.
        NitroTooltipManager.showTooltip(WeakReference(activity), anchor, data, null)
        val second = NitroTooltipManager.tooltipRef!!.get()!!
        looper.idleFor(Duration.ofSeconds(1))
        assertTrue(second.isShowing)
        // Three more seconds (four since the show call) pass the 3-second auto-dismiss, so the
        // tooltip has closed.
        looper.idleFor(Duration.ofSeconds(3))
        assertFalse(second.isShowing)
    }
}
