package com.library.zomato.ordering.menucart.rv.viewholders

import android.graphics.drawable.Drawable
import android.view.View
import com.zomato.zimageloader.ZImageLoader

/** Puts the user's fetched picture in its row and stops the row's first loader; a failed fetch only stops the loader. */
class UserSelectedImageLoadListener(val holder: ItemImageInstructionVH) : ZImageLoader.ImageLoadListener {
    override fun onLoadComplete(drawable: Drawable?) {
        holder.primaryLoader.cancelAnimation()
        holder.primaryLoader.visibility = View.GONE
        holder.userSelectedImageView.setImageDrawable(drawable)
        holder.userSelectedImageView.visibility = View.VISIBLE
    }

    override fun onLoadFailed(e: Exception?) {
        holder.primaryLoader.cancelAnimation()
        holder.primaryLoader.visibility = View.GONE
    }
}
