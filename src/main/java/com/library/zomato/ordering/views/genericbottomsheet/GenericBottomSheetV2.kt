package com.library.zomato.ordering.views.genericbottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData

/** A server-driven sheet: a header over the snippets the server sends, with bottom buttons. */
class GenericBottomSheetV2 : BottomSheetDialogFragment() {

    companion object {
        private const val KEY_DATA = "data"

        @JvmStatic
        fun newInstance(data: GenericBottomSheetData): GenericBottomSheetV2 = GenericBottomSheetV2().apply {
            arguments = Bundle().apply { putSerializable(KEY_DATA, data) }
        }
    }

    val data: GenericBottomSheetData?
        get() = arguments?.getSerializable(KEY_DATA) as? GenericBottomSheetData

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply { text = data?.let { data -> data.header?.title?.text } }
}
