/*
 * Builds an alert dialog whose message and single positive button text are read from the
 * fragment's arguments, which newInstance stores; a tap on the button calls the listener if one is
 * set.
 */
package com.library.zomato.ordering.menucart.views

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/** A dialog with one action button; [listener] hears the button. */
class ActionButtonDialog : DialogFragment() {

    /** Told when the dialog's button is tapped. */
    interface ButtonClickListener {
        fun onButtonClicked()
    }

    /**
     * Held only in memory, not in the arguments, so a fragment the system recreates has none until
     * it is set again.
     */
    var listener: ButtonClickListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(arguments?.getString(ARG_MESSAGE))
            .setPositiveButton(arguments?.getString(ARG_BUTTON)) { _, _ -> listener?.onButtonClicked() }
            .create()

    companion object {
        private const val ARG_MESSAGE = "message"
        private const val ARG_BUTTON = "button"

        fun newInstance(message: String?, buttonText: String?): ActionButtonDialog = ActionButtonDialog().apply {
            arguments = Bundle().apply {
                putString(ARG_MESSAGE, message)
                putString(ARG_BUTTON, buttonText)
            }
        }
    }
}
