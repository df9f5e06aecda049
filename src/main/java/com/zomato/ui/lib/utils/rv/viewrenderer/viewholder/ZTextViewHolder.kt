package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.tabbed.fragment.ActionClickListener
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** A row of one text atom; a tap goes to [listener] with the text it shows ([clickedText]). */
class ZTextViewHolder(val textView: ZTextView, val listener: Listener? = null) : RecyclerView.ViewHolder(textView) {

    var clickedText: TextData? = null

    interface Listener {
        fun onTextClicked(textView: ZTextView, textData: TextData?)
    }

    fun bind(data: TextData?) {
        clickedText = data
        AtomicViewUtils.setTextData(textView, data)
        textView.setOnClickListener(ActionClickListener(11, this, textView))
    }
}
