package com.zomato.library.locations.utils

import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.zomato.ui.atomiclib.data.tooltip.TooltipDataType2
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.utils.ScrollHelper
import com.zomato.ui.lib.utils.Tooltip
import com.zomato.ui.lib.utils.TooltipSnippet

/**
 * Shows the server's tooltips by their anchor views, one at a time: a new tooltip replaces the
 * one showing, and a tooltip goes when the screen (or fragment) that asked for it is destroyed.
 * The listener hears when it is shown and when it closes, and may refuse tooltips altogether.
 */
object TooltipManager {

    private var current: Tooltip? = null

    /** A basic tooltip has a body to show. */
    @JvmStatic
    fun isValidBasicTooltip(data: ZTooltipDataContainer?): Boolean = data?.tooltipData?.data != null

    /** Shows [data] below [anchorView] (the view [viewId], when the data names one). */
    @JvmStatic
    fun showTooltip(
        activity: FragmentActivity,
        viewId: String?,
        anchorView: View?,
        data: ZTooltipDataContainer,
        listener: TooltipSnippet.TooltipListener?,
        owner: LifecycleOwner?,
    ) {
        val anchor = anchorView ?: return
        if (listener?.isEnabled() == false) return
        if (viewId != null && data.viewId != null && viewId != data.viewId) return
        if (anchor.windowToken == null || activity.isFinishing) return
        val body = data.tooltipData?.data
        val content = TextView(activity).apply {
            text = (body as? TooltipDataType2)?.title?.text
            AtomicViewUtils.getColorFromData(activity, body?.bgColor)?.let { setBackgroundColor(it) }
        }
        val popup = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false).apply {
            isOutsideTouchable = true
        }
        val tooltip = Tooltip(popup)
        val observer = object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                if (tooltip.isShowing()) tooltip.dismiss()
            }
        }
        popup.setOnDismissListener {
            if (current === tooltip) current = null
            owner?.lifecycle?.removeObserver(observer)
            listener?.onClose()
        }
        current?.dismiss()
        current = tooltip
        popup.showAsDropDown(anchor)
        listener?.onTooltipShown(tooltip)
        owner?.lifecycle?.addObserver(observer)
    }

    /** Shows a basic tooltip by [anchorView]; [onDismiss] runs when it closes. */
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
        showTooltip(activity, viewId, anchorView, data, object : TooltipSnippet.TooltipListener {
            override fun onClose() = onDismiss()
        }, owner)
    }

    /** Takes away the tooltip showing, if any, so the page can scroll freely again. */
    fun dismissSpotlight(scrollHelper: ScrollHelper?) {
        current?.dismiss()
        current = null
    }
}
