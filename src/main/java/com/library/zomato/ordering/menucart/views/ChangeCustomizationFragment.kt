package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.data.CustomizationHelperData
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * The sheet that lists the cart lines of one dish (its customisations) to change, repeat or remove them;
 * the dish is the [CustomizationHelperData] it opens with, and its host ([Callback]) opens the next sheet.
 */
class ChangeCustomizationFragment : BaseBottomSheetProviderFragment() {

    /** The screen that opens the customisation flow's sheets. */
    interface Callback {
        fun openEditCustomisations(customizationHelperData: CustomizationHelperData)

        /** Closes the flow's sheet; true when one was open. */
        fun closeCustomisationFlow(): Boolean
    }

    /** The sheet's view model, given by the screen that opens it. */
    var viewModel: SheetViewModel? = null

    interface SheetViewModel {
        /** Applies the customisation [data] chosen for the sheet's dish while it is open. */
        fun applyCustomization(data: CustomizationHelperData)
    }

    private val rvAdapter = UniversalAdapter()

    fun getRvAdapter(): UniversalAdapter = rvAdapter

    fun getCustomisationData(): CustomizationHelperData? = arguments?.getSerializable(ARG_DATA) as? CustomizationHelperData

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = rvAdapter
        }

    companion object {
        private const val ARG_DATA = "customization_helper_data"

        fun newInstance(data: CustomizationHelperData): ChangeCustomizationFragment = ChangeCustomizationFragment().apply {
            arguments = Bundle().apply { putSerializable(ARG_DATA, data) }
        }
    }
}
