/*
 * Renders ButtonSnippetData rows. createViewHolder makes a bare ZButton that is the whole row, and
 * bindView fills it from the row's ButtonData. bindView also wires its tap to report the row's
 * type, tracking text, postback and click action.
 */
package com.zomato.ui.android.recyclerViews.universalRV.viewRenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.android.recyclerViews.universalRV.data.ButtonSnippetData
import com.zomato.ui.android.recyclerViews.universalRV.viewmodels.ButtonSnippetViewModel
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataRenderer

/** Draws a button row; a tap goes to [interaction] with the row's details and the button's action. */
class ButtonSnippetVR(private val interaction: ButtonSnippetViewModel.Interaction?) :
    DataRenderer<ButtonSnippetData, ButtonSnippetVR.ButtonViewHolder>(ButtonSnippetData::class.java) {

    class ButtonViewHolder(val button: ZButton) : RecyclerView.ViewHolder(button)

    /**
     * The button is itself the item view; no layout is inflated around it.
     */
    override fun createViewHolder(parent: ViewGroup): ButtonViewHolder = ButtonViewHolder(ZButton(parent.context))

    override fun bindView(item: ButtonSnippetData, holder: ButtonViewHolder?) {
        /**
         * A null holder binds nothing.
         */
        holder?.button?.apply {
            setButtonData(item.buttonData)
            // The listener is replaced on every bind, so a reused button reports the item it was
            // last bound to; with no interaction a tap does nothing, and the click action is null
            // when the row has no button data.
            setOnClickListener {
                interaction?.onActionButtonClicked(item.type, item.trackingData, item.postBack, item.buttonData?.clickAction)
            }
        }
    }
}
