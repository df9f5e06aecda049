/*
 * Shows the title of the resolution data in a single text view. newInstance stores the data in the
 * fragment arguments under KEY_DATA, and data reads it back from there, also after the fragment is
 * recreated.
 */
package com.library.zomato.ordering.views.reviews.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The sheet offering a resolution for a poor review of an order. */
class ReviewResolutionBottomSheet : BottomSheetDialogFragment() {

    companion object {
        private const val KEY_DATA = "data"

        @JvmStatic
        fun newInstance(data: ReviewResolutionBottomSheetData): ReviewResolutionBottomSheet = ReviewResolutionBottomSheet().apply {
            arguments = Bundle().apply { putSerializable(KEY_DATA, data) }
        }
    }

    /**
     * A missing argument or a value of another type gives null, and the view then shows no text.
     */
    val data: ReviewResolutionBottomSheetData?
        get() = arguments?.getSerializable(KEY_DATA) as? ReviewResolutionBottomSheetData

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply { text = data?.let { data -> data.title?.text } }
}
