package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataRenderer
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteractionListener
import com.zomato.ui.lib.utils.rv.data.TitleRvData

/** Heading rows ([TitleRvData]); a tap on the row's button goes to [listener]. */
class TitleVR(private val listener: SnippetInteractionListener? = null) :
    DataRenderer<TitleRvData, TitleVR.TitleVH>(TitleRvData::class.java) {

    class TitleVH(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.title)
        val button: Button = view.findViewById(R.id.button)
    }

    override fun createViewHolder(parent: ViewGroup): TitleVH =
        TitleVH(LayoutInflater.from(parent.context).inflate(R.layout.item_title_rv, parent, false))

    override fun bindView(item: TitleRvData, holder: TitleVH?) {
        holder ?: return
        AtomicViewUtils.setTextData(holder.title, item.title)
        val buttonText = item.button?.text
        holder.button.visibility = if (buttonText.isNullOrEmpty()) View.GONE else View.VISIBLE
        holder.button.text = buttonText
        holder.button.setOnClickListener { listener?.titleButtonClicked(item) }
    }
}
