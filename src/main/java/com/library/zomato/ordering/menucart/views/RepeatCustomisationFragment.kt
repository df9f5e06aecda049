package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.menucart.repo.MenuCartRepository
import com.library.zomato.ordering.menucart.repo.RepeatCustomisationRepository
import com.library.zomato.ordering.menucart.viewmodels.RepeatCustomisationViewModel
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment

/**
 * The sheet asking whether to repeat the last customisation of a dish ([getRepeatData]) or pick a new one;
 * [onRepeatSelected] runs when the user repeats it.
 */
class RepeatCustomisationFragment : BaseBottomSheetProviderFragment() {

    private var titleView: TextView? = null

    /** Whether the user chose to repeat the last customisation. */
    var isRepeatSelected = false
        private set

    fun getRepeatData(): CustomizationHelperData = requireArguments().getSerializable(ARG_DATA) as CustomizationHelperData

    /** The sheet's state, over the menu's cart; null where the screen has no cart. */
    val viewModel: RepeatCustomisationViewModel? by lazy {
        get(MenuCartRepository::class.java)?.let { RepeatCustomisationViewModel(RepeatCustomisationRepository(it, getRepeatData())) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).also { titleView = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshCustomisation()
        // A partly picked line is repeated by opening its customisation again, through the screen's flow.
        viewModel?.customisationLiveData?.observe(viewLifecycleOwner) { data ->
            (activity as? ChangeCustomizationFragment.Callback)?.openEditCustomisations(data)
        }
    }

    /** Shows the dish's name as the menu has it now. */
    fun refreshCustomisation() {
        val data = getRepeatData()
        titleView?.text = get(MenuCartRepository::class.java)?.menuMap?.get(data.itemId)?.name ?: data.menuName
    }

    fun onRepeatSelected() {
        isRepeatSelected = true
    }

    companion object {
        private const val ARG_DATA = "customization_helper_data"

        fun newInstance(data: CustomizationHelperData): RepeatCustomisationFragment = RepeatCustomisationFragment().apply {
            arguments = Bundle().apply { putSerializable(ARG_DATA, data) }
        }
    }
}
