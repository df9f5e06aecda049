package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.menucart.repo.MenuCartRepository
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * The customisation sheet of a dish picked from the home search: the dish's customisation from the
 * restaurant's menu; [refreshCustomisation] reloads it once the menu has changed.
 */
class HomeSearchMenuItemCustomizationFragment : BaseBottomSheetProviderFragment() {

    val adapter = UniversalAdapter()

    /** The name of the dish the sheet customises, as the menu has it now. */
    var itemName: String? = null
        private set

    fun getCustomisationData(): CustomizationHelperData? = arguments?.getSerializable(ARG_DATA) as? CustomizationHelperData

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = this@HomeSearchMenuItemCustomizationFragment.adapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshCustomisation()
    }

    /** Reads the dish again from the restaurant's menu. */
    fun refreshCustomisation() {
        val itemId = getCustomisationData()?.itemId ?: return
        itemName = get(MenuCartRepository::class.java)?.menuMap?.get(itemId)?.name
    }

    companion object {
        private const val ARG_DATA = "customization_helper_data"

        fun newInstance(data: CustomizationHelperData): HomeSearchMenuItemCustomizationFragment =
            HomeSearchMenuItemCustomizationFragment().apply { arguments = Bundle().apply { putSerializable(ARG_DATA, data) } }
    }
}
