package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.tabbed.home.ClickHandler
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** A row of one text; a tap on it goes to [listener] with the text it shows. */
class ClickableTextViewHolder(val textView: ZTextView, var listener: Listener? = null) : RecyclerView.ViewHolder(textView) {

    var textData: TextData? = null

    /** Hears the taps on the text. */
    interface Listener {
        fun onTextClicked(textView: ZTextView, textData: TextData?)
    }

    fun bind(data: TextData?) {
        textData = data
        AtomicViewUtils.setTextData(textView, data)
        textView.setOnClickListener(ClickHandler(11, this, textView))
    }
}
