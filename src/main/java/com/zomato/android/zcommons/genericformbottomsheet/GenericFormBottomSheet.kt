package com.zomato.android.zcommons.genericformbottomsheet

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** A server-driven form in a bottom sheet; its submit button runs [onSubmit]. */
class GenericFormBottomSheet : BottomSheetDialogFragment() {

    var onSubmit: (() -> Unit)? = null

    fun onSubmitClicked() {
        onSubmit?.invoke()
    }

    /** The form's side that a result its host received (e.g. from a picker it opened) is handed back to. */
    interface FormResultInteraction {
        fun onFormResult(context: Context)
    }

    /** The form's side that its host's form items and the add-photos interaction go to. */
    interface FormDataInteraction {
        fun onAddPhotosInteraction()
    }
}
