package com.library.zomato.ordering.review

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The rating form sheet of an order; its photo row opens the photo picker, whose picks come back to this sheet. */
class RatingFormBottomSheet : BottomSheetDialogFragment()
