package com.daldelia.quickdelivery.ui.screens.pdp.views

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** A product's details page shown as a bottom sheet; its close button dismisses it. */
class PDPBottomSheetFragment : BottomSheetDialogFragment()
