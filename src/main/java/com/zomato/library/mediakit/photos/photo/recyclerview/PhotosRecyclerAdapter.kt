/*
 * Shows each ZPhotoDetails.Container in items as an ImageView loaded by Glide from the photo's
 * url. The shared LOADING marker stands at the end while the next page comes; removeLoadingItem
 * takes it out, and addItems appends a page, with each change reported to the RecyclerView by
 * position.
 */
package com.zomato.library.mediakit.photos.photo.recyclerview

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails

/** A grid of photos, with a loading item at its end while the next page comes. */
class PhotosRecyclerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /** Photos, and [LOADING] while a page loads. */
    @JvmField
    var items: ArrayList<Any>? = ArrayList()

    fun removeLoadingItem() {
        // indexOf finds only the first LOADING entry. The index is -1 when the list is null or
        // holds no marker, and then nothing changes.
        val index = items?.indexOf(LOADING) ?: -1
        if (index >= 0) {
            items?.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    fun addItems(list: List<Any>) {
        // The start is taken before addAll, so with 10 items and a page of 5 the range reported is
        // positions 10 to 14.
        val start = items?.size ?: 0
        items?.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    override fun getItemCount() = items?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(ImageView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A LOADING entry is not a Container, so the photo, and with it the url, is null for that
        // position.
        val photo = (items?.get(position) as? ZPhotoDetails.Container)?.photo
        Glide.with(holder.itemView).load(photo?.url).into(holder.itemView as ImageView)
    }

    companion object {
        @JvmField
        val LOADING = Any()
    }
}
