package com.application.zomato.feedingindia.cartPage.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A screen's list rows, handed to the list on [fragment]'s view; [kind] picks the screen:
 * 5 the dine-in pay cart (its rows replace the list's).
 */
class ListItemsObserver(
    private val kind: Int,
    private val viewModel: Any?,
    private val fragment: Fragment
) : Observer<List<UniversalRvData>?> {
    override fun onChanged(value: List<UniversalRvData>?) {
        val recyclerView = fragment.view?.findViewById<RecyclerView>(R.id.recyclerView) ?: return
        when (kind) {
            5 -> (recyclerView.adapter as? UniversalAdapter)?.submitItems(value)
        }
    }
}
