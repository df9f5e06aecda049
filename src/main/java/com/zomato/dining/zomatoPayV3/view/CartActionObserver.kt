package com.zomato.dining.zomatoPayV3.view

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader

/**
 * The pay cart screen's actions; [kind] picks it: 0 close the saved-card (no CVV) flow, 1 the pay
 * button's loader, 2 the tooltip, 3 scroll the list to a row, 4 open the payments page for a result.
 */
class CartActionObserver(private val kind: Int, private val fragment: Fragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val root = fragment.view ?: return
        when (kind) {
            0 -> if (value == true) root.findViewById<View>(R.id.no_cvv_flow_container)?.visibility = View.GONE
            1 -> root.findViewById<ZButtonWithLoader>(R.id.buttonWithLoader)?.setLoadingState(value == true)
            2 -> root.findViewById<View>(R.id.tooltip_snippet_type_2)?.apply {
                contentDescription = value as String?
                visibility = if (value == null) View.GONE else View.VISIBLE
            }
            3 -> (value as? Int)?.let { root.findViewById<RecyclerView>(R.id.recyclerView)?.smoothScrollToPosition(it) }
            4 -> {
                val (intent, requestCode) = value as Pair<*, *>
                if (fragment.isAdded) fragment.startActivityForResult(intent as Intent, (requestCode as Number).toInt())
            }
        }
    }
}
