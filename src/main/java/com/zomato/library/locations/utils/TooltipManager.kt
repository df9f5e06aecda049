package com.zomato.library.locations.utils

import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltip
import com.zomato.ui.atomiclib.data.tooltip.TooltipDataType2
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.utils.ScrollHelper

/**
 * Shows the server's tooltips next to their anchor views, one at a time: a new tooltip replaces
 * the one showing, and a tooltip goes when the screen (or fragment) that asked for it is destroyed.
 */
object TooltipManager {

    private var current: NitroTooltip? = null

    /** A basic tooltip has a body to show. */
    @JvmStatic
    fun isValidBasicTooltip(data: ZTooltipDataContainer?): Boolean = data?.tooltipData?.data != null

    /** Shows [data] by [anchorView] (the view [viewId]); [listener] hears when it is dismissed. */
    @JvmStatic
    fun showTooltip(
        activity: FragmentActivity,
        viewId: String?,
        anchorView: View?,
        data: ZTooltipDataContainer,
        listener: NitroTooltip.TooltipListener?,
        owner: LifecycleOwner?,
    ) {
        val anchor = anchorView ?: return
        if (viewId != null && data.viewId != null && viewId != data.viewId) return
        val tooltip = build(activity, anchor, data, listener)
        show(tooltip, owner)
    }

    /** Shows a basic tooltip by [anchorView]; [onDismiss] runs when it goes. */
    @JvmStatic
    fun createBasicTooltipAndShow(
        activity: FragmentActivity,
        viewId: String?,
        anchorView: View,
        data: ZTooltipDataContainer,
        onDismiss: () -> Unit,
        owner: LifecycleOwner?,
    ) {
        if (!isValidBasicTooltip(data)) return
        showTooltip(activity, viewId, anchorView, data, NitroTooltip.TooltipListener { onDismiss() }, owner)
    }

    /** Takes away the tooltip showing, if any (the page's list may then scroll freely again). */
    fun dismissSpotlight(scrollHelper: ScrollHelper?) {
        current?.dismiss()
        current = null
    }

    private fun build(activity: FragmentActivity, anchor: View, data: ZTooltipDataContainer, listener: NitroTooltip.TooltipListener?): NitroTooltip {
        val body = data.tooltipData?.data
        val content = TextView(activity).apply {
            text = (body as? TooltipDataType2)?.title?.text
            AtomicViewUtils.getColorFromData(activity, body?.bgColor)?.let { setBackgroundColor(it) }
        }
        val builder = NitroTooltip.NitroTooltipBuilder(activity)
            .anchorView(anchor)
            .contentView(content)
            .gravity(if (body?.direction == "top") Gravity.TOP else Gravity.BOTTOM)
            .showArrow(body?.showAnchor != false)
        builder.setTooltipListener(listener)
        return builder.build()
    }

    private fun show(tooltip: NitroTooltip, owner: LifecycleOwner?) {
        current?.dismiss()
        current = tooltip
        tooltip.show(Gravity.CENTER_HORIZONTAL)
        owner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                tooltip.dismiss()
                if (current === tooltip) current = null
            }
        })
    }
}
