package com.zomato.android.zmediakit.photos.photos.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zmediakit.photos.photos.model.Photo

/** A photo's cell in the picker's grid ([photo]); its check shows while the photo is picked. */
class PhotoItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    lateinit var photo: Photo

    fun bind(photo: Photo) {
        this.photo = photo
        itemView.isSelected = photo.isSelected
    }
}
