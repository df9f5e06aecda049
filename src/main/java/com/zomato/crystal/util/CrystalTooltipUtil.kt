package com.zomato.crystal.util

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.lib.utils.TooltipSnippet
import java.lang.ref.WeakReference

/**
 * Shows a tooltip of the tracking page over [container]: its title at the container's top, until it is tapped or
 * the page's view ([owner]) goes; [listener] hears when it is shown and dismissed. Nothing is shown once the
 * activity is gone.
 */
object CrystalTooltipUtil {

    @JvmStatic
    fun showTooltip(
        data: TooltipActionData,
        container: ViewGroup,
        activityRef: WeakReference<Activity>,
        owner: LifecycleOwner,
        listener: TooltipSnippet.TooltipListener?,
    ) {
        val activity = activityRef.get() ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        val tooltip = TextView(activity).apply {
            text = data.title?.text
            setBackgroundResource(R.color.sushi_grey_900)
            setTextColor(resources.getColor(R.color.sushi_white, null))
        }
        val dismiss = {
            if (tooltip.parent != null) {
                container.removeView(tooltip)
                listener?.onDismissed()
            }
        }
        val observer = object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                dismiss()
            }
        }
        tooltip.setOnClickListener {
            dismiss()
            owner.lifecycle.removeObserver(observer)
        }
        owner.lifecycle.addObserver(observer)
        container.addView(
            tooltip,
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.CENTER_HORIZONTAL)
        )
        listener?.onShown()
    }
}
