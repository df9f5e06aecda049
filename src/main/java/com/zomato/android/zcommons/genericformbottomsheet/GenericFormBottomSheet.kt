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

    /** What the sheet asks of the screen that opened it: to load the form again (e.g. after a submit). */
    interface Interaction {
        fun refreshGenericFormSheet()
    }

    /** The form's side that its host's form items and the add-photos interaction go to. */
    interface FormDataInteraction {
        fun onAddPhotosInteraction()
    }
}
