/*
 * A picker gallery cell that carries the photo it shows.
 */
package com.zomato.android.zmediakit.photos.photos.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.android.zmediakit.photos.photos.model.Photo

/** One photo of the picker's gallery. */
class PhotoGalleryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /**
     * Stays null until a photo is set; PhotoListenerImpl then records a null picked id.
     */
    var photoModel: Photo? = null
}
