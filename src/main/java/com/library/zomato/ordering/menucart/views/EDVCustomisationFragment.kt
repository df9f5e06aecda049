package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** One page of an everyday-value meal's customisation, at [position] in its pager. */
class EDVCustomisationFragment : Fragment() {

    var adapter: UniversalAdapter? = UniversalAdapter()

    /** Gives each page of the meal its rows; the pager's pages share it. */
    var viewModel: PageItemsProvider? = null

    val position: Int
        get() = arguments?.getInt(ARG_POSITION) ?: 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = this@EDVCustomisationFragment.adapter
        }

    /** What gives a page of the meal its rows. */
    fun interface PageItemsProvider {
        fun getItems(position: Int): List<UniversalRvData>
    }

    companion object {
        private const val ARG_POSITION = "position"

        fun newInstance(position: Int): EDVCustomisationFragment = EDVCustomisationFragment().apply {
            arguments = Bundle().apply { putInt(ARG_POSITION, position) }
        }
    }
}
