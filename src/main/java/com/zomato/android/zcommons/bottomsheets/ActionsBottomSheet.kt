/*
 * Builds its layout in code rather than inflating one: onCreateView reads the argument once,
 * stacks the views vertically, and hands each tap to CrystalActionHandler with the action-item
 * resolver flow before closing.
 */
package com.zomato.android.zcommons.bottomsheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.zomato.ordering.utils.CrystalActionHandler
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.data.action.NextPageActionSheetData

/**
 * A sheet of actions (the NextPageActionSheetData in its "model_data" argument): its title and a
 * button per action; a tap runs the button's action and closes the sheet.
 */
class ActionsBottomSheet : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // With no arguments, or an argument of another type, data is null: the title view gets
        // null and no buttons are added.
        val data = arguments?.getSerializable("model_data") as? NextPageActionSheetData
        return LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(ZTextView(context).apply { setData(data?.title) })
            data?.actions.orEmpty().forEach { button ->
                addView(ZButton(context).apply {
                    setButtonData(button)
                    setOnClickListener {
                        // The action runs before dismiss, while the sheet is still attached and
                        // activity is set.
                        CrystalActionHandler.performAction(button.clickAction, activity, flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)
                        dismiss()
                    }
                })
            }
        }
    }
}
