/*
 * Shows photos as a horizontally scrolling strip of square thumbnails inside a vertical
 * LinearLayout. setData replaces the whole photo list and redraws every row. The inner adapter
 * reads the current photos on each count and bind, so the rows match the last data set. Glide
 * loads each thumbnail from the photo's url into a 72dp ImageView.
 */
package com.zomato.library.mediakit.photos.photos.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

/** A horizontal row of photos under a gallery container; taps go to [interaction]. */
class ZGalleryPhotoRow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /** Taps on the row and on its "see all". */
    interface Interaction {
        /**
         * WriteReviewPresenter handles both of these taps by asking its listener to show the photo
         * selection.
         */
        fun onPhotoRowClicked()

        fun onSeeAllClicked()
    }

    var interaction: Interaction? = null
        private set

    fun setInteraction(interaction: Interaction?) {
        this.interaction = interaction
    }

    /**
     * Starts empty, so the strip has no items until setData is called.
     */
    var photos = ZGalleryPhotoRowData()
        private set

    /**
     * Must stay above galleryContainer: properties initialize in declaration order, and
     * galleryContainer reads adapter while it is built, so moving this below would hand it null.
     */
    val adapter: RecyclerView.Adapter<PhotoHolder> = PhotoAdapter()

    private val galleryContainer = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // The qualified this is needed because a bare adapter inside apply means the
        // RecyclerView's own property.
        adapter = this@ZGalleryPhotoRow.adapter
    }

    init {
        orientation = VERTICAL
        addView(galleryContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setGalleryContainerVisibility(visibility: Int) {
        galleryContainer.visibility = visibility
    }

    fun setData(data: ZGalleryPhotoRowData) {
        photos = data
        adapter.notifyDataSetChanged()
    }

    class PhotoHolder(val image: ImageView) : RecyclerView.ViewHolder(image)

    private inner class PhotoAdapter : RecyclerView.Adapter<PhotoHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoHolder {
            // Converts 72dp to whole pixels by truncating, so at density 2.0 each side is 144px.
            val size = (parent.resources.displayMetrics.density * 72).toInt()
            val image = ImageView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(size, size)
                scaleType = ImageView.ScaleType.CENTER_CROP
            }
            return PhotoHolder(image)
        }

        override fun onBindViewHolder(holder: PhotoHolder, position: Int) {
            Glide.with(holder.image).load(photos.items[position].url).into(holder.image)
        }

        override fun getItemCount(): Int = photos.items.size
    }
}
