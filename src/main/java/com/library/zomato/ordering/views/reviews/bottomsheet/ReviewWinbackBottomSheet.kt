/*
 * Renders the winback sheet as one text view with the data's title. The data travels only through
 * the arguments bundle: newInstance writes it under KEY_DATA and data reads it back.
 */
package com.library.zomato.ordering.views.reviews.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The sheet that asks a user who left a poor review to order again. */
class ReviewWinbackBottomSheet : BottomSheetDialogFragment() {

    companion object {
        private const val KEY_DATA = "data"

        @JvmStatic
        fun newInstance(data: ReviewWinbackBottomSheetData): ReviewWinbackBottomSheet = ReviewWinbackBottomSheet().apply {
            arguments = Bundle().apply { putSerializable(KEY_DATA, data) }
        }
    }

    val data: ReviewWinbackBottomSheetData?
        get() = arguments?.getSerializable(KEY_DATA) as? ReviewWinbackBottomSheetData

    /**
     * The title is null when the data or its title is missing, which leaves the view empty.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply { text = data?.let { data -> data.title?.text } }
}
