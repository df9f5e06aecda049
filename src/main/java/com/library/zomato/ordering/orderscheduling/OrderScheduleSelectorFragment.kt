package com.library.zomato.ordering.orderscheduling

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.zomato.ordering.data.OrderItem
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.navigation.ZTabsLayout
import java.io.Serializable

/**
 * The sheet where the user picks when the order is delivered: now or one of the [InitModel.slots];
 * the pick is handed to the [Callback] the host set.
 */
class OrderScheduleSelectorFragment : BottomSheetDialogFragment() {

    class InitModel(
        val slots: List<String> = emptyList(),
        var selectedSlot: String? = null
    ) : Serializable {
        /** The screen the sheet is opened from. */
        var entryPoint: OrderScheduleSelectorFragment.Companion.EntryPoint? = null
        /** The call that fetches the slots to pick from. */
        var apiCallActionData: ApiCallActionData? = null
        /** The cart's items when the sheet opens. */
        var cartItems: List<OrderItem>? = null

        constructor(entryPoint: OrderScheduleSelectorFragment.Companion.EntryPoint?, apiCallActionData: ApiCallActionData?, cartItems: List<OrderItem>?) : this() {
            this.entryPoint = entryPoint
            this.apiCallActionData = apiCallActionData
            this.cartItems = cartItems
        }
    }

    interface Callback {
        fun onScheduleSelected(slot: String?)
    }

    /** What the menu's view model hands the sheet: told of the pick like any [Callback]. */
    interface ScheduleSelectionListener : Callback

    /** A screen's listener: told of the picked slot, and of a button of the sheet that was tapped. */
    interface ScheduleSelectorListener : Callback {
        fun onSlotSelected(s: String?)
        fun onButtonClicked(actionData: ActionItemData)
        override fun onScheduleSelected(slot: String?) = onSlotSelected(slot)
    }

    var callback: Callback? = null

    /** The day tabs, while the sheet shows days to pick from. */
    var tabsLayout: ZTabsLayout? = null
    private var radioGroup: RadioGroup? = null
    private val initModel: InitModel?
        get() = arguments?.getSerializable(KEY_INIT_MODEL) as? InitModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val group = RadioGroup(inflater.context)
        radioGroup = group
        initModel?.slots?.forEachIndexed { index, slot ->
            group.addView(RadioButton(inflater.context).apply {
                id = index + 1
                text = slot
            })
        }
        group.setOnCheckedChangeListener { _, checkedId ->
            val slot = initModel?.slots?.getOrNull(checkedId - 1)
            initModel?.selectedSlot = slot
            callback?.onScheduleSelected(slot)
        }
        updateSelectorState()
        return group
    }

    /** A button of the sheet was tapped: its action goes to a listener that hears buttons. */
    fun processButtonClickAction(buttonData: ButtonData) {
        buttonData.clickAction?.let { (callback as? ScheduleSelectorListener)?.onButtonClicked(it) }
    }

    /** Checks the slot the model holds as selected. */
    fun updateSelectorState() {
        val index = initModel?.slots?.indexOf(initModel?.selectedSlot) ?: -1
        if (index >= 0) radioGroup?.check(index + 1)
    }

    /**
     * Shows [pages] in [adapter] and one tab a page, titled by the page; the picked day's tab is selected and
     * scrolled to, [positionOffset] of the way on to the next tab.
     */
    fun updateTabs(adapter: OrderSchedulePagerAdapter, pages: ArrayList<OrderSchedulingPagePayload>, positionOffset: Float?) {
        adapter.updatePages(pages)
        val tabs = tabsLayout ?: return
        tabs.removeAllTabs()
        pages.forEach { tabs.addTab(tabs.newTab().setText(it.title)) }
        val selected = pages.indexOfFirst { it.isSelected }.coerceAtLeast(0)
        if (selected < pages.size) {
            tabs.getTabAt(selected)?.select()
            tabs.setScrollPosition(selected, positionOffset ?: 0f, true)
        }
    }

    companion object {
        private const val KEY_INIT_MODEL = "init_model"

        /** The screen the sheet is opened from. */
        enum class EntryPoint { TYPE_MENU }

        fun newInstance(initModel: InitModel, callback: Callback?): OrderScheduleSelectorFragment =
            OrderScheduleSelectorFragment().apply {
                arguments = Bundle().apply { putSerializable(KEY_INIT_MODEL, initModel) }
                this.callback = callback
            }
    }
}
