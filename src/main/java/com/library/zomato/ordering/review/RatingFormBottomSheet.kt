package com.library.zomato.ordering.review

import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetData

/** The rating form sheet of an order; its photo row opens the photo picker, whose picks come back to this sheet. */
class RatingFormBottomSheet : BottomSheetDialogFragment() {

    companion object {
        private const val KEY_FORM_DATA = "form_data"

        /** The sheet for the server's rating form [data]. */
        @JvmStatic
        fun newInstance(data: GenericFormBottomSheetData): RatingFormBottomSheet = RatingFormBottomSheet().apply {
            arguments = Bundle().apply { putSerializable(KEY_FORM_DATA, data) }
        }
    }
}
