package com.daldelia.quickdelivery.ui.screens.print.views.uploadfilebottomsheet

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Picks where the file to print comes from; its close button dismisses it. */
class UploadFileBottomSheetFragment : BottomSheetDialogFragment()
