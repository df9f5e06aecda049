package com.zomato.android.zmediakit.photos.photos.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A taken photo in the camera's strip; a tap hands its path to [listener]. */
class CameraPreviewHolder(itemView: View, val listener: Listener) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onItemClicked(imagePath: String)
    }

    var itemData: String? = null
    val item: String? get() = itemData
}
