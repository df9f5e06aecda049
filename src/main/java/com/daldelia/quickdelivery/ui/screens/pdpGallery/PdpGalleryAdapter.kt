/*
 * Binds one rounded image per gallery image, loading each through AtomicViewUtils and dimming it
 * unless it sits at selectedPosition. The adapter reads selectedPosition only while binding, so a
 * change shows only after the affected items are rebound.
 */
package com.daldelia.quickdelivery.ui.screens.pdpGallery

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * The thumbnails under a product's gallery: a tap tells [listener] which one, and the thumbnail
 * at [selectedPosition] shows as picked (the others dimmed).
 */
class PdpGalleryAdapter(
    private val images: List<ImageData>,
    val listener: PdpGalleryListener
) : RecyclerView.Adapter<PdpGalleryAdapter.PdpGalleryItemViewHolder>() {

    interface PdpGalleryListener {
        fun onItemClicked(position: Int)
    }

    class PdpGalleryItemViewHolder(val imageView: ZRoundedImageView) : RecyclerView.ViewHolder(imageView)

    /**
     * Starts at 0, so the first thumbnail appears picked; a value outside the list's range dims
     * every thumbnail.
     */
    var selectedPosition: Int = 0

    override fun getItemCount(): Int = images.size

    /**
     * Each holder's view is a ZRoundedImageView created in code, with no layout file.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PdpGalleryItemViewHolder(ZRoundedImageView(parent.context))

    override fun onBindViewHolder(holder: PdpGalleryItemViewHolder, position: Int) {
        AtomicViewUtils.loadImage(holder.imageView, images[position])
        // For example, with selectedPosition 2, position 2 binds at alpha 1 and position 0 at
        // alpha 0.5.
        holder.imageView.alpha = if (position == selectedPosition) 1f else 0.5f
    }
}
