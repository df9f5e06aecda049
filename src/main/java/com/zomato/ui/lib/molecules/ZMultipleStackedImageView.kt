/*
 * Builds a row of image views from stacked-image data. The four setters only store the count, ring
 * width, ring colour and spacing. They take effect when setData next rebuilds the row, which
 * clears every child and adds one view per picture, up to the max count.
 */
package com.zomato.ui.lib.molecules

import android.content.Context
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.LinearLayout
import com.library.zomato.ordering.menucart.rv.data.customisation.StackedImageData
import com.zomato.ui.atomiclib.data.image.ImageType
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * A strip of pictures side by side, each in a ring of the stroke colour; a negative spacing makes
 * them overlap. At most the max count of the data's pictures are shown. A round picture
 * ([ImageType.CIRCLE]) is clipped to a circle, and one with a "grayscale" filter is drawn without
 * colour.
 */
class ZMultipleStackedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private var maxImageCount = 3
    private var imageStrokeWidth = 0
    private var imageStrokeColor = Color.WHITE
    private var imageBetweenSpacing = 0

    init {
        orientation = HORIZONTAL
    }

    fun setMaxImageCount(count: Int) {
        maxImageCount = count
    }

    fun setImageStrokeWidth(width: Int) {
        imageStrokeWidth = width
    }

    fun setImageStrokeColor(color: Int) {
        imageStrokeColor = color
    }

    fun setImageBetweenSpacing(spacing: Int) {
        imageBetweenSpacing = spacing
    }

    fun setData(data: StackedImageData?) {
        removeAllViews()
        // Null data or null images give an empty row. With 5 pictures and the default count of 3,
        // only the first three are shown. take needs a non-negative count and throws
        // IllegalArgumentException for a negative one.
        data?.images.orEmpty().take(maxImageCount).forEachIndexed { index, image ->
            val round = image.type == ImageType.CIRCLE
            val view = ImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                // The ring is the background in the stroke colour, showing through padding of the
                // stroke width around the picture. For a round picture, the oval shape and the
                // outline clip make the whole view, ring included, a circle.
                background = GradientDrawable().apply {
                    shape = if (round) GradientDrawable.OVAL else GradientDrawable.RECTANGLE
                    setColor(imageStrokeColor)
                }
                setPadding(imageStrokeWidth, imageStrokeWidth, imageStrokeWidth, imageStrokeWidth)
                if (round) {
                    outlineProvider = ViewOutlineProvider.BACKGROUND
                    clipToOutline = true
                }
                if (image.filter?.type == "grayscale") {
                    colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
                }
            }
            // Sizes in the data are in dp and become pixels; with no size, the view wraps its
            // content.
            val width = image.width?.let { AtomicViewUtils.dpToPx(it, context) } ?: LayoutParams.WRAP_CONTENT
            val height = image.height?.let { AtomicViewUtils.dpToPx(it, context) } ?: LayoutParams.WRAP_CONTENT
            // The spacing is used as pixels, exactly as set. At -8, each picture after the first
            // starts 8px inside the previous one and, being added later, is drawn over it.
            addView(view, LayoutParams(width, height).apply { marginStart = if (index == 0) 0 else imageBetweenSpacing })
            AtomicViewUtils.setImageData(view, image)
        }
    }
}
