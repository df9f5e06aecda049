/*
 * This view holder shows a tooltip-style alert card with a title, a subtitle, an optional dismiss
 * icon and an optional top triangle, all coloured from the data's background colour. It can also
 * sweep a shimmer strip across the card. bind stores the data, styles the views, cancels any
 * earlier animator, and then decides whether to start a new sweep. The play count lives on the
 * data object itself, so once a sweep starts, rebinding the same data does not run it again.
 * Clicks on the dismiss icon and on the whole item go through dispatcher objects created in init
 * with this holder.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.animation.ObjectAnimator
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeimagetext.ClickDispatcher
import com.daldelia.quickdelivery.ui.screens.print.views.printknowmorebottomsheet.MultiActionClickListener
import com.library.zomato.ordering.menucart.rv.renderers.MenuCustomisationRenderer
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.logging.AppLogger
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTriangle
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.atom.NitroToolTipAlertData

class ToolTipAlertViewHolder(
    itemView: View,
    val listener: MenuCustomisationRenderer.Callback?
) : RecyclerView.ViewHolder(itemView) {
    /**
     * Kept between binds so a recycled holder can cancel its old sweep before starting a new one
     * on the same view.
     */
    var animator: ObjectAnimator? = null
    val titleView: ZTextView = itemView.findViewById(R.id.info_tool_tip_title)
    val subtitleView: ZTextView = itemView.findViewById(R.id.info_tool_tip_subtitle)
    val dismissIcon: ZIconFontTextView = itemView.findViewById(R.id.icon_dismiss_info_tooltip)
    val triangle: ZTriangle = itemView.findViewById(R.id.top_triangle)
    val container: ConstraintLayout = itemView.findViewById(R.id.info_tool_tip_container)
    val animationView = itemView.findViewById<View>(R.id.tool_tip_animation)
    var alertData: NitroToolTipAlertData? = null

    // Fallback shimmer used when the data carries no shimmer colour
    val shimmerDrawable = GradientDrawable().apply {
        gradientType = GradientDrawable.LINEAR_GRADIENT
        colors = intArrayOf(
            ResourceUtils.getColor(R.color.color_transparent),
            ResourceUtils.getColor(R.color.sushi_white),
            ResourceUtils.getColor(R.color.color_transparent)
        )
        orientation = GradientDrawable.Orientation.LEFT_RIGHT
    }

    init {
        dismissIcon.setOnClickListener(ClickDispatcher(this, 23))
        itemView.setOnClickListener(MultiActionClickListener(this, 16))
    }

    fun bind(data: NitroToolTipAlertData) {
        alertData = data
        AtomicViewUtils.setTextData(titleView, ZTextData.Companion.create(ZTextData.Companion, 34, data.title, null, null, null, null, null, 0, R.color.sushi_orange_700, null, 0, 0, null, null, 0, 0, 0, 0, 0, null, null, null, null, null, 67108604), 0, false, null, null, 30)
        AtomicViewUtils.setTextData(subtitleView, ZTextData.Companion.create(ZTextData.Companion, 12, data.subtitle1, null, null, null, null, null, 0, R.color.sushi_orange_700, null, 0, 0, null, null, 0, 0, 0, 0, 0, null, null, null, null, null, 67108604), 0, false, null, null, 30)
        // Falls back to a fixed colour when the data colour cannot be resolved; the triangle and
        // the card share this colour so they read as one shape.
        val color = AtomicViewUtils.getColorFromData(container.context, data.bgColor) ?: ResourceUtils.getColor(R.color.sushi_orange_100)
        if (data.shouldShowDismissIcon == true) {
            dismissIcon.visibility = View.VISIBLE
        } else {
            dismissIcon.visibility = View.GONE
        }

        // The comparison ignores case, so "TOP" also shows the triangle, while null or any other
        // value hides it.
        if (data.tooltipPosition.equals("top", true)) {
            triangle.visibility = View.VISIBLE
            triangle.setColor(color)
        } else {
            triangle.visibility = View.GONE
        }

        AtomicViewUtils.setRoundedBackground(container, color, ResourceUtils.getDimension(R.dimen.sushi_spacing_base), color, 0, null, 96)

        // Cancelling an ObjectAnimator also fires its end listeners, so this hides a strip left
        // visible by an earlier sweep.
        animator?.cancel()
        // Run the shimmer only while the configured number of plays has not been reached
        if (alertData?.shouldShowAnimation == true && (alertData?.animationCurrentCount ?: 0) < (alertData?.animationRepeatCount ?: 1)) {
            animationView.background = alertData?.shimmerColor?.getLinearGradientColorDrawable(itemView.context) ?: shimmerDrawable
            try {
                val repeatCount = alertData?.animationRepeatCount ?: 1
                // Before layout the container width is 0, so the device width is used as the sweep
                // distance instead.
                animator = ObjectAnimator.ofFloat(animationView, "translationX", 0.0f, (if (container.width == 0) ViewUtils.getDeviceWidth() else container.width).toFloat())
                animator?.apply {
                    duration = 1800
                    interpolator = AccelerateInterpolator()
                    // ObjectAnimator counts repeats after the first play, so subtracting one gives
                    // animationRepeatCount plays in total; 3 becomes 2 repeats, which means three
                    // 1800 ms sweeps.
                    this.repeatCount = repeatCount - 1
                    startDelay = 50
                    doOnStart { animationView.visibility = View.VISIBLE }; doOnEnd { animationView.visibility = View.GONE }
                    start()
                }
            } catch (e: Exception) {
                // A failure is only logged, and the count below is still marked as reached, so
                // this data never retries the sweep.
                AppLogger.logException(e)
            }
            alertData?.let {
                it.animationCurrentCount = it.animationRepeatCount ?: 1
            }
        } else {
            // Hides the strip on a recycled holder whose new data has no animation left to play.
            animationView?.visibility = View.GONE
        }
    }
}
