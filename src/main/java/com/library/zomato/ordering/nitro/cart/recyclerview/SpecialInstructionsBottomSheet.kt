package com.library.zomato.ordering.nitro.cart.recyclerview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.zomato.ordering.nitro.cart.instruction.OpenSpecialInstructionData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxData
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet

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

        /** Closes [sheet]. */
        @JvmStatic
        fun dismissSheet(sheet: SpecialInstructionsBottomSheet) = sheet.dismiss()
    }

    val data: OpenSpecialInstructionData?
        get() = arguments?.getSerializable(KEY_DATA) as? OpenSpecialInstructionData

    /** What the sheet's text box shows: the instructions written so far. */
    val textFieldData: TextBoxData by lazy { TextBoxData(data?.text?.let { TextData(it) }) }

    /** The sheet's field, in which the user writes the instructions. */
    lateinit var textBoxSnippet: TextBoxSnippet
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = data?.let { data -> data.title } })
            textBoxSnippet = TextBoxSnippet(context).also { it.setData(textFieldData) }
            addView(textBoxSnippet)
        }
}
