/*
 * Holds shared colors and a default size for the menu FAB, all resolved once when the object is
 * first used, plus a helper that asks ZImageLoader to preload an image URL.
 */
package com.library.zomato.ordering.fab

import android.widget.ImageView
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.zimageloader.ZImageLoader

object MenuFabImages {
    var themeColorOverride: Int? = null
    var greyColor: Int = ResourceUtils.getColor(R.color.sushi_grey_800)
    val defaultImageSize: Float = ResourceUtils.getDimension(R.dimen.size50)
    /**
     * A non-null themeColorOverride wins; setting it back to null restores the theme attribute
     * color.
     */
    fun getThemeColor() : Int {
        return themeColorOverride ?: ResourceUtils.getColorFromAttr(R.attr.themeColor500)
    }

    fun loadImage(imageWidth: Int, imageHeight: Int, url: String) {
        ZImageLoader.preloadImage(
            url,
            8,
            ImageView.ScaleType.FIT_XY,
            ZImageLoader.ImageDimensions(imageHeight, imageWidth)
        );
    }
}
