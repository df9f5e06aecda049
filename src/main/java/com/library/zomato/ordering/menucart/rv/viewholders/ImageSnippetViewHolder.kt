package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.image.ImageData

/** An image row; [listener] hears a tap on the image. */
class ImageSnippetViewHolder(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onImageClicked(imageData: ImageData, extra: Any?)
    }
}
