package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.databinding.FragmentChooseSidesBinding
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData
import com.library.zomato.ordering.menucart.viewmodels.MenuViewModel
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * The sheet to pick the sides of a dish; the dish is the [CustomizationHelperData] it opens with, and the
 * host ([Callback]) hears which header it shows.
 */
class ChooseSidesFragment : BaseBottomSheetProviderFragment() {

    /** The screen that opens the sides sheet. */
    interface Callback {
        fun openSidesCustomisation(customizationHelperData: CustomizationHelperData)

        fun isChooseSidesOpen(): Boolean

        fun onCustomisationHeaderChanged(headerData: MenuCustomisationHeaderData?)
    }

    var adapter: UniversalAdapter? = UniversalAdapter()

    /** The menu's view model, which the host hands out. */
    val viewModel: MenuViewModel?
        get() = get(MenuViewModel::class.java)

    /** The ids of the sides the user picked. */
    val selectedSides = LinkedHashSet<String>()

    fun hasSelectedSides(): Boolean = selectedSides.isNotEmpty()

    fun getCustomisationData(): CustomizationHelperData? = arguments?.getSerializable(ARG_DATA) as? CustomizationHelperData

    /** The sheet's layout (fragment_choose_sides): the sides listed under its cross, which closes the sheet. */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentChooseSidesBinding.inflate(inflater, container, false)
        binding.recyclerView.layoutManager = LinearLayoutManager(inflater.context)
        binding.recyclerView.adapter = adapter
        binding.crossButton.setOnClickListener { dismissAllowingStateLoss() }
        return binding.root
    }

    companion object {
        private const val ARG_DATA = "customization_helper_data"

        fun newInstance(data: CustomizationHelperData): ChooseSidesFragment = ChooseSidesFragment().apply {
            arguments = Bundle().apply { putSerializable(ARG_DATA, data) }
        }
    }
}
