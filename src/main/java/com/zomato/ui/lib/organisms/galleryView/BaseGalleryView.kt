package com.zomato.ui.lib.organisms.galleryView

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.zomato.ui.atomiclib.data.overflowindicator.IndicatorConfig
import com.zomato.ui.atomiclib.uitracking.TrackingDataProvider
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataRenderer
import com.zomato.ui.lib.organisms.snippets.viewpager2.SwipeDirection
import com.zomato.ui.lib.organisms.snippets.viewpager2.indicator.ViewPager2AnimatedIndicator

/**
 * A paged gallery of [BaseGalleryData]: each page's snippet is drawn by the renderers of [GalleryRendererFactory].
 * Every page change goes to the interaction's scroll tracking with the direction of the swipe. When the layout
 * data asks for it, the pages turn by themselves after each page's duration while the screen is resumed; the
 * indicator at the bottom (margins from the data's indicatorLayoutConfig) then fills each page's dash over that time.
 */
class BaseGalleryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    val viewPager: ViewPager2 = ViewPager2(context)
    val indicator = ViewPager2AnimatedIndicator(context)
    private var interaction: GalleryScrollTrackingListener? = null
    private var adapter: UniversalAdapter = createAdapter(null)
    var data: BaseGalleryData? = null
        private set
    private var isResumed = true
    private val autoScrollRunnable = Runnable { autoScroll() }

    init {
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(indicator, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
        viewPager.adapter = adapter
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                data?.layoutTypeStackedHelperData?.isScrolling = state != ViewPager2.SCROLL_STATE_IDLE
            }

            override fun onPageSelected(position: Int) {
                val galleryData = data ?: return
                val previous = galleryData.currentPosition
                if (position == previous) return
                galleryData.lastSelectedIndex = previous
                galleryData.currentPosition = position
                galleryData.layoutTypeStackedHelperData.currentPosition = position
                interaction?.handleScrollEventTracking(
                    adapter.getItem(position) as? TrackingDataProvider,
                    if (position > previous) SwipeDirection.LEFT else SwipeDirection.RIGHT
                )
                setUpAutoScroll()
            }
        })
    }

    @Suppress("UNCHECKED_CAST")
    private fun createAdapter(listener: GalleryScrollTrackingListener?) = UniversalAdapter(
        GalleryRendererFactory.createRenderers(listener) as List<DataRenderer<out UniversalRvData, out RecyclerView.ViewHolder>>
    )

    fun setBaseGalleryInteraction(listener: GalleryScrollTrackingListener?) {
        interaction = listener
        adapter = createAdapter(listener)
        viewPager.adapter = adapter
        data?.let { setData(it) }
    }

    fun setData(data: BaseGalleryData?) {
        this.data = data
        adapter.setItems(data?.data?.mapNotNull { it.data })
        setUpIndicator(data)
        data?.let { viewPager.setCurrentItem(it.currentPosition, false) }
        setUpAutoScroll()
    }

    private fun setUpIndicator(data: BaseGalleryData?) {
        val layoutData = data?.layoutData
        indicator.setIndicatorConfig(
            if (layoutData?.shouldAutoScroll == true) {
                IndicatorConfig(
                    autoScrollTime = layoutData.pageDuration?.toLong() ?: DEFAULT_PAGE_DURATION,
                    autoScrollDurationList = layoutData.listOfPageDurations,
                )
            } else {
                IndicatorConfig()
            }
        )
        (indicator.layoutParams as? LayoutParams)?.let { params ->
            data?.indicatorLayoutConfig?.marginTop?.let { params.topMargin = it }
            data?.indicatorLayoutConfig?.marginBottom?.let { params.bottomMargin = it }
            indicator.layoutParams = params
        }
        indicator.count = adapter.itemCount
        indicator.attachViewPager(viewPager)
    }

    /** Turns to the next page, and from the last back to the first. */
    fun autoScroll() {
        val count = adapter.itemCount
        if (count <= 1) return
        viewPager.setCurrentItem((viewPager.currentItem + 1) % count, true)
    }

    /** Starts the timer of the shown page, when the layout data asks for auto scrolling. */
    fun setUpAutoScroll() {
        killTimer()
        val layoutData = data?.layoutData
        if (layoutData?.shouldAutoScroll != true || !isResumed || adapter.itemCount <= 1) return
        val position = viewPager.currentItem
        val duration = layoutData.listOfPageDurations?.getOrNull(position)
            ?: (if (position == 0) layoutData.firstPageDuration?.toLong() else null)
            ?: layoutData.pageDuration?.toLong()
            ?: DEFAULT_PAGE_DURATION
        postDelayed(autoScrollRunnable, duration)
    }

    fun killTimer() {
        removeCallbacks(autoScrollRunnable)
    }

    fun onLifecycleEventChanged(event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                isResumed = true
                setUpAutoScroll()
            }
            Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_DESTROY -> {
                isResumed = false
                killTimer()
            }
            else -> Unit
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        killTimer()
    }

    companion object {
        const val DEFAULT_PAGE_DURATION = 5000L

        /** The pager settles on the page it shows, without animation, and that page's timer starts again. */
        @JvmStatic
        fun settleScroll(view: BaseGalleryView) {
            view.viewPager.setCurrentItem(view.viewPager.currentItem, false)
            view.setUpAutoScroll()
        }

        /** The step posted once the gallery has its pages: the shown page's timer starts. */
        @JvmStatic
        fun runPosted(view: BaseGalleryView) {
            view.setUpAutoScroll()
        }

        /** An expand or collapse step: the gallery takes the animated height, or [fallbackValue]. */
        @JvmStatic
        fun handleAnimationUpdate(view: BaseGalleryView, fallbackValue: Int, animator: ValueAnimator) {
            val height = ((animator as? ObjectAnimator)?.animatedValue as? Float)?.toInt() ?: fallbackValue
            view.layoutParams?.let {
                it.height = height
                view.layoutParams = it
            }
        }
    }
}
