/*
 * Runs a gold unlock popup. A progress bar fills over animationDuration, then the popup switches
 * to a success state with a randomly chosen exclamation and the name, a footer message, the saved
 * amount and a Lottie animation. The unlocked flag is shared by the animation-end callback, the
 * cancel button, cancel() and the delayed callback. Dismissal is reported only before unlocking,
 * and the repeated onUnlocked fires only while the flag is still set. resetViews restores the
 * in-progress layout and is called both at construction and at the start of each run.
 */
package com.library.zomato.ordering.menucart.gold.views

import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.widget.ProgressBar
import com.application.zomato.R
import com.library.zomato.ordering.menucart.gold.data.GoldUnlockPopupData
import com.zomato.commons.helpers.CommonsHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.utils.ProgressBarAnimation
import java.util.Random

class GoldUnlockPopupViewHolder(val itemView: View, val listener: GoldUnlockListener?) {
    /**
     * These are the callbacks the popup reports to. getSavedAmount supplies the amount text shown
     * once the popup has unlocked.
     */
    interface GoldUnlockListener {
        fun onCancel()
        fun onUnlocked()
        fun onDismissed()
        fun getSavedAmount(): String
    }

    /**
     * Set to true when the progress animation ends, and back to false at the start of each
     * startAnimation call.
     */
    var unlocked = false
    var popupData: GoldUnlockPopupData? = null
    /**
     * The progress fill takes 1500 ms, and the success state stays up for 2500 ms before the
     * delayed onUnlocked.
     */
    val animationDuration = 1500L
    val popupDelay = 2500L
    val progressView: ProgressBar = itemView.findViewById(R.id.unlock_progress_view)
    val progressContainer: ProgressBar = itemView.findViewById(R.id.unlock_progress_container)
    val cancelButton: ProgressBar = itemView.findViewById(R.id.unlock_cancel_button)
    val titleView: ZTextView = itemView.findViewById(R.id.title)
    val successAnimation: ZLottieAnimationView = itemView.findViewById(R.id.success_image)
    val footerView: ZTextView = itemView.findViewById(R.id.footer)
    val saveAmountView: ZTextView = itemView.findViewById(R.id.save_amount)

    init {
        val cornerRadius = ResourceUtils.getDimension(R.dimen.corner_radius_small)
        val backgroundColor = ResourceUtils.getColor(R.color.z_color_background)
        ViewUtils.setRoundedBackground(cornerRadius, backgroundColor, itemView)
        (progressView.getProgressDrawable() as? LayerDrawable)?.getDrawable(1)?.setColorFilter(ResourceUtils.getColor(R.color.sushi_pink_400), PorterDuff.Mode.SRC_IN)
        // The popup starts in the in-progress layout, with the success views hidden.
        resetViews()
        // Behaves the same as cancel(): it reports dismissal only before unlocking, then clears
        // the progress animation.
        cancelButton.setOnClickListener {
            when {
                !unlocked -> listener?.onDismissed()
            }
            progressView.clearAnimation()
        }
    }

    /**
     * Lets callers cancel the popup the same way the cancel button does.
     */
    fun cancel() {
        if (!unlocked) {
            listener?.onDismissed()
        }
        progressView.clearAnimation()
    }

    /**
     * Shows the progress container and title, hides the success animation, footer and saved
     * amount, and stops any running Lottie playback.
     */
    fun resetViews() {
        progressContainer.visibility = View.VISIBLE
        titleView.visibility = View.VISIBLE
        successAnimation.visibility = View.GONE
        successAnimation.stopLottieAnimation()
        footerView.visibility = View.GONE
        saveAmountView.visibility = View.GONE
    }

    fun startAnimation(goldUnlockPopupData: GoldUnlockPopupData) {
        unlocked = false
        popupData = goldUnlockPopupData
        titleView.text = goldUnlockPopupData.orderSdkGoldUnlockingTitle
        val progressAnimation = ProgressBarAnimation(progressView, 0f, 1f)
        // Progress bar animation
        progressAnimation.duration = animationDuration
        progressAnimation.interpolator = AccelerateDecelerateInterpolator()
        progressAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                // Set state to unlocked
                unlocked = true
                // The listener receives onUnlocked here and again after popupDelay, while still
                // unlocked (a new run clears it).
                listener?.onUnlocked()
                // Change view visibilities
                val titles = listOf(
                    ResourceUtils.getString(R.string.bogo_sweet),
                    ResourceUtils.getString(R.string.bogo_super),
                    ResourceUtils.getString(R.string.bogo_woohoo),
                    ResourceUtils.getString(R.string.bogo_awesome),
                    ResourceUtils.getString(R.string.bogo_congrats)
                )
                // nextInt(titles.size) picks an index from 0 to 4, choosing one of the five
                // strings at random; the popup name follows it after a space.
                titleView.text = "${CommonsHelper.toSafeString(CommonsHelper.toSafeString(titles[Random().nextInt(titles.size)]))} ${popupData?.name}"
                footerView.text = popupData?.orderGoldUnlockMessage
                // The saved amount comes from the listener at unlock time rather than from
                // popupData.
                saveAmountView.text = ResourceUtils.getFormattedString(R.string.order_gold_saved, CommonsHelper.toSafeString(listener?.getSavedAmount()))
                progressContainer.visibility = View.GONE
                titleView.visibility = View.VISIBLE
                successAnimation.visibility = View.VISIBLE
                // The animation asset is set before playback starts, so it replays from the start
                // on each unlock.
                successAnimation.setAnimation("gold_unlock_pro.json")
                successAnimation.startLottieAnimation()
                footerView.visibility = View.VISIBLE
                saveAmountView.visibility = View.VISIBLE
                // Dismiss the popup after delay
                itemView.postDelayed({
                    // The flag is checked when the delayed callback runs, not when it is posted.
                    when {
                        unlocked -> listener?.onUnlocked()
                    }
                }, popupDelay)
            }

            override fun onAnimationRepeat(animation: Animation?) {}

        })
        // The bar is reset to 0 so a repeat run fills from empty.
        progressView.progress = 0
        // The start is posted 100 ms later, so resetViews below always runs before the animation
        // begins.
        progressView.postDelayed({ progressView.startAnimation(progressAnimation) }, 100L)
        // Restores the in-progress layout in case a previous run left the success views showing.
        resetViews()
    }
}
