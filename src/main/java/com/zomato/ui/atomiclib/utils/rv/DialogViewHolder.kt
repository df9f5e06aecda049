/*
 * Inflates the alert layout into a container, replacing whatever the container held, and bind then
 * fills it from AlertData. Views are looked up once when the object is built and reused on every
 * bind. Each bind sets the image, button and separator visibility again, so an earlier alert
 * leaves none of these behind. A button with no data is hidden, a separator hides only when its
 * flag is false, and a click passes the bound ButtonData to the listener.
 */
package com.zomato.ui.atomiclib.utils.rv

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * A server-driven alert drawn inside container: image, title, subtitle and up to three buttons,
 * each shown only when the data has it. Button taps go to listener.
 */
class DialogViewHolder(private val container: ViewGroup, private val listener: DialogButtonClickListener?) {

    /**
     * Passing the container gives the root its layout params; false keeps it detached until init
     * adds it.
     */
    val itemView: View = LayoutInflater.from(container.context).inflate(R.layout.layout_dialog_view_holder, container, false)
    private val image: ImageView = itemView.findViewById(R.id.dialog_image)
    private val title: ZTextView = itemView.findViewById(R.id.dialog_title)
    private val subtitle: ZTextView = itemView.findViewById(R.id.dialog_subtitle)
    private val positiveButton: ZButton = itemView.findViewById(R.id.dialog_positive_button)
    private val negativeButton: ZButton = itemView.findViewById(R.id.dialog_negative_button)
    private val neutralButton: ZButton = itemView.findViewById(R.id.dialog_neutral_button)
    private val separators: List<View> = listOf(
        itemView.findViewById(R.id.dialog_separator1),
        itemView.findViewById(R.id.dialog_separator2),
        itemView.findViewById(R.id.dialog_separator3),
    )

    init {
        // Clears the container first so only this alert shows in it.
        container.removeAllViews()
        container.addView(itemView)
    }

    fun bind(data: AlertData?) {
        // Visibility is set before loading, so an absent image takes no space.
        image.visibility = if (data?.image == null) View.GONE else View.VISIBLE
        AtomicViewUtils.setImage(image, data?.image)
        AtomicViewUtils.setTextData(title, data?.title)
        AtomicViewUtils.setTextData(subtitle, data?.subtitle1)
        bindButton(positiveButton, data?.positiveAction) { listener?.onPositiveButtonClicked(it) }
        bindButton(negativeButton, data?.negativeAction) { listener?.onNegativeButtonClicked(it) }
        bindButton(neutralButton, data?.neutralAction) { listener?.onNeutralButtonClicked(it) }
        // A null flag, or null data, keeps the separator visible; only an explicit false hides it.
        // Flags match separators by index.
        listOf(data?.separator1Visibility, data?.separator2Visibility, data?.separator3Visibility).forEachIndexed { i, visible ->
            separators[i].visibility = if (visible == false) View.GONE else View.VISIBLE
        }
    }

    private fun bindButton(button: ZButton, data: ButtonData?, onClick: (ButtonData) -> Unit) {
        if (data == null) {
            button.visibility = View.GONE
            return
        }
        button.visibility = View.VISIBLE
        button.setButtonData(data)
        // The lambda captures this bind's data, so a later bind replaces it with the new button's
        // data.
        button.setOnClickListener { onClick(data) }
    }
}
