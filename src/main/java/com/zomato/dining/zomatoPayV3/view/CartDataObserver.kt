/*
 * Applies one part of the pay cart's page data to the screen's views, chosen by the kind fixed at
 * construction. The observed value is cast to the type its kind expects, so an observer must be
 * attached to data of that type. Each update looks the views up again in the fragment's current
 * view, and the safe calls skip any view the layout lacks.
 */
package com.zomato.dining.zomatoPayV3.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.viewholders.cart.ActionClickListener2
import com.zomato.dining.zomatoPayV3.data.ZomatoPayV3CartPageResponse
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.zdatakit.utils.Utils

/**
 * The pay cart screen's page data; [kind] picks it: 0 the paid bill's action, 1 the ribbon, 2 the
 * pay button (a tap pays: ActionClickListener2 kind 26), 3 the payment's progress starting, 4 the
 * saved-card (no CVV) flow opening.
 */
class CartDataObserver(private val kind: Int, private val fragment: Fragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // Updates that arrive while the fragment has no view are dropped, not queued.
        val root = fragment.view ?: return
        when (kind) {
            // A null action does nothing; otherwise the fragment's arguments go along with the
            // action.
            0 -> (value as ActionItemData?)?.let { Utils.handleAction(fragment.context, it, fragment.arguments) }
            1 -> {
                // A null ribbon clears both texts instead of leaving the old ones.
                val ribbon = value as ZomatoPayV3CartPageResponse.RibbonData?
                root.findViewById<TextView>(R.id.ribbonTopTextView)?.text = ribbon?.topTitle?.text
                root.findViewById<TextView>(R.id.ribbonTextView)?.text = ribbon?.title?.text
                AtomicViewUtils.loadImage(root.findViewById<ImageView>(R.id.ribbonImage), ribbon?.image)
            }
            2 -> {
                val button = root.findViewById<ZButtonWithLoader>(R.id.buttonWithLoader)
                ZButtonWithLoader.setButtonData(button, value as ButtonData?)
                // Null data hides the button rather than leaving a stale one shown.
                button?.visibility = if (value == null) View.GONE else View.VISIBLE
                // The listener is rebuilt with each new value, so a tap acts on the latest button
                // data.
                button?.setOnClickListener(ActionClickListener2(26, fragment, value))
            }
            // Only a non-null value swaps the bottom bar for the progress animation; null leaves
            // both views as they are.
            3 -> if (value != null) {
                root.findViewById<View>(R.id.payBillAnimContainer)?.visibility = View.VISIBLE
                root.findViewById<View>(R.id.bottomContainer)?.visibility = View.GONE
            }
            // Anything but exactly true, null included, hides the saved-card container.
            4 -> root.findViewById<View>(R.id.no_cvv_flow_container)?.visibility = if (value == true) View.VISIBLE else View.GONE
        }
    }
}
