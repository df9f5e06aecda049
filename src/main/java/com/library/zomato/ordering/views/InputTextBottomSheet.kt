package com.library.zomato.ordering.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.ui.atomiclib.data.inputtext.ZInputTypeData
import com.zomato.ui.lib.data.action.InputBottomSheetData

/** A sheet that asks for a line of text under its title, with the field's hint from the data. */
class InputTextBottomSheet : BottomSheetDialogFragment() {

    companion object {
        private const val KEY_DATA = "data"

        @JvmStatic
        fun showSheet(manager: FragmentManager, data: InputBottomSheetData) {
            InputTextBottomSheet().apply { arguments = Bundle().apply { putSerializable(KEY_DATA, data) } }
                .show(manager, "InputTextBottomSheet")
        }
    }

    /** The sheet's field and the text typed into it ([snippetData]). */
    class InputViewHolder(val field: EditText, val snippetData: ZInputTypeData = ZInputTypeData())

    /** What the sheet asks for: its title, the field's hint and its bottom button. */
    val data: InputBottomSheetData?
        get() = arguments?.getSerializable(KEY_DATA) as? InputBottomSheetData

    /** The most of the screen's height the sheet takes. */
    val heightRatio: Float = 0.6f

    var inputViewHolder: InputViewHolder? = null
        private set

    /** Shows a progress bar over the sheet while its button's call runs. */
    var overlay: BaseNitroOverlay? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val field = EditText(requireContext()).apply { hint = data?.placeholder?.text }
        val holder = InputViewHolder(field).also { inputViewHolder = it }
        field.doAfterTextChanged { holder.snippetData.text = it?.toString() }
        return FrameLayout(requireContext()).apply {
            addView(LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                addView(TextView(context).apply { text = data?.title?.text })
                addView(field)
            })
            addView(BaseNitroOverlay(context).also { this@InputTextBottomSheet.overlay = it })
        }
    }
}
