package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.zomato.ordering.menucart.rv.data.customisation.StepperCustomisationStripData
import com.library.zomato.ordering.menucart.viewmodels.MenuCustomisationViewModel

/** The mini cart sheet of an item's add-ons: each update adds an add-on's strip or takes one away by item id. */
class MiniCartSheetFragment : BottomSheetDialogFragment() {

    /** An add-on's strip ([stripData]) to show for [itemId], or, without one, the add-on to take away; [showFab] shows the cart button. */
    data class MiniCartUpdateItemData(
        val stripData: StepperCustomisationStripData? = null,
        val itemId: String? = null,
        val showFab: Boolean = false,
    )

    /** The customisation sheet whose add-on updates this sheet follows. */
    var viewModel: MenuCustomisationViewModel? = null

    /** The add-ons the sheet lists, one strip each. */
    val strips = ArrayList<StepperCustomisationStripData>()

    private var list: LinearLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }.also { list = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()
    }

    /** Closes the sheet; it may already be past its saved state. */
    fun dismissSheet() = dismissAllowingStateLoss()

    /** Follows [viewModel]'s add-on updates: a strip replaces the add-on's strip (or joins), none takes it away. */
    fun setupObservers() {
        viewModel?.miniCartUpdateLiveData?.observe(viewLifecycleOwner) { update ->
            val data = update as? MiniCartUpdateItemData ?: return@observe
            strips.removeAll { it.menuItem.id == data.itemId }
            data.stripData?.let { strips.add(it) }
            list?.let { list ->
                list.removeAllViews()
                strips.forEach { strip -> list.addView(TextView(list.context).apply { text = strip.menuItem.name }) }
            }
        }
    }
}
