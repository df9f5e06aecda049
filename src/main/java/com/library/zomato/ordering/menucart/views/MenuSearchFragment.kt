package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.viewmodels.MenuCartViewModelApi
import com.zomato.android.zcommons.baseClasses.findInParents
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * The search over the restaurant's menu, shown over the menu page; the host ([Callback]) opens it with the
 * query typed so far and hears when the search is cleared or closed.
 */
class MenuSearchFragment : Fragment() {

    /** The screen the menu search opens over. */
    interface Callback {
        fun openMenuSearchFragment(initialQuery: String?, resId: String?, openMode: String, isFromSearchTextArea: Boolean)

        fun isMenuSearchOpen(): Boolean

        fun onSearchCleared()

        fun onSearchStateChanged(active: Boolean)

        fun getSearchBar(): VSearchBar?
    }

    val adapter = UniversalAdapter()

    /** The menu's view model, from the screen the search is shown over. */
    val viewModel: MenuCartViewModelApi?
        get() = findInParents(MenuCartViewModelApi::class.java)

    val initialQuery: String?
        get() = arguments?.getString(ARG_QUERY)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = this@MenuSearchFragment.adapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? Callback)?.onSearchStateChanged(true)
    }

    override fun onDestroyView() {
        (activity as? Callback)?.onSearchStateChanged(false)
        super.onDestroyView()
    }

    companion object {
        private const val ARG_QUERY = "initial_query"
        private const val ARG_RES_ID = "res_id"

        /** Shows the results list, or hides it when [hidden], scrolled to [position]. */
        fun updateViews(fragment: MenuSearchFragment, hidden: Boolean, position: Int) {
            (fragment.view as? RecyclerView)?.apply {
                visibility = if (hidden) View.GONE else View.VISIBLE
                scrollToPosition(position)
            }
        }

        fun newInstance(initialQuery: String?, resId: String?): MenuSearchFragment = MenuSearchFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_QUERY, initialQuery)
                putString(ARG_RES_ID, resId)
            }
        }
    }
}
