/*
 * Keeps its GenericBottomSheetData in the fragment arguments, which the framework restores on
 * recreation, so instances should come from newInstance. The view is a single TextView with the
 * header title, empty when the data or title is missing.
 */
package com.zomato.crystal.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData

/** The sheet in which the user rates the order's rider, opened from the tracking page. */
class RiderRatingBottomSheet : BottomSheetDialogFragment() {

    companion object {
        private const val KEY_DATA = "data"

        @JvmStatic
        fun newInstance(data: GenericBottomSheetData): RiderRatingBottomSheet = RiderRatingBottomSheet().apply {
            arguments = Bundle().apply { putSerializable(KEY_DATA, data) }
        }
    }

    /**
     * This is read from the arguments on each access; a missing or differently typed value gives
     * null.
     */
    val data: GenericBottomSheetData?
        get() = arguments?.getSerializable(KEY_DATA) as? GenericBottomSheetData

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply { text = data?.let { data -> data.header?.title?.text } }
}
