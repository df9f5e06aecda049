package com.library.zomato.ordering.menucart.rv.viewholders

import android.graphics.drawable.Drawable
import android.view.View
import com.zomato.zimageloader.ZImageLoader

/** Puts the fetched preview in its row and stops the row's second loader; a failed fetch only stops the loader. */
class PreviewImageLoadListener(val holder: ItemImageInstructionVH) : ZImageLoader.ImageLoadListener {
    override fun onLoadComplete(drawable: Drawable?) {
        holder.secondaryLoader.cancelAnimation()
        holder.secondaryLoader.visibility = View.GONE
        holder.previewImageView.setImageDrawable(drawable)
        holder.previewImageView.visibility = View.VISIBLE
    }

    override fun onLoadFailed(e: Exception?) {
        holder.secondaryLoader.cancelAnimation()
        holder.secondaryLoader.visibility = View.GONE
    }
}
