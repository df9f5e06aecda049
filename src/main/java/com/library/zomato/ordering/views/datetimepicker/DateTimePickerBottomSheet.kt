package com.library.zomato.ordering.views.datetimepicker

import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.ui.lib.data.bottomsheet.DateTimePickerBottomSheetData

/** The date-and-time picker bottom sheet that a server action opens (its data in the arguments). */
class DateTimePickerBottomSheet : BottomSheetDialogFragment() {

    companion object {
        private const val KEY_DATA = "data"

        @JvmStatic
        fun newInstance(data: DateTimePickerBottomSheetData): DateTimePickerBottomSheet = DateTimePickerBottomSheet().apply {
            arguments = Bundle().apply { putSerializable(KEY_DATA, data) }
        }
    }
}
