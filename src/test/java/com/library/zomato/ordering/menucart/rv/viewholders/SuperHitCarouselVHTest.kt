/*
 * Binds three dishes into a row holding a ViewPager and a ThreeDotIndicator, with auto scroll on.
 * It then advances Robolectric's main looper in three steps of three seconds so the tasks the
 * holder posted can run. Afterwards the pager must be back on page 0 with no indicator reset
 * pending, and each dish must have been reported once in page order. Auto scroll is stopped at the
 * end.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.app.Activity
import android.os.Looper
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The super-hit carousel moves on by itself, loops back to its first dish, and reports each dish viewed once. */
@RunWith(RobolectricTestRunner::class)
class SuperHitCarouselVHTest {

    @Test
    fun autoScrollLoopsAndReportsEachDishOnce() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val row = LinearLayout(activity).apply {
            addView(ViewPager(activity).apply { id = R.id.super_hit_pager })
            addView(ThreeDotIndicator(activity).apply { id = R.id.super_hit_indicator })
        }
        val viewed = mutableListOf<String>()
        val holder = SuperHitCarouselVH(row, object : SuperHitCarouselVH.Interaction {
            override fun onSuperHitCarouselItemViewed(item: SuperHitCarouselVH.SuperHitItemData?, source: String?) { viewed.add("${item?.item?.name} in $source") }
        })
        // Each dish carries the source "super_hits", which the listener writes after " in ".
        val dishes = listOf("Biryani", "Kebab", "Kulfi").map { SuperHitCarouselVH.SuperHitItemData(MenuItemData(it, "Mains").apply { name = it }, "super_hits") }
        holder.bind(SuperHitCarouselVH.CarouselData(dishes, autoScrollEnabled = true))

        // Three steps over three pages that end on page 0 fit one move per step: 0 to 1, 1 to 2, 2
        // back to 0.
        repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)) }

        assertEquals(0, holder.viewPager?.currentItem)
        assertFalse(holder.isIndicatorResetPending)
        // Biryani is shown twice, first and after the loop back, yet it is reported only once,
        // like the other two dishes.
        assertEquals(listOf("Biryani in super_hits", "Kebab in super_hits", "Kulfi in super_hits"), viewed)
        // Stopping ends the posted scroll cycle so it does not keep running on the looper after
        // the test.
        holder.stopAutoScroll()
    }
}
