package com.library.zomato.ordering.utils

import android.view.View
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.views.ZCustomisationCheckableStrip
import com.zomato.zimageloader.ZImageLoader

/** Fills a customisation option's strip from its menu item. */
object MenuItemStripHelper {

    /** The item's image beside its name; the image frame is hidden when the item has no image. */
    @JvmStatic
    fun bindItemDetails(item: ZMenuItem, strip: ZCustomisationCheckableStrip) {
        val url = item.imageUrl
        if (url.isNullOrBlank()) {
            strip.frameLayout?.visibility = View.GONE
            return
        }
        strip.frameLayout?.visibility = View.VISIBLE
        ZImageLoader.loadImage(strip.secondaryImageView, url, null)
    }
}
