package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.google.android.exoplayer2.source.DeferredActionRunnable
import com.library.zomato.ordering.data.MenuPromoV2Data
import com.library.zomato.ordering.data.OrderPromo
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** A promo row of the menu (version 2, [promoData]); [listener] hears a tap on it. Its banner flips through [menuPromoData]'s images. */
class MenuPromoV2ViewHolder(itemView: View, val listener: MenuPromoViewHolder.Listener?) : RecyclerView.ViewHolder(itemView) {
    var promoData: OrderPromo? = null
    var menuPromoData: MenuPromoV2Data? = null
    private val imageView: ImageView? = itemView.findViewById(R.id.image_view)

    /** Shows the banner's image at [position], which becomes the current one. */
    fun showImage(image: ImageData?, position: Int) {
        AtomicViewUtils.setImageData(imageView, image)
        menuPromoData?.promo?.imageContainer?.animationCurrentImagePosition = position
    }

    /** Flips to the next image after [IMAGE_FLIP_DELAY_MS], while the row is on screen. */
    fun scheduleNextImage() {
        if (itemView.isAttachedToWindow) itemView.postDelayed(DeferredActionRunnable(this, 13), IMAGE_FLIP_DELAY_MS)
    }

    companion object {
        const val IMAGE_FLIP_DELAY_MS = 2000L
    }
}
