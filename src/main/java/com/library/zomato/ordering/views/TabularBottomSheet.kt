/*
 * Shows the title of a TabularBottomSheetData as the sheet's only view. The data travels in the
 * fragment's arguments, set by newInstance, and is read back from them on each access.
 */
package com.library.zomato.ordering.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.zomato.ordering.data.tableBottomSheet.TabularBottomSheetData

/** A sheet that shows a table (e.g. a bill's breakup) under its title. */
class TabularBottomSheet : BottomSheetDialogFragment() {

    companion object {
        private const val KEY_DATA = "data"

        @JvmStatic
        fun newInstance(data: TabularBottomSheetData): TabularBottomSheet = TabularBottomSheet().apply {
            // Keeping the data in arguments lets it survive the fragment being recreated by the
            // system.
            arguments = Bundle().apply { putSerializable(KEY_DATA, data) }
        }
    }

    /**
     * This is null when there are no arguments or the stored value is of another type.
     */
    val data: TabularBottomSheetData?
        get() = arguments?.getSerializable(KEY_DATA) as? TabularBottomSheetData

    /**
     * Only the title text is shown, and missing data or a missing title leaves the view empty.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply { text = data?.let { data -> data.title?.text } }
}
