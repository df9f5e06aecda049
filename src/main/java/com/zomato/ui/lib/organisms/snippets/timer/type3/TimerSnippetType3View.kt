/*
 * Binds a timer snippet model into an inflated layout: a title, subtitle and left icon, a right
 * container whose two text lines sit inside a progress border, and two stacked Lottie overlays.
 * setData stores the model, and the later mutators (setBorderProgress, setBottomTitleText,
 * applyDataOverrides, setShimmerState) write into that same object, so a rebind with it keeps
 * their changes. Overlay 1 carries the initial-state animation and overlay 2 the loading-state
 * one, and setShimmerState slides the first out and the second in. Playback follows window attach
 * and detach and the startLottieAnimationWhenSnippetVisible flag, and the end or cancel of overlay
 * 1 is reported to the TimerInteraction.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type3

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.application.zomato.R
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.staticviews.IconViewBinder
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.ProgressiveBorderView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.SwitcherRenderer

import kotlin.math.roundToInt

/**
 * timerInteraction can only come from a direct constructor call; a view inflated from XML through
 * the overloads gets null, so every callback below becomes a no-op.
 */
class TimerSnippetType3View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val timerInteraction: TimerInteraction? = null,
) : ConstraintLayout(context, attrs, defStyleAttr), DataBindable<TimerSnippetDataType3>, SwitcherRenderer {

    /**
     * Null until the first non-null setData; mutators called before that still update the views,
     * but nothing is stored.
     */
    private var snippetData: TimerSnippetDataType3? = null

    /**
     * Kept only so onDetachFromWindow can cancel the slide animations started in setShimmerState.
     */
    private var overlay1Animator: ObjectAnimator? = null
    private var overlay2Animator: ObjectAnimator? = null

    private val titleView: StaticTextView?
    private val subtitleView: StaticTextView?
    private val leftIconView: StaticIconView?
    private val rightContainerBorder: ProgressiveBorderView?
    private val rightContainerTitleView: StaticTextView?
    private val rightContainerSubTitleView: StaticTextView?
    private val dummyView: View?
    private val overlayLottie1: ZLottieAnimationView?
    private val overlayLottie2: ZLottieAnimationView?

    init {
        inflate(context, R.layout.layout_timer_snippet_type_3, this)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        leftIconView = findViewById(R.id.leftIcon)
        rightContainerBorder = findViewById(R.id.rightContainer)
        rightContainerTitleView = findViewById(R.id.rightContainerTitle)
        rightContainerSubTitleView = findViewById(R.id.rightContainerSubTitle)
        dummyView = findViewById(R.id.dummy_view)
        overlayLottie1 = findViewById(R.id.overlay_lottie_1)
        overlayLottie2 = findViewById(R.id.overlay_lottie_2)
        // snippetData is read when the callback fires, so the listener reports whatever model is
        // bound at that moment. End and cancel both count as completion.
        overlayLottie1?.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                timerInteraction?.onOverlayLottieAnimationComplete(snippetData)
            }

            override fun onAnimationCancel(animation: Animator) {
                timerInteraction?.onOverlayLottieAnimationComplete(snippetData)
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
    }

    /**
     * Starting playback also clears the deferred-start flag, so a later onAttachToWindow plays at
     * once. For example, if overlay 1 is visible and already animating while overlay 2 is visible
     * and idle, this call starts overlay 2.
     */
    fun setOverlayAnimationsPlaying(play: Boolean) {
        val overlay2 = overlayLottie2
        val overlay1 = overlayLottie1
        if (play) {
            snippetData?.overlayContainerData?.startLottieAnimationWhenSnippetVisible = false

            // Play priority: overlay 1 before overlay 2.
            when {
                // Only one overlay is started per call. Overlay 2 is reached only when overlay 1
                // is not visible or it is already animating.
                overlay1?.visibility == VISIBLE && !overlay1.isAnimating -> overlay1.playAnimation()
                overlay2?.visibility == VISIBLE && !overlay2.isAnimating -> overlay2.playAnimation()
            }
        } else {
            overlay1?.pauseAnimation()
            overlay2?.pauseAnimation()
        }
    }

    /**
     * Reads everything from snippetData rather than from a parameter, so applyDataOverrides can
     * change the model first and then call this to refresh the same three views.
     */
    private fun bindTitleAndIcon() {
        titleView?.let {
            IconViewBinder.setTextData(it,
                ZTextData.Companion.create(
                    33,
                    snippetData?.titleData,
                    colorId = R.color.sushi_blue_500
                )
            )
        }

        subtitleView?.let {
            IconViewBinder.setTextData(it,
                ZTextData.Companion.create(
                    12,
                    snippetData?.subtitleData,
                    colorId = R.color.sushi_grey_800
                )
            )
        }

        leftIconView?.let {
            snippetData?.leftIconData?.let {
                // The green default is written into the model, so later rebinds and overrides see
                // the icon as already colored.
                it.color = it.color ?: ColorData("green", "500")
            }
            IconViewBinder.setIconData(
                it,
                snippetData?.leftIconData,
                iconSize = AtomicViewUtils.dimenToPx(R.dimen.dimen_16, context)
            )
        }
    }

    /**
     * When the flag is true, playback waits for another caller to invoke
     * setOverlayAnimationsPlaying(true).
     */
    override fun onAttachToWindow() {
        val startAnimation =
            snippetData?.overlayContainerData?.startLottieAnimationWhenSnippetVisible == true
        // Play unless playback waits for the snippet to become visible.
        if (!startAnimation) {
            setOverlayAnimationsPlaying(true)
        }
    }

    override fun onDetachFromWindow() {
        // Under Android's Animator contract, cancel also fires onAnimationEnd, so overlay 1 is
        // still set to GONE when a slide is cut short by detaching.
        overlay1Animator?.cancel()
        overlay2Animator?.cancel()
        setOverlayAnimationsPlaying(false)
    }

    /**
     * Turning shimmer on clears the deferred-start flag and runs the swap. Turning it off sets the
     * flag so the next attach won't autoplay, and it returns without moving either overlay.
     */
    fun setShimmerState(shimmerActive: Boolean) {
        snippetData?.overlayContainerData?.isShimmerStateActive = shimmerActive
        snippetData?.overlayContainerData?.startLottieAnimationWhenSnippetVisible = !shimmerActive
        if (!shimmerActive) return
        // Overlay 1 slides up by its own height, so with a height of 120 px it ends at
        // translationY -120 and is then hidden.
        overlayLottie1?.let { oldView ->
            val animator = AnimatorUtil.getTranslationYAnimator(
                oldView, floatArrayOf(oldView.height * -1f)
            )
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {}
                override fun onAnimationEnd(p0: Animator) {
                    overlayLottie1?.visibility = GONE
                }

                override fun onAnimationCancel(p0: Animator) {}
                override fun onAnimationRepeat(p0: Animator) {}
            })
            overlay1Animator = animator
            animator.start()
        }

        overlayLottie2?.let { newView ->
            newView.translationY = overlayLottie1?.height?.toFloat() ?: 0f

            val animator = AnimatorUtil.getTranslationYAnimator(
                newView, floatArrayOf(0f)
            )
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {}
                override fun onAnimationEnd(p0: Animator) {
                    overlayLottie1?.visibility = GONE
                }

                override fun onAnimationCancel(p0: Animator) {}
                override fun onAnimationRepeat(p0: Animator) {}
            })
            overlay2Animator = animator
            animator.start()
        }

        // The loading animation is loaded while the slide runs; whether it plays is left to
        // setOverlayAnimationsPlaying.
        overlayLottie2?.let {
            it.setAnimationData(
                snippetData?.overlayContainerData?.loadingStateAnimationData
            )
        }
    }

    /**
     * Storing the progress in the model lets setData restore it through setProgress when the same
     * object is rebound.
     */
    fun setBorderProgress(progress: Float) {
        snippetData?.rightContainer?.progress = progress
        rightContainerBorder?.setProgress(progress)
    }

    /**
     * Only the text changes in the model; the view gets a plain setText with no restyling through
     * ZTextData.
     */
    fun setBottomTitleText(text: String) {
        snippetData?.rightContainer?.bottomContainer?.titleData?.text = text
        rightContainerSubTitleView?.setText(text)
    }

    fun getTimerInteraction(): TimerInteraction? = timerInteraction

    /**
     * Partial update: each field replaces the stored one only when its text or icon code is
     * non-empty, and null data changes nothing but still rebinds the title and icon.
     */
    fun applyDataOverrides(data: TimerSnippetDataType3?) {
        data?.titleData?.let {
            if (!it.text.isNullOrEmpty()) {
                snippetData?.titleData = it
            }
        }

        data?.subtitleData?.let {
            if (!it.text.isNullOrEmpty()) {
                snippetData?.subtitleData = it
            }
        }

        data?.leftIconData?.let {
            if (!it._code.isNullOrEmpty()) {
                snippetData?.leftIconData = it
            }
        }

        bindTitleAndIcon()

        // The top-container title is only stored here; its view shows it after the next setData.
        data?.rightContainer?.topContainer?.titleData?.let {
            if (!it.text.isNullOrEmpty()) {
                snippetData?.rightContainer?.topContainer?.titleData = it
            }
        }

        // The border color is applied to the model and the stroke only when it parses to a color,
        // so an unparsable string leaves both unchanged.
        data?.rightContainer?.borderColor?.let { colorString ->
            val color = AtomicViewUtils.getColorFromData(context, colorString)
            color?.let {
                snippetData?.rightContainer?.borderColor = colorString
                rightContainerBorder?.setDefaultStrokeColor(color.toInt())
            }
        }
    }

    override fun setData(data: TimerSnippetDataType3?) {
        // A null model is ignored and the previous binding stays on screen.
        data ?: return
        snippetData = data

        AtomicViewUtils.applyLayoutConfigData(
            dummyView, data.layoutConfigData
        )

        bindTitleAndIcon()

        rightContainerTitleView?.let {
            IconViewBinder.setTextData(
                it,
                ZTextData.Companion.create(
                    10,
                    snippetData?.rightContainer?.topContainer?.titleData,
                    colorId = R.color.sushi_grey_700
                )
            )
        }

        rightContainerSubTitleView?.let {
            IconViewBinder.setTextData(
                it,
                ZTextData.Companion.create(
                    33,
                    snippetData?.rightContainer?.bottomContainer?.titleData,
                    colorId = R.color.sushi_grey_900
                )
            )
        }

        // A background that is missing or can't be parsed clears any background left over from an
        // earlier bind.
        rightContainerTitleView?.let { titleView ->
            val background = context?.let {
                AtomicViewUtils.getColorFromData(
                    it,
                    snippetData?.rightContainer?.topContainer?.bgColor
                )?.toInt()
            }
            if (background != null) {
                titleView.setBackgroundColor(background)
            } else {
                titleView.background = null
            }
        }

        // When shimmer is active, only overlay 2 is prepared, with the loading animation.
        // Otherwise only overlay 1 is prepared, with the initial animation, and the other overlay
        // is hidden.
        val startWithShimmerState = data.overlayContainerData?.isShimmerStateActive == true

        val overlay1 = overlayLottie1
        val overlay2 = overlayLottie2
        if (startWithShimmerState) {
            overlay1?.visibility = GONE
            overlay2?.let {
                it.setAnimationData(
                    snippetData?.overlayContainerData?.loadingStateAnimationData
                )
            }
        } else {
            overlay2?.visibility = GONE
            overlay1?.let {
                it.setAnimationData(
                    snippetData?.overlayContainerData?.initialStateAnimationData,
                    0
                )
            }
        }

        rightContainerBorder?.apply {
            // A missing radius or width falls back to a dimension resource. A width of 1.6 px
            // gives the border a 1.6 px stroke, but the title view corners use roundToInt, which
            // gives 2.
            val tempRadius = data.rightContainer?.radius?.let {
                AtomicViewUtils.dpToPxFloat(it)
            } ?: context.resources.getDimension(R.dimen.sushi_spacing_macro)

            val tempStrokeColor = AtomicViewUtils.getColorFromData(
                context,
                data.rightContainer?.borderColor
            ) ?: ContextCompat.getColor(
                context, R.color.sushi_blue_500
            )

            val tempWidth = data.rightContainer?.borderWidth?.let {
                AtomicViewUtils.dpToPxFloat(it)
            } ?: context.resources.getDimension(R.dimen.corner_radius_nano)

            AtomicViewUtils.applyRoundedCorners(
                tempRadius,
                tempWidth.roundToInt(),
                this@TimerSnippetType3View.rightContainerTitleView
            )

            setRadius(tempRadius)
            setDefaultStrokeColor(tempStrokeColor.toInt())
            setStrokeWidth(tempWidth)
            setProgress(snippetData?.rightContainer?.progress ?: 0f)
        }

        // Anything already playing is paused so that it waits for the visibility-driven start.
        if (data.overlayContainerData?.startLottieAnimationWhenSnippetVisible == true) {
            overlay1?.pauseAnimation()
            overlay2?.pauseAnimation()
        }

        // If either overlay has an animation URL, the content views are made INVISIBLE, not GONE,
        // so they keep their space while the overlay covers them.
        val hasLottieUrl = !data.overlayContainerData?.initialStateAnimationData?.url.isNullOrEmpty()
                || !data.overlayContainerData?.loadingStateAnimationData?.url.isNullOrEmpty()

        if (hasLottieUrl) {
            titleView?.visibility = INVISIBLE
            subtitleView?.visibility = INVISIBLE
            rightContainerTitleView?.visibility = INVISIBLE
            rightContainerSubTitleView?.visibility = INVISIBLE
            leftIconView?.visibility = INVISIBLE
            rightContainerBorder?.visibility = INVISIBLE
        } else {
            // Without overlays, the border is shown only when at least one of its text views is
            // visible after binding; otherwise it is GONE.
            rightContainerBorder?.apply {
                val isTitleVisible = rightContainerTitleView?.visibility == VISIBLE
                val isSubTitleVisible = rightContainerSubTitleView?.visibility == VISIBLE
                visibility = if (isTitleVisible || isSubTitleVisible) VISIBLE else GONE
            }
        }
        // Runs on every bind; the gradient comes from the model and is drawn left to right.
        AtomicViewUtils.setGradientBackground(
            this,
            snippetData?.gradientColorData,
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
        )
    }
}
