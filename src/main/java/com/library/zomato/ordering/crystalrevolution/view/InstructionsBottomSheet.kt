package com.library.zomato.ordering.crystalrevolution.view

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.crystal.data.InstructionData
import java.io.Serializable

/**
 * The order-tracking page's sheet where the user writes delivery instructions; on save the entered
 * ones go to [callback] with the sheet's type.
 */
class InstructionsBottomSheet : BottomSheetDialogFragment() {

    class InitModel(val bottomSheetType: String? = null) : Serializable

    interface Callback {
        fun onInstructionsSelected(sheetType: String, instructions: ArrayList<InstructionData>)
    }

    var callback: Callback? = null

    /** The instruction entered for each instruction id. */
    val instructions: LinkedHashMap<String, InstructionData?> = LinkedHashMap()
}
