package com.library.zomato.ordering.nitro.cart.recyclerview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.zomato.ordering.nitro.cart.instruction.OpenSpecialInstructionData

/** The sheet in which the user writes cooking or delivery instructions. */
class SpecialInstructionsBottomSheet : BottomSheetDialogFragment() {

    companion object {
        private const val KEY_DATA = "data"

        @JvmStatic
        fun newInstance(data: OpenSpecialInstructionData): SpecialInstructionsBottomSheet = SpecialInstructionsBottomSheet().apply {
            arguments = Bundle().apply { putSerializable(KEY_DATA, data) }
        }

        /** The sheet's action button closes it. */
        @JvmStatic
        fun onActionButtonClicked(sheet: SpecialInstructionsBottomSheet) = sheet.dismiss()
    }

    val data: OpenSpecialInstructionData?
        get() = arguments?.getSerializable(KEY_DATA) as? OpenSpecialInstructionData

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply { text = data?.let { data -> data.title } }
}
