package com.zomato.chatsdk.chatuikit.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.data.LocalMediaItemData

/** The row under the name the commons click listener uses. */
typealias LocalMediaViewHolder = LocalMediaItemViewHolder

/** A device photo or video in the attach list; a tap goes to [mediaItemListener]. */
class LocalMediaItemViewHolder(itemView: View, val mediaItemListener: MediaItemListener?) : RecyclerView.ViewHolder(itemView) {

    interface MediaItemListener {
        fun onMediaItemClicked(data: LocalMediaItemData)

        fun onMediaClicked(data: LocalMediaItemData) = onMediaItemClicked(data)
    }

    /** The row's media, and its listener under the name the commons click listener reads. */
    var mediaData: LocalMediaItemData? = null
    val listener: MediaItemListener?
        get() = mediaItemListener
}
