package com.library.zomato.ordering.nitro.cart.recyclerview

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The newer special-instructions sheet; its close control takes the host activity back. */
class SpecialInstructionsBottomSheetV2 : BottomSheetDialogFragment()
