package com.zomato.android.zcommons.genericformbottomsheet

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet

/** A server-driven form in a bottom sheet; its submit button runs [onSubmit]. */
class GenericFormBottomSheet : BaseGenericBottomSheet() {

    var onSubmit: (() -> Unit)? = null

    /** The sheet's close button. */
    val crossButton: View
        get() = crossButtonContainer

    /** The list of the form's rows. */
    fun getRecyclerView(): RecyclerView = getContentContainer()

    fun onSubmitClicked() {
        onSubmit?.invoke()
    }

    /** The space (px) kept under the sheet's bottom buttons. */
    fun bottomPadding(): Int = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)

    /** Keeps [bottomPadding] px under the row of bottom buttons in the sheet's [view], then sizes the sheet again. */
    fun applyButtonsLayout(view: View, bottomPadding: Int) {
        val row = view.findViewById<View>(R.id.horizontal_buttons_layout) ?: return
        row.setPadding(row.paddingLeft, row.paddingTop, row.paddingRight, bottomPadding)
        onBottomButtonsUpdated()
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
