package com.library.zomato.ordering.nitro.cart.recyclerview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.zomato.ordering.nitro.cart.instruction.OpenSpecialInstructionData
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxData
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet

/**
 * The newer special-instructions sheet: the user writes the instructions in its text box; submitting hands them,
 * with the postback params the sheet opened with, to [submitListener] and [instructionsCallback], and [viewModel]
 * keeps them for the next orders. Its close control takes the host activity back.
 */
class SpecialInstructionsBottomSheetV2 : BottomSheetDialogFragment() {

    /** Hears the written instructions: their text, and the same by field. */
    interface InstructionsCallback {
        fun onInstructionTextUpdated(text: String)
        fun onInstructionDataUpdated(data: HashMap<String, String>)
    }

    /** Sends the instructions on, with the sheet's postback params. */
    interface SubmitListener {
        fun submitInstructions(text: String, postbackParams: String?, data: HashMap<String, String>)
    }

    /** Keeps the instructions for the restaurant's next orders. */
    interface InstructionsViewModel {
        fun saveInstructions(text: String)
    }

    var viewModel: InstructionsViewModel? = null
    var instructionsCallback: InstructionsCallback? = null
    var submitListener: SubmitListener? = null

    /** What the sheet opened with: its title, hint, the instructions so far and the postback params. */
    val instructionsData: OpenSpecialInstructionData?
        get() = arguments?.getSerializable(KEY_DATA) as? OpenSpecialInstructionData

    private var textBox: TextBoxSnippet? = null

    /** The sheet's content, and the height the sheet opens at: [HEIGHT_RATIO] of the screen. */
    val contentContainerLayout: View?
        get() = textBox
    val dialogHeight: Int
        get() = (ViewUtils.getScreenHeight() * HEIGHT_RATIO).toInt()

    /** The instructions as written now (trimmed); before the sheet shows, those it opened with. */
    val instructionText: String
        get() = textBox?.inputField?.inputEditText?.text?.toString()?.trim() ?: instructionsData?.text.orEmpty()

    /** The instructions by field: the text under "instruction". */
    val instructionDataMap: HashMap<String, String>
        get() = hashMapOf(KEY_INSTRUCTION to instructionText)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextBoxSnippet(inflater.context).also {
            it.setData(TextBoxData(instructionsData?.text?.let { text -> TextData(text) }))
            textBox = it
        }

    /** Sends the instructions to [submitListener] and [instructionsCallback], saves them via [viewModel], and closes the sheet. */
    fun submitInstructions() {
        submitListener?.submitInstructions(instructionText, instructionsData?.postbackParams, instructionDataMap)
        instructionsCallback?.onInstructionTextUpdated(instructionText)
        instructionsCallback?.onInstructionDataUpdated(instructionDataMap)
        viewModel?.saveInstructions(instructionText)
        dismissFragment()
    }

    fun dismissFragment() {
        if (isAdded) dismissAllowingStateLoss()
    }

    companion object {
        private const val KEY_DATA = "data"
        private const val KEY_INSTRUCTION = "instruction"
        const val HEIGHT_RATIO = 0.6f

        /** The sheet holding [view] opens at [height]. */
        @JvmStatic
        fun updateBottomSheetHeight(view: View, height: Int) {
            BottomSheetBehavior.from(view.parent as View).peekHeight = height
        }
    }
}
