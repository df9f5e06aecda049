package com.library.zomato.ordering.menucart.rv.viewholders

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.MenuItemData

/**
 * The menu's carousel of super-hit dishes: a pager of [carouselData]'s dishes with a
 * [ThreeDotIndicator]. While the data allows it the pager moves on by itself and loops back to the
 * first dish, and the indicator is attached again on the page after the loop; each dish is told to
 * [interaction] once as viewed ([SuperHitCarouselPageListener]).
 */
class SuperHitCarouselVH(itemView: View, val interaction: Interaction) : RecyclerView.ViewHolder(itemView) {

    /** The dishes, and whether the carousel moves on by itself. */
    class CarouselData(val items: List<SuperHitItemData>?, var autoScrollEnabled: Boolean = false)

    /** One dish of the carousel and the section it comes from. */
    class SuperHitItemData(val item: MenuItemData?, val source: String?) {
        var isTracked: Boolean = false
    }

    interface Interaction {
        fun onSuperHitCarouselItemViewed(item: SuperHitItemData?, source: String?)
    }

    /** A page a dish: its name over its price. */
    private class DishPagerAdapter(val items: List<SuperHitItemData>) : PagerAdapter() {
        override fun getCount(): Int = items.size

        override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

        override fun instantiateItem(container: ViewGroup, position: Int): Any = TextView(container.context).apply {
            val dish = items[position].item
            text = listOfNotNull(dish?.name, dish?.discountPrice ?: dish?.let { (it.currency ?: "") + it.price.toInt() }).joinToString("\n")
            container.addView(this)
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)
    }

    val viewPager: ViewPager? = itemView.findViewById(R.id.super_hit_pager)
    val pagerIndicator: ThreeDotIndicator? = itemView.findViewById(R.id.super_hit_indicator)
    var carouselData: CarouselData? = null

    /** Set when the pager loops back to its first dish; the next page selection attaches the indicator again. */
    var isIndicatorResetPending: Boolean = false
    private val pageListener = SuperHitCarouselPageListener(this)
    private val autoScrollHandler = Handler(Looper.getMainLooper())
    private val autoScrollStep = Runnable { showNextDish() }

    init {
        viewPager?.addOnPageChangeListener(pageListener)
    }

    fun bind(data: CarouselData?) {
        stopAutoScroll()
        carouselData = data
        val pager = viewPager ?: return
        pager.adapter = DishPagerAdapter(data?.items.orEmpty())
        pager.setCurrentItem(0, false)
        pagerIndicator?.attachToViewPager(pager, 0)
        pageListener.onPageSelected(0)
    }

    /** Moves on to the next dish, after the auto-scroll interval when [withDelay]. */
    fun startAutoScroll(withDelay: Boolean) {
        autoScrollHandler.removeCallbacks(autoScrollStep)
        autoScrollHandler.postDelayed(autoScrollStep, if (withDelay) AUTO_SCROLL_MS else 0L)
    }

    fun stopAutoScroll() {
        autoScrollHandler.removeCallbacks(autoScrollStep)
    }

    private fun showNextDish() {
        val pager = viewPager ?: return
        val count = pager.adapter?.count ?: 0
        if (count == 0) return
        if (pager.currentItem >= count - 1) {
            isIndicatorResetPending = true
            pager.setCurrentItem(0, false)
        } else {
            pager.currentItem = pager.currentItem + 1
        }
    }

    companion object {
        private const val AUTO_SCROLL_MS = 3000L
    }
}
