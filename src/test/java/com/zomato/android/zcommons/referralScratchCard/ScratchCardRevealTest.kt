/*
 * Robolectric test that resolves a `ScratchCardDetailData` action from a plain host activity. It
 * builds `DetailedScratchCardActivityV2` from the intent that was started, and reads the page
 * through its binding. Advancing the main looper's clock by two seconds lets the reveal run. The
 * cross must then finish the page.
 */
package com.zomato.android.zcommons.referralScratchCard

import android.app.Activity
import android.os.Looper
import android.view.View
import com.application.zomato.R
import com.library.zomato.ordering.crystalrevolution.util.CrystalActionItemsResolver
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivityV2
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardDetailData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A scratch-card action opens the card's page: the dim overlay fades away, the card grows to full size, the cross closes it. */
@RunWith(RobolectricTestRunner::class)
class ScratchCardRevealTest {

    @Test
    fun theCardActionOpensThePageAndRevealsTheCard() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        CrystalActionItemsResolver.resolveActionItemByActionData(ActionItemData(actionData = ScratchCardDetailData(TextData("You won a treat"))), host)
        // Started activities are only recorded, so the page is built from the intent taken back
        // from the host's shadow.
        val intent = shadowOf(host).nextStartedActivity
        val page = Robolectric.buildActivity(DetailedScratchCardActivityV2::class.java, intent).setup().get()
        assertEquals("You won a treat", page.binding.title.text.toString())

        // Moves the main looper's clock two seconds forward, running work scheduled within that
        // time. Afterwards the overlay is gone and the card's `scaleX` is 1 within 0.001.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(View.GONE, page.binding.overlay.visibility)
        assertEquals(1f, page.binding.cardView.scaleX, 0.001f)

        // With no other step, the cross tap is expected to finish the page at once.
        page.findViewById<View>(R.id.cross_image).performClick()
        assertTrue(page.isFinishing)
    }
}
