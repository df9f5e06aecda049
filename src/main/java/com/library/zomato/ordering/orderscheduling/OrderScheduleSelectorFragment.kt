package com.library.zomato.ordering.orderscheduling

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.Serializable

/**
 * The sheet where the user picks when the order is delivered: now or one of the [InitModel.slots];
 * the pick is handed to the [Callback] the host set.
 */
class OrderScheduleSelectorFragment : BottomSheetDialogFragment() {

    class InitModel(
        val slots: List<String> = emptyList(),
        var selectedSlot: String? = null
    ) : Serializable

    interface Callback {
        fun onScheduleSelected(slot: String?)
    }

    /** What the menu's view model hands the sheet: told of the pick like any [Callback]. */
    interface ScheduleSelectionListener : Callback

    var callback: Callback? = null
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

    /** Checks the slot the model holds as selected. */
    fun updateSelectorState() {
        val index = initModel?.slots?.indexOf(initModel?.selectedSlot) ?: -1
        if (index >= 0) radioGroup?.check(index + 1)
    }

    companion object {
        private const val KEY_INIT_MODEL = "init_model"

        fun newInstance(initModel: InitModel, callback: Callback?): OrderScheduleSelectorFragment =
            OrderScheduleSelectorFragment().apply {
                arguments = Bundle().apply { putSerializable(KEY_INIT_MODEL, initModel) }
                this.callback = callback
            }
    }
}
