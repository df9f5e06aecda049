package com.zomato.library.locations.fragment

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The bottom sheet that asks the user to correct a delivery location that looks wrong. */
class LocationCorrectionPromptFragment : BottomSheetDialogFragment() {

    companion object LocationCorrectionCompanion
}
