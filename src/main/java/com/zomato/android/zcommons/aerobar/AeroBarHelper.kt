package com.zomato.android.zcommons.aerobar

import android.animation.ValueAnimator
import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.application.zomato.R

/**
 * Shows the aerobar (the bar of ongoing orders and saved carts) at the bottom of a screen and hides
 * it. A screen has at most one bar; [currentViewHolder] is the bar shown last, while it shows.
 */
object AeroBarHelper {

    /** Gives the id of the aerobar's session that its tracking events carry; set by the host app. */
    fun interface SessionProvider {
        fun getSessionId(): String?
    }

    @JvmStatic
    var sessionProvider: SessionProvider? = null

    @JvmStatic
    var currentViewHolder: AeroBarViewListener? = null
        private set

    /** Shows [aeroBarData] in the screen's bar (added on first use); with [animate] the bar grows to its height. */
    @JvmStatic
    fun showAeroBar(activity: Activity, aeroBarData: AeroBarData?, animate: Boolean) {
        val data = aeroBarData ?: return
        val holder = holderOf(activity) ?: addBar(activity)
        holder.bind(data)
        currentViewHolder = holder
        if (animate) {
            val view = holder.itemView
            val height = view.resources.getDimension(R.dimen.aerobar_height)
            ValueAnimator.ofFloat(0f, height).apply {
                addUpdateListener(AeroBarExpandListener(AeroBarAnimator(view), 0))
                start()
            }
        }
    }

    @JvmStatic
    fun hideAeroBar(activity: Activity) {
        val holder = holderOf(activity) ?: return
        holder.hide()
        if (currentViewHolder === holder) currentViewHolder = null
    }

    /** Shows the screen's bar again with the item it showed last, expanded or not; a screen without one shows none. */
    @JvmStatic
    fun show(activity: Activity, isExpanded: Boolean?, animate: Boolean?) {
        val data = holderOf(activity)?.data ?: return
        showAeroBar(activity, data, animate == true)
        currentViewHolder?.setExpanded(isExpanded ?: true)
    }

    @JvmStatic
    fun hide(activity: Activity) = hideAeroBar(activity)

    private fun holderOf(activity: Activity): AeroBarViewHolder? =
        activity.findViewById<View>(R.id.aerobar_container)?.tag as? AeroBarViewHolder

    private fun addBar(activity: Activity): AeroBarViewHolder {
        val content = activity.findViewById<FrameLayout>(android.R.id.content)
        val view = LayoutInflater.from(activity).inflate(R.layout.layout_aerobar, content, false)
        content.addView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, activity.resources.getDimensionPixelSize(R.dimen.aerobar_height), Gravity.BOTTOM))
        val holder = AeroBarViewHolder(view).also { view.tag = it }
        // The bar goes with its screen: a destroyed screen's bar is no longer the current one.
        (activity as? LifecycleOwner)?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                if (currentViewHolder === holder) currentViewHolder = null
            }
        })
        return holder
    }
}
