package com.application.zomato.red.thankyoupage.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The thank-you page's content row: a tap on its buttons hands their deep link to [listener]. */
class GoldThankYouViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /** Told the deep link of the tapped button. */
    fun interface Listener {
        fun onDeeplinkClicked(deeplink: String)
    }

    var listener: Listener? = null

    /** The same listener as [listener]. */
    var actionListener: Listener?
        get() = listener
        set(value) {
            listener = value
        }
}
