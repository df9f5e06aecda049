package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** One page of an everyday-value meal's customisation, at [position] in its pager. */
class EDVCustomisationFragment : Fragment() {

    var adapter: UniversalAdapter? = UniversalAdapter()

    val position: Int
        get() = arguments?.getInt(ARG_POSITION) ?: 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = this@EDVCustomisationFragment.adapter
        }

    companion object {
        private const val ARG_POSITION = "position"

        fun newInstance(position: Int): EDVCustomisationFragment = EDVCustomisationFragment().apply {
            arguments = Bundle().apply { putInt(ARG_POSITION, position) }
        }
    }
}
