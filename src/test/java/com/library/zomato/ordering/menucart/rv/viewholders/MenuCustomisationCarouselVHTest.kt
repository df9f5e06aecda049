/*
 * Checks the auto-scroll of the customisation sheet's photo carousel on Robolectric's paused main
 * looper, whose virtual clock is advanced with idleFor. Each test gives the inflated ViewPager a
 * three-page adapter, binds the holder with carousel data and a view model, and collects the
 * positions reported by the page listener. The first test drives the holder through a lifecycle
 * state and a window detach. The second hands the activity to the holder and expects a real pause
 * and resume of that activity to restart the scrolling.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.viewpager.widget.PagerAdapter
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationsCarouselData
import com.zomato.ui.android.databinding.CarouselLayoutBinding
import com.zomato.ui.android.restaurantCarousel.CarouselViewModel
import com.zomato.ui.android.restaurantCarousel.RestaurantCarouselData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.ref.WeakReference
import java.time.Duration

/** The customisation sheet's photo carousel turns a page every 2 s while the screen is resumed, and wraps after the last page. */
@RunWith(RobolectricTestRunner::class)
class MenuCustomisationCarouselVHTest {

    @Test
    fun autoScrollTurnsPagesAndWrapsToTheFirst() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val binding = CarouselLayoutBinding.inflate(activity.layoutInflater, null, false)
        // Three plain pages that the adapter only adds and removes, so each page turn shows up
        // through the listener alone.
        binding.viewpagerPhotos.adapter = object : PagerAdapter() {
            override fun getCount() = 3
            override fun isViewFromObject(view: View, obj: Any) = view === obj
            override fun instantiateItem(container: ViewGroup, position: Int): Any = View(activity).also { container.addView(it) }
            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)
        }
        val pages = mutableListOf<Int>()
        val listener = object : MenuCustomisationCarouselVH.CarouselPageListener {
            override fun onPageSelected(position: Int) { pages.add(position) }
        }
        // The listener is held through a WeakReference, and the local val keeps it reachable for
        // the whole test.
        val holder = MenuCustomisationCarouselVH(binding, WeakReference(listener))
        // Starts on page 1 of 3, so the turns are expected to reach page 2 and then wrap to page
        // 0.
        val data = MenuCustomisationsCarouselData(RestaurantCarouselData(itemCount = 3), currentPosition = 1)
        holder.bindCarousel(data, CarouselViewModel())

        // The RESUMED state starts the timed page turns.
        holder.updateAutoScroll(Lifecycle.State.RESUMED)
        // 4000 ms at one turn per 2000 ms gives two turns: 1 to 2, then 2 to 0, since there is no
        // page 3.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000))
        assertEquals(listOf(2, 0), pages)
        // The holder writes each new position back into the bound data, so after the wrap the data
        // holds 0.
        assertEquals(0, data.currentPosition)

        // Paused: the pending turn is dropped.
        holder.onDetachFromWindow()
        // Another 4000 ms would give two more turns if they were still scheduled, but the list is
        // expected to keep just its two entries.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000))
        assertEquals(listOf(2, 0), pages)
    }

    /** The screen paused and resumed: the carousel on it turns its pages again. */
    @Test
    fun autoScrollStartsAgainWhenTheScreenResumes() {
        // Kept as a controller, not just the activity, so the test can pause and resume it;
        // AppCompatActivity is a lifecycle owner.
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val binding = CarouselLayoutBinding.inflate(screen.get().layoutInflater, null, false)
        binding.viewpagerPhotos.adapter = object : PagerAdapter() {
            override fun getCount() = 3
            override fun isViewFromObject(view: View, obj: Any) = view === obj
            override fun instantiateItem(container: ViewGroup, position: Int): Any = View(screen.get()).also { container.addView(it) }
            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)
        }
        val pages = mutableListOf<Int>()
        val listener = object : MenuCustomisationCarouselVH.CarouselPageListener {
            override fun onPageSelected(position: Int) { pages.add(position) }
        }
        // The third argument hands the screen to the holder, which is what links the carousel to
        // the pause and resume below.
        val holder = MenuCustomisationCarouselVH(binding, WeakReference(listener), screen.get())
        // No currentPosition is given, and the single turn is expected to reach page 1, so the
        // carousel starts from page 0.
        holder.bindCarousel(MenuCustomisationsCarouselData(RestaurantCarouselData(itemCount = 3)), CarouselViewModel())
        // The row is attached to the window before the screen is paused and resumed, as a bound
        // row on screen would be.
        holder.onAttachToWindow()

        screen.pause().resume()
        // 2000 ms is one interval, so exactly one turn after the resume.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        assertEquals(listOf(1), pages)
    }
}
