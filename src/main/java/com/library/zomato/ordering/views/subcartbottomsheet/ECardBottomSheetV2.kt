package com.library.zomato.ordering.views.subcartbottomsheet

import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The e-card bottom sheet that a server action opens (its data in the arguments). */
class ECardBottomSheetV2 : BottomSheetDialogFragment() {

    companion object {
        private const val KEY_DATA = "data"

        @JvmStatic
        fun newInstance(data: ECardBottomSheetData): ECardBottomSheetV2 = ECardBottomSheetV2().apply {
            arguments = Bundle().apply { putSerializable(KEY_DATA, data) }
        }
    }
}
