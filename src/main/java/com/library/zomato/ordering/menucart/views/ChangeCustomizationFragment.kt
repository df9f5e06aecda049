package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.menucart.repo.MenuCartRepository
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.viewmodels.ChangeCustomizationViewModel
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

    private val rvAdapter = UniversalAdapter()

    /** The sheet's state, over the menu's cart; null where the screen has no cart. */
    val viewModel: ChangeCustomizationViewModel? by lazy {
        val data = getCustomisationData() ?: return@lazy null
        get(MenuCartRepository::class.java)?.let { ChangeCustomizationViewModel(it, data) }
    }

    fun getRvAdapter(): UniversalAdapter = rvAdapter

    fun getCustomisationData(): CustomizationHelperData? = arguments?.getSerializable(ARG_DATA) as? CustomizationHelperData

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = rvAdapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel?.linesLiveData?.observe(viewLifecycleOwner) { lines -> rvAdapter.setItems(lines.map { CartOrderItemData(it) }) }
    }

    /** Closes the sheet; [keepChanges] false when the user backed out (the lines were put back, so the cart redraws). */
    fun closeSheet(keepChanges: Boolean) {
        if (!keepChanges) viewModel?.repo?.refreshCart()
        if (isAdded) dismissAllowingStateLoss()
    }

    companion object {
        private const val ARG_DATA = "customization_helper_data"

        fun newInstance(data: CustomizationHelperData): ChangeCustomizationFragment = ChangeCustomizationFragment().apply {
            arguments = Bundle().apply { putSerializable(ARG_DATA, data) }
        }
    }
}
