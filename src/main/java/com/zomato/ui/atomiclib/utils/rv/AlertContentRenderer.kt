package com.zomato.ui.atomiclib.utils.rv

import android.view.View
import android.view.ViewGroup
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * Draws an alert inside an inflated popup container (a ViewGroup) with [DialogViewHolder]: the
 * positive button confirms, the negative one is a plain tap and the neutral one a link tap.
 */
class AlertContentRenderer(view: View, private val listener: ButtonTapListener?) : DialogButtonClickListener {

    private val dialogViewHolder = DialogViewHolder(view as ViewGroup, this)

    fun render(data: AlertData?) = dialogViewHolder.bind(data)

    override fun onPositiveButtonClicked(data: ButtonData) {
        listener?.onConfirmTap(data)
    }

    override fun onNegativeButtonClicked(data: ButtonData) {
        listener?.onTap(data)
    }

    override fun onNeutralButtonClicked(data: ButtonData) {
        listener?.onLinkTap(data)
    }
}
