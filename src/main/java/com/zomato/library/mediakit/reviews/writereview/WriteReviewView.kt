package com.zomato.library.mediakit.reviews.writereview

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * The write-review alert popup: its title, message and up to three buttons; a button with no
 * data is hidden, and a tap hands the button's click action to [alertListener].
 */
class WriteReviewView(view: View, private val alertListener: ReviewAlertListener) {

    private val title: TextView = view.findViewById(R.id.popup_title)
    private val message: TextView = view.findViewById(R.id.popup_message)
    private val positiveButton: Button = view.findViewById(R.id.popup_positive_button)
    private val negativeButton: Button = view.findViewById(R.id.popup_negative_button)
    private val neutralButton: Button = view.findViewById(R.id.popup_neutral_button)

    /** The alert's main action, the positive button's, for a tap outside the buttons. */
    inner class AlertInteraction {
        fun onAlertActionClicked(actionItemData: ActionItemData?) = alertListener.onPositiveActionClicked(actionItemData)

        fun onNegativeAction(actionItemData: ActionItemData?) = alertListener.onNegativeActionClicked(actionItemData)

        fun onNeutralClicked(actionItemData: ActionItemData?) = alertListener.onNeutralActionClicked(actionItemData)
    }

    val interaction = AlertInteraction()

    fun bind(data: AlertData) {
        AtomicViewUtils.setTextData(title, data.title)
        AtomicViewUtils.setTextData(message, data.message)
        bindButton(positiveButton, data.positiveAction) { alertListener.onPositiveActionClicked(it) }
        bindButton(negativeButton, data.negativeAction) { alertListener.onNegativeActionClicked(it) }
        bindButton(neutralButton, data.neutralAction) { alertListener.onNeutralActionClicked(it) }
    }

    private fun bindButton(button: Button, data: ButtonData?, onClick: (ActionItemData?) -> Unit) {
        button.visibility = if (data == null) View.GONE else View.VISIBLE
        button.text = data?.text
        button.setOnClickListener { onClick(data?.clickAction) }
    }

    /** The alert's buttons' actions, as the shared click listeners call them. */
    val listener: AlertInteraction get() = interaction
    val actionListener: AlertInteraction get() = interaction
}
