package com.zomato.chatsdk.chatuikit.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A chat window row that holds a snippet view. */
class ChatSnippetViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
