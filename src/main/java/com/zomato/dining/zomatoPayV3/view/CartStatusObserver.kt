/*
 * Maps pay cart status updates onto the screen by kind, casting each observed value to the type
 * its kind expects. Kinds 2 and 3 call back into the view model obtained through payCartViewModel,
 * so that view model must already exist. The other kinds only change views or show toasts.
 */
package com.zomato.dining.zomatoPayV3.view

import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.dining.zomatoPayV3.data.ZPayV3AnimationActionData

/**
 * The pay cart screen's status; [kind] picks it: 0 the payment failed, 1 the page overlay, 2 fetch
 * the cart again, 3 the pay button's animated action, 4 a toast, 5 the refresh loader.
 */
class CartStatusObserver(private val kind: Int, private val fragment: Fragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // The view model calls in kinds 2 and 3 also wait for a view.
        val root = fragment.view ?: return
        when (kind) {
            // On failure, the processing text is swapped for the failure view; an empty or null
            // message shows no toast.
            0 -> {
                root.findViewById<View>(R.id.processingPaymentText)?.visibility = View.GONE
                root.findViewById<View>(R.id.pg_failure)?.visibility = View.VISIBLE
                (value as String?)?.takeIf { it.isNotEmpty() }?.let { Toast.makeText(root.context, it, Toast.LENGTH_SHORT).show() }
            }
            1 -> root.findViewById<BaseNitroOverlay>(R.id.nitroOverlay)?.apply {
                val data = value as NitroOverlayData?
                setItem(data)
                // Hidden both when there is no data and for OVERLAY_TYPE_NONE, the type that
                // GamificationUtils.getOverlayData sets.
                visibility = if (data == null || data.overlayType == NitroOverlayData.OVERLAY_TYPE_NONE) View.GONE else View.VISIBLE
            }
            // Only true reloads the cart; false or null leaves it as it is.
            2 -> if (value == true) fragment.payCartViewModel().loadCart()
            3 -> fragment.payCartViewModel().onAnimationAction(value as ZPayV3AnimationActionData?)
            4 -> (value as String?)?.takeIf { it.isNotEmpty() }?.let { Toast.makeText(root.context, it, Toast.LENGTH_SHORT).show() }
            5 -> root.findViewById<View>(R.id.refreshProgressContainer)?.visibility = if (value == true) View.VISIBLE else View.GONE
        }
    }
}
