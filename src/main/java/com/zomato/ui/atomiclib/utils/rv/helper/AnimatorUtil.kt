/*
 * Builds property animators for views and returns them without starting them, except animateScale,
 * which starts its own. The nested helper adds a middle keyframe between a start and end value.
 * The companion covers scale, alpha, translation, fades, enter and exit slides, and height expand
 * and collapse; in the fades and height animators, listeners toggle visibility or fix
 * layoutParams. Several animators take the view's current alpha, scale or translation as their
 * first keyframe, so they go on from wherever the view is. Slides use view.height, so a view that
 * is not yet laid out gets a zero-length slide.
 */
package com.zomato.ui.atomiclib.utils.rv.helper

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup

/** Ready-made view animators: fades, scales, slides, expand/collapse of a height. None is started. */
class AnimatorUtil {

    /** Animators that run a property from [from] through [middleOffset] of the way to [to]. */
    object AnimatorUtilHelper {
        /** Fades [v] in and slides it up a little. */
        @JvmStatic
        fun createAnimator(v: View, duration: Long): Animator = AnimatorSet().apply {
            // Both children run together; the slide starts a quarter of the view's height below
            // its place and ends at 0, e.g. 40px for a 160px view.
            playTogether(
                ObjectAnimator.ofFloat(v, View.ALPHA, 0f, 1f),
                ObjectAnimator.ofFloat(v, View.TRANSLATION_Y, v.height / 4f, 0f),
            )
            // Setting the set's duration overrides each child's duration, so both children last
            // exactly [duration].
            this.duration = duration
        }

        /**
         * Linear point middleOffset of the way from from to to: from 1, offset 0.5 and to 2 give
         * 1.5; offsets outside 0..1 overshoot.
         */
        private fun middle(from: Float, middleOffset: Float, to: Float) = from + (to - from) * middleOffset

        @JvmStatic
        fun scaleXAnimator(v: View, duration: Long, from: Float, middleOffset: Float, to: Float): ObjectAnimator =
            ObjectAnimator.ofFloat(v, View.SCALE_X, from, middle(from, middleOffset, to), to).setDuration(duration)

        /**
         * Uses the same three keyframes as scaleXAnimator, on both axes in one animator, so X and
         * Y stay in step.
         */
        @JvmStatic
        fun scaleAnimator(v: View, duration: Long, from: Float, middleOffset: Float, to: Float): ObjectAnimator {
            val mid = middle(from, middleOffset, to)
            return ObjectAnimator.ofPropertyValuesHolder(
                v,
                PropertyValuesHolder.ofFloat(View.SCALE_X, from, mid, to),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, from, mid, to),
            ).setDuration(duration)
        }
    }

    companion object {
        /** Scales [view] up to [scale] and back. */
        @JvmStatic
        @JvmOverloads
        fun getScaleAnimator(view: View, duration: Long = 300L, scale: Float = 1.1f): Animator =
            ObjectAnimator.ofPropertyValuesHolder(
                view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, scale, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, scale, 1f),
            ).setDuration(duration)

        /** Scales [view] through [values] (from its current scale). */
        @JvmStatic
        fun getScaleAnimator(view: View, duration: Long, values: FloatArray): Animator = ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.SCALE_X, view.scaleX, *values),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, view.scaleY, *values),
        ).setDuration(duration)

        /**
         * This overload is for callers holding an int duration; it only widens the value.
         */
        @JvmStatic
        fun getScaleAnimator(view: View, duration: Int, values: FloatArray): Animator = getScaleAnimator(view, duration.toLong(), values)

        /**
         * Unlike every other function here, this one starts its animator, so the returned animator
         * is already running.
         */
        @JvmStatic
        fun animateScale(view: View, duration: Long, scale: Float): Animator =
            getScaleAnimator(view, duration, floatArrayOf(scale)).also { it.start() }

        /**
         * Starts from the view's current alpha, so a fade that replaces an interrupted one
         * continues without a jump.
         */
        @JvmStatic
        fun getAlphaAnimator(view: View, duration: Long, values: FloatArray): Animator =
            ObjectAnimator.ofFloat(view, View.ALPHA, view.alpha, *values).setDuration(duration)

        /**
         * Duration is fixed at 300 ms, and the first keyframe is the current translationY.
         */
        @JvmStatic
        fun getTranslationYAnimator(view: View, values: FloatArray): ObjectAnimator =
            ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, view.translationY, *values).setDuration(300L)

        /** Shows [view] and fades it in. */
        @JvmStatic
        fun fadeIn(view: View, duration: Long): Animator = getFadeInAnimator(view, duration)

        /**
         * Always starts at alpha 0 whatever the current alpha, unlike the fade-out, which starts
         * at the current alpha.
         */
        @JvmStatic
        fun getFadeInAnimator(view: View, duration: Long): Animator =
            ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f).setDuration(duration).apply {
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        // VISIBLE is set only when the animation starts, so a GONE or INVISIBLE
                        // view stays hidden until then.
                        view.visibility = View.VISIBLE
                    }
                })
            }

        /** Fades [view] out; with [hideOnEnd] it is GONE afterwards. */
        @JvmStatic
        @JvmOverloads
        fun getFadeOutAnimator(view: View, duration: Long, hideOnEnd: Boolean = false): Animator =
            ObjectAnimator.ofFloat(view, View.ALPHA, view.alpha, 0f).setDuration(duration).apply {
                // Without hideOnEnd the view ends at alpha 0 but keeps its visibility and its
                // layout space. onAnimationEnd also runs after cancel(), so a cancelled fade-out
                // still hides the view.
                if (hideOnEnd) addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        view.visibility = View.GONE
                    }
                })
            }

        /**
         * A fade-out built here always passes hideOnEnd = true, so the view ends GONE.
         */
        @JvmStatic
        @JvmOverloads
        fun getFadeAnimator(view: View, fadeIn: Boolean, duration: Long = 300L): Animator =
            if (fadeIn) getFadeInAnimator(view, duration) else getFadeOutAnimator(view, duration, true)

        /** Fades and slides [view] in. */
        @JvmStatic
        @JvmOverloads
        fun getEnterAnimator(view: View, duration: Long = 300L): Animator = AnimatorSet().apply {
            // The fade child also sets VISIBLE at its start. The slide rises from half the view's
            // height, e.g. from 100px for a 200px view.
            playTogether(getFadeInAnimator(view, duration), ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, view.height / 2f, 0f))
            // Overrides both children's durations, including the one given to the fade.
            this.duration = duration
        }

        /** Fades and slides [view] out; with [hideOnEnd] it is GONE afterwards. */
        @JvmStatic
        @JvmOverloads
        fun getExitAnimator(view: View, duration: Long = 300L, hideOnEnd: Boolean = false): Animator = AnimatorSet().apply {
            // Slides down by half the height while fading from the current alpha; GONE comes only
            // from the fade child's end listener, and only when hideOnEnd is set.
            playTogether(getFadeOutAnimator(view, duration, hideOnEnd), ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f, view.height / 2f))
            this.duration = duration
        }

        /** Fades [view] in ([show]) or out. */
        @JvmStatic
        fun createViewAnimator(view: View, duration: Long, show: Boolean): Animator = getFadeAnimator(view, show, duration)

        /** Grows [view] from 0 to its measured height. */
        @JvmStatic
        fun expand(view: View, duration: Long): Animator {
            // Measures with the parent's width as an exact width and an unbounded height to get
            // the height the content needs; with no View parent the width spec is 0.
            view.measure(View.MeasureSpec.makeMeasureSpec((view.parent as? View)?.width ?: 0, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            // The target is captured once, before animating, so content changes during the
            // animation don't move it.
            val target = view.measuredHeight
            return heightAnimator(view, 0, target, duration).apply {
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        // The view may be GONE before expanding; it turns VISIBLE as the height
                        // animation starts from 0.
                        view.visibility = View.VISIBLE
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // After the last frame the fixed height is replaced by WRAP_CONTENT so the
                        // view keeps following its content; reassigning layoutParams makes the
                        // view request layout.
                        view.layoutParams = view.layoutParams.also { it.height = ViewGroup.LayoutParams.WRAP_CONTENT }
                    }
                })
            }
        }

        /** Shrinks [view] to 0 height; with [hideOnEnd] it is GONE afterwards. */
        @JvmStatic
        fun collapse(view: View, duration: Long, hideOnEnd: Boolean): Animator =
            heightAnimator(view, view.height, 0, duration).apply {
                // Starts from the current laid-out height; without hideOnEnd the view stays
                // VISIBLE at height 0.
                if (hideOnEnd) addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        view.visibility = View.GONE
                    }
                })
            }

        /**
         * Shared by expand and collapse; each frame writes the animated int into
         * layoutParams.height.
         */
        private fun heightAnimator(view: View, from: Int, to: Int, duration: Long): ValueAnimator =
            ValueAnimator.ofInt(from, to).setDuration(duration).apply {
                // Reassigning layoutParams on each frame is what makes the view lay out again at
                // the new height.
                addUpdateListener { a ->
                    view.layoutParams = view.layoutParams?.also { it.height = a.animatedValue as Int }
                }
            }

        /** A float animator over [values] that re-lays out [view] on each frame. */
        @JvmStatic
        fun createFloatAnimator(view: View, duration: Long, interpolator: TimeInterpolator, vararg values: Float): ValueAnimator =
            ValueAnimator.ofFloat(*values).setDuration(duration).apply {
                this.interpolator = interpolator
                // The listener ignores the animated value and only calls requestLayout; applying
                // the value is left to code that reads it from the animator.
                addUpdateListener { view.requestLayout() }
            }
    }
}
