package com.zomato.library.mediakit.photos.photos.snippets.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zmediakit.photos.photos.model.Photo

/** A photo of a photo list; a tap hands the photo and its position to [interaction]. */
class PhotoSnippetViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onPhotoClicked(photo: Photo, position: Int)
    }

    /** The photo shown, null until bound. */
    var photo: Photo? = null

    /** The tap listener, under the name some lists use. */
    val listener: Interaction?
        get() = interaction

    fun bind(photo: Photo?) {
        this.photo = photo
    }
}
