package com.zomato.android.zcommons.genericformbottomsheet

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** A server-driven form in a bottom sheet; its submit button runs [onSubmit]. */
class GenericFormBottomSheet : BottomSheetDialogFragment() {

    var onSubmit: (() -> Unit)? = null

    fun onSubmitClicked() {
        onSubmit?.invoke()
    }
}
