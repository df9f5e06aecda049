/*
 * Shows one photo large, filling the frame, and remembers it in item. setItem is the only way item
 * changes.
 */
package com.zomato.library.mediakit.photos.photos.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.zomato.android.zmediakit.photos.photos.model.Photo

/** The media preview's large view of the photo picked in the strip below it. */
class MediaPreviewOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /**
     * Fit-center scaling shows the whole photo inside the overlay's bounds.
     */
    val image = ImageView(context).apply { scaleType = ImageView.ScaleType.FIT_CENTER }

    var item: Photo? = null
        private set

    init {
        addView(image, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setItem(photo: Photo?) {
        item = photo
        // A null photo or url clears the drawable, so the previously shown photo does not stay on
        // screen.
        if (photo?.url == null) image.setImageDrawable(null) else Glide.with(image).load(photo.url).into(image)
    }
}
