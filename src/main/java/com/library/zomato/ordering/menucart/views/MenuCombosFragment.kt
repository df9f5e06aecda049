/*
 * Shows the restaurant's combos as a bottom sheet whose whole view is one vertical list fed by the
 * public adapter. The combos data travels in the fragment's arguments: newInstance writes it and
 * the data property reads it back.
 */
package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.data.MenuCombosData
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** The sheet of the restaurant's combos ([MenuCombosData]), opened from the menu. */
class MenuCombosFragment : BaseBottomSheetProviderFragment() {

    val adapter = UniversalAdapter()

    /**
     * Read again from the arguments on each access; it is null when there are no arguments, when
     * null was stored, or when the stored value is not MenuCombosData.
     */
    val data: MenuCombosData?
        get() = arguments?.getSerializable(ARG_DATA) as? MenuCombosData

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = this@MenuCombosFragment.adapter
        }

    fun dismissFragment() {
        // Skipped once the fragment is no longer added; dismissing with state loss lets the call
        // run even after the host's state has been saved.
        if (isAdded) dismissAllowingStateLoss()
    }

    companion object {
        private const val ARG_DATA = "menu_combos_data"

        fun newInstance(data: MenuCombosData?): MenuCombosFragment = MenuCombosFragment().apply {
            arguments = Bundle().apply { putSerializable(ARG_DATA, data) }
        }
    }
}
