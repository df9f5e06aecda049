package com.zomato.crystal.util

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltip
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltipManager
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import java.lang.ref.WeakReference

/** Tooltips of the order screens, shown over an anchor view for as long as their screen ([owner]) lives. */
object CrystalHelper {

    /** Shows [data] at [anchor]; when [owner] is destroyed the tooltip goes and [listener] hears it. */
    @JvmStatic
    fun showTooltip(data: TooltipActionData, anchor: View, activity: WeakReference<*>, owner: LifecycleOwner, listener: NitroTooltip.TooltipListener?) {
        if (!owner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) return
        NitroTooltipManager.showTooltip(activity, anchor, data, null)
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    NitroTooltipManager.dismissActiveTooltip()
                    listener?.onTooltipDismissed()
                }
            }
        })
    }

    /** A server-configured tooltip: shown like [showTooltip] in its colour and direction. */
    @JvmStatic
    fun showGenericTooltip(data: ZTooltipDataContainer, anchor: View, activity: WeakReference<*>, owner: LifecycleOwner, listener: NitroTooltip.TooltipListener?) {
        val generic = data.tooltipData
        val tooltip = TooltipActionData(bgColor = generic?.data?.bgColor, direction = generic?.data?.direction, viewId = data.viewId)
        showTooltip(tooltip, anchor, activity, owner, listener)
    }
}
