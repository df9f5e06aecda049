/*
 * Binds a customisation carousel row and runs its auto-scroll. Binding passes the item's page
 * position to a CarouselViewModel and turns the view model's own auto-scroll off. It then sets up
 * the page indicator, padding, info text and image, and plays a scale-in animation once per item.
 * Auto-scroll is timed by this holder's main-thread handler, which posts scrollRunnable after
 * autoScrollDelayMs. Window attach and ON_RESUME post it, while touch, ON_PAUSE, ON_STOP and
 * detach cancel it. The holder observes the lifecycle only between attach and detach, and page
 * selections go to a weakly held CarouselPageListener.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.os.Handler
import android.os.Looper
import android.animation.ObjectAnimator
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationsCarouselData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.android.databinding.CarouselLayoutBinding
import com.zomato.ui.android.restaurantCarousel.CarouselInteractionListener
import com.zomato.ui.android.restaurantCarousel.CarouselViewModel
import com.zomato.ui.android.restaurantCarousel.RestaurantCarouselData
import com.zomato.ui.atomiclib.atom.staticviews.IconViewBinder
import com.zomato.ui.atomiclib.data.overflowindicator.IndicatorConfig
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.SwitcherRenderer
import com.zomato.ui.lib.utils.UiViewUtils
import java.lang.ref.WeakReference

class MenuCustomisationCarouselVH(
    val binding: CarouselLayoutBinding,
    private val listener: WeakReference<CarouselPageListener>,
    private val lifecycleOwner: LifecycleOwner? = null,
    private val carouselCallback: CarouselInteractionListener? = null
) : RecyclerView.ViewHolder(binding.root), SwitcherRenderer, LifecycleEventObserver {

    /**
     * Bound item. shouldAutoScroll reads it, bindCarousel sets its shownAnimation flag and
     * setCarouselData writes into it, so auto-scroll cannot start until it is set.
     */
    var carouselData: MenuCustomisationsCarouselData? = null

    /**
     * Used both as the auto-scroll delay and as the indicator config's second value, which keeps
     * the two in step.
     */
    val autoScrollDelayMs = 2000L
    /**
     * Used both as the ViewPager scroll duration and as the duration of each scale-in animator.
     */
    private val animationDurationMs = 700
    /**
     * The animators are kept so that onDetachFromWindow can cancel them mid-run.
     */
    private var curvedTvAnimator: ObjectAnimator? = null
    private var infoTextAnimator: ObjectAnimator? = null
    private var infoImageAnimator: ObjectAnimator? = null
    private var infoImageBorderAnimator: ObjectAnimator? = null
    /**
     * Remembered so that a rebind can remove the previous listener before adding a new one.
     */
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    /**
     * Each holder has its own handler. In this class only scrollRunnable is posted to it, so
     * removeCallbacksAndMessages(null) clears exactly the pending scroll.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Posted after autoScrollDelayMs whenever auto-scroll is started or restarted.
     */
    val scrollRunnable = com.google.android.exoplayer2.source.DeferredActionRunnable(this, 12)

    /**
     * ON_RESUME takes the attach path and restarts the timer. ON_PAUSE and ON_STOP cancel the
     * pending scroll and keep observing, so the next ON_RESUME is received.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                onAttachToWindow()
            }
            Lifecycle.Event.ON_PAUSE,
            Lifecycle.Event.ON_STOP -> {
                updateAutoScroll(Lifecycle.State.STARTED)
            }
            else -> {}
        }
    }

    fun bindCarousel(item: MenuCustomisationsCarouselData, carousel: CarouselViewModel?) {
        carouselData = item
        // Restores the page the item last recorded and disables the view model's own auto-scroll,
        // since this holder's handler does the timing.
        carousel?.setCurrentPosition(item.currentPosition)
        carousel?.setAutoScrollEnabled(false)
        binding.run {
            carousel?.let {
                setViewModel(it)
                /** to link carouselCallback with the vm */
                (viewModel as? CarouselViewModel)?.setInteractionListener(carouselCallback)
            }
            root.setVisibility(View.VISIBLE)
            val config = IndicatorConfig(0, autoScrollDelayMs)
            pageIndicator.setIndicatorConfig(config)
            pageIndicator.attachToViewPager(viewpagerPhotos)
            // Any touch cancels the pending auto-scroll, because STARTED takes the cancel branch.
            // Returning false lets the ViewPager still handle the gesture. Scrolling restarts only
            // on the next attach or ON_RESUME.
            viewpagerPhotos.setOnTouchListener { _, _ ->
                updateAutoScroll(Lifecycle.State.STARTED)
                false
            }
            UiViewUtils.setScrollDuration(viewpagerPhotos, animationDurationMs)
            // Views are recycled, so without this removal each rebind would add another listener
            // and onPageSelected would fire once per past bind.
            pageChangeListener?.let { viewpagerPhotos.removeOnPageChangeListener(it) }
            viewpagerPhotos.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageSelected(position: Int) {
                    // Skipped once the weakly held listener has been collected.
                    listener.get()?.onPageSelected(position)
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

                override fun onPageScrollStateChanged(state: Int) = Unit
            }.also { pageChangeListener = it })

            // A null maxIndicatorCount falls back to the indicator's default count.
            carouselData?.maxIndicatorCount?.let { indicatorCount ->
                pageIndicator.setMaxIndicatorCount(indicatorCount)
            } ?: pageIndicator.setMaxIndicatorCount(pageIndicator.defaultIndicatorCount)

            if (carouselData?.applyPaddingAndClip == true) {
                AtomicViewUtils.setSpacingDimens(
                    carouselContainer,
                    R.dimen.sushi_spacing_mini,
                    R.dimen.sushi_spacing_mini,
                    R.dimen.sushi_spacing_mini
                )
                val clipRadius = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                AtomicViewUtils.clipWithRoundedCorners(clipRadius, 0, carouselContainer)
            } else {
                // Both branches set padding and clipping explicitly, so a recycled view does not
                // keep the previous item's rounded clip.
                AtomicViewUtils.setSpacingPx(carouselContainer, 0, 0, 0, 0)
                carouselContainer.clipToOutline = false
            }

            IconViewBinder.bindTextData(infoText, carouselData?.carouselData?.infoTextData)

            // Stays false when infoImage is absent from the binding or the URL is null or blank.
            // Only a non-blank URL loads the image and shows the view.
            var imgVisibility = false
            infoImage?.let {
                val imgData = carouselData?.carouselData?.infoImageData
                imgVisibility = imgData?.url?.let {
                    val imgVisibility = imgData?.url?.isBlank()?.not() == true
                    if (imgVisibility) {
                        AtomicViewUtils.setZImageData(infoImage, imgData, true, 1f)
                    }
                    imgVisibility
                } == true

                it.setVisibility(if (imgVisibility) View.VISIBLE else View.GONE)
            }

            // The border follows the image and is hidden when infoImage is absent. curvedTv
            // follows whatever visibility bindTextData gave infoText.
            val isImgVisible = infoImage?.isVisible == true
            infoImageBorder.setVisibility(if (isImgVisible) View.VISIBLE else View.GONE)
            curvedTv.setVisibility(if (infoText.isVisible) View.VISIBLE else View.GONE)

            carouselData?.let {
                // shownAnimation is stored on the data, so the scale-in runs once per item even
                // when the row is rebound after scrolling away.
                if (it.shownAnimation.not()) {
                    // A pivot of 0 makes the horizontal scale grow from the left edge instead of
                    // the centre.
                    curvedTv.pivotX = 0f
                    infoText.pivotX = 0f
                    curvedTvAnimator = AnimatorUtil.AnimatorUtilHelper.scaleXAnimator(
                        v = curvedTv,
                        duration = animationDurationMs.toLong(),
                        from = 0.0f,
                        middleOffset = 0.5f,
                        to = 1f
                    )
                    infoTextAnimator = AnimatorUtil.AnimatorUtilHelper.scaleXAnimator(
                        v = infoText,
                        duration = animationDurationMs.toLong(),
                        from = 0.0f,
                        middleOffset = 0.5f,
                        to = 1f
                    )
                    infoImageAnimator = AnimatorUtil.AnimatorUtilHelper.scaleAnimator(
                        v = infoImage,
                        duration = animationDurationMs.toLong(),
                        from = 0.0f,
                        middleOffset = 0.5f,
                        to = 1f
                    )
                    infoImageBorderAnimator = AnimatorUtil.AnimatorUtilHelper.scaleAnimator(
                        v = infoImageBorder,
                        duration = animationDurationMs.toLong(),
                        from = 0.0f,
                        middleOffset = 0.5f,
                        to = 1f
                    )
                    curvedTvAnimator?.start()
                    infoTextAnimator?.start()
                    infoImageAnimator?.start()
                    infoImageBorderAnimator?.start()
                    // Set after the animators start, so later binds of the same item skip the
                    // animation.
                    it.shownAnimation = true
                }
            }
        }
    }

    /**
     * Starts/Stops auto scroll carousel on resume/pause of RV
     */
    fun updateAutoScroll(state: Lifecycle.State) {
        // RESUMED clears pending posts and schedules a scroll in 2000 ms. STARTED only clears.
        // CREATED or lower matches neither branch and leaves a pending scroll in place. Both
        // branches do nothing when shouldAutoScroll is false.
        val isResumed = state.isAtLeast(Lifecycle.State.RESUMED)
        if (isResumed) {
            if (shouldAutoScroll()) {
                handler.removeCallbacksAndMessages(null)
                handler.postDelayed(scrollRunnable, autoScrollDelayMs)
            }
        } else if (state.isAtLeast(Lifecycle.State.STARTED)) {
            if (shouldAutoScroll()) {
                handler.removeCallbacksAndMessages(null)
            }
        }
    }

    /**
     * Returns false when no item is bound. Both flags must be true for auto-scroll to run.
     */
    fun shouldAutoScroll(): Boolean {
        return carouselData?.autoScrollCarousel == true &&
                carouselData?.shouldScrollCarousel == true
    }

    /**
     * Also reached from ON_RESUME. Clearing before posting keeps at most one scroll pending,
     * however often this runs.
     */
    override fun onAttachToWindow() {
        lifecycleOwner?.lifecycle?.addObserver(this)
        if (shouldAutoScroll()) {
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed(scrollRunnable, autoScrollDelayMs)
        }
    }

    /**
     * Unregistering stops lifecycle events from restarting the timer while the row is off screen.
     */
    override fun onDetachFromWindow() {
        lifecycleOwner?.lifecycle?.removeObserver(this)
        if (shouldAutoScroll()) {
            handler.removeCallbacksAndMessages(null)
        }
        // Stops scale-in animators that are still running when the row leaves the window.
        curvedTvAnimator?.cancel()
        infoTextAnimator?.cancel()
        infoImageAnimator?.cancel()
        infoImageBorderAnimator?.cancel()
    }

    /**
     * When no item is bound, only the view model receives the new data.
     */
    fun setCarouselData(item: RestaurantCarouselData) {
        carouselData?.carouselData = item
        binding.viewModel?.setItem(item)
    }

    companion object {
        const val defaultPosition: Int = 0
    }

    /**
     * Held through a WeakReference, so the holder does not keep the implementer alive.
     */
    interface CarouselPageListener {
        fun onPageSelected(position: Int)
    }
}
