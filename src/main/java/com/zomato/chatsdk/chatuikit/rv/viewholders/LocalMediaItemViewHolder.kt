package com.zomato.chatsdk.chatuikit.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.data.LocalMediaItemData

/** A device photo or video in the attach list; a tap goes to [mediaItemListener]. */
class LocalMediaItemViewHolder(itemView: View, val mediaItemListener: MediaItemListener?) : RecyclerView.ViewHolder(itemView) {

    interface MediaItemListener {
        fun onMediaItemClicked(data: LocalMediaItemData)
    }
}
