package com.library.zomato.ordering.menucart.rv.viewholders

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.library.zomato.ordering.data.MenuPromoV4Data
import com.library.zomato.ordering.data.OrderPromo
import java.util.Timer
import kotlin.concurrent.timer

/**
 * The menu's carousel of promos: a pager that runs through [carouselData]'s promos in a loop, an
 * "n/size" label and a [ThreeDotIndicator] (first, middle or last page). While the data allows it,
 * [autoScrollTimer] moves it on every few seconds. Each promo sends its impression to [listener]
 * once; the promo on screen is the selected one ([PromoCarouselPageChangeListener]).
 */
class PromoCarouselView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /** The promos, and whether the carousel moves on by itself. */
    class CarouselData(val items: List<MenuPromoV4Data>?, var autoScrollEnabled: Boolean = true) {
        /** [autoScrollEnabled] under the name the carousel's tap reads. */
        var isAutoScrollEnabled: Boolean
            @JvmName("isAutoScrollOn") get() = autoScrollEnabled
            @JvmName("setAutoScrollOn") set(value) { autoScrollEnabled = value }
    }

    interface Listener {
        fun onPromoImpression(promo: MenuPromoV4Data, position: Int)
        fun onPromoSelected(promo: OrderPromo?)

        /** The user tapped the promo on screen. */
        fun onPromoClicked(promo: MenuPromoV4Data)
    }

    /** The promos in a loop: page n shows promo n modulo their number, its code over its description. */
    class LoopingPagerAdapter : PagerAdapter() {
        var items: List<MenuPromoV4Data> = emptyList()

        override fun getCount(): Int = if (items.size > 1) items.size * LOOPS else items.size

        override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

        override fun getItemPosition(obj: Any): Int = POSITION_NONE

        override fun instantiateItem(container: ViewGroup, position: Int): Any = TextView(container.context).apply {
            val promo = items[position % items.size].promo
            text = listOfNotNull(promo?.code, promo?.description).joinToString("\n")
            container.addView(this)
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)
    }

    val viewPager = ViewPager(context).apply { id = View.generateViewId() }
    val pagerAdapter = LoopingPagerAdapter()
    var pageIndicatorText: TextView? = TextView(context)
    var dotIndicator: ThreeDotIndicator? = ThreeDotIndicator(context)
    var carouselData: CarouselData? = null
    var listener: Listener? = null
    var currentPosition: Int = 0
    var autoScrollTimer: Timer? = null
    var selectedPromo: OrderPromo? = null
        private set
    private val pageChangeListener = PromoCarouselPageChangeListener(this)

    /** [pagerAdapter] and [currentPosition] under the names the carousel's tap reads. */
    val pager_adapter: LoopingPagerAdapter?
        get() = pagerAdapter
    val currentPage: Int
        get() = currentPosition

    init {
        orientation = VERTICAL
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(pageIndicatorText)
        addView(dotIndicator)
        viewPager.adapter = pagerAdapter
        viewPager.addOnPageChangeListener(pageChangeListener)
    }

    /** Shows [data]'s promos from the first one, and starts moving on if the data allows it. */
    fun setData(data: CarouselData?) {
        stopAutoScroll()
        carouselData = data
        pagerAdapter.items = data?.items.orEmpty()
        pagerAdapter.notifyDataSetChanged()
        if (pagerAdapter.items.isEmpty()) return
        dotIndicator?.setupTotalIndicatorCount(pagerAdapter.items.size)
        viewPager.setCurrentItem(0, false)
        pageChangeListener.onPageSelected(0)
        if (data?.autoScrollEnabled == true) startAutoScroll()
    }

    fun startAutoScroll() {
        stopAutoScroll()
        val mainHandler = Handler(Looper.getMainLooper())
        autoScrollTimer = timer(period = AUTO_SCROLL_MS, initialDelay = AUTO_SCROLL_MS) {
            mainHandler.post { viewPager.setCurrentItem(currentPosition + 1, true) }
        }
    }

    fun stopAutoScroll() {
        autoScrollTimer?.cancel()
        autoScrollTimer = null
    }

    /** Sends the impression of the promo at [position] and marks it sent. */
    fun trackPromoImpression(position: Int) {
        val promo = carouselData?.items?.getOrNull(position) ?: return
        promo.isTracked = true
        listener?.onPromoImpression(promo, position)
    }

    override fun onDetachedFromWindow() {
        stopAutoScroll()
        super.onDetachedFromWindow()
    }

    companion object {
        private const val LOOPS = 1000
        private const val AUTO_SCROLL_MS = 3000L

        /** [promo] is the one on screen now. */
        @JvmStatic
        fun updateSelectedPromo(view: PromoCarouselView, promo: OrderPromo?) {
            view.selectedPromo = promo
            view.listener?.onPromoSelected(promo)
        }
    }
}
