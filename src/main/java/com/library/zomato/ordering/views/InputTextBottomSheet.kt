package com.library.zomato.ordering.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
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

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val data = arguments?.getSerializable(KEY_DATA) as? InputBottomSheetData
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = data?.title?.text })
            addView(EditText(context).apply { hint = data?.placeholder?.text })
        }
    }
}
