package com.library.zomato.ordering.views

import android.content.Context
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * A customisation strip ([checkableStrip], styled with [styleRes]) with, when [forImages], a
 * scrolling row of the choice's images under it. [CheckableImageConfig.visibilityFactor] images
 * fit the screen's width; each is [CheckableImageConfig.aspectRatio] wide for 1 high.
 */
class ZCheckableStripWithMultipleImages @JvmOverloads constructor(
    context: Context,
    styleRes: Int = 0,
    forImages: Boolean = false,
) : LinearLayout(context) {

    class CheckableImageConfig(
        val images: List<ImageData?>? = null,
        val aspectRatio: Float? = null,
        val visibilityFactor: Float? = null,
        val layoutConfigData: LayoutConfigData? = null,
    )

    val checkableStrip: ZCustomisationCheckableStrip? = ZCustomisationCheckableStrip(context)

    /** The view a tap on the whole item is passed to. */
    val checkableView: View? get() = checkableStrip

    private val imagesRow: LinearLayout? = if (forImages) LinearLayout(context) else null
    private val imagesScroll: HorizontalScrollView? = imagesRow?.let { row ->
        HorizontalScrollView(context).apply {
            isHorizontalScrollBarEnabled = false
            visibility = View.GONE
            addView(row)
        }
    }

    init {
        orientation = VERTICAL
        if (styleRes != 0) checkableStrip?.setCompoundTextAppearance(styleRes)
        addView(checkableStrip, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        imagesScroll?.let { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)) }
    }

    /** Shows the images of [config], or hides the row when there is no config or no image. */
    fun setupImages(config: CheckableImageConfig?) {
        val row = imagesRow ?: return
        row.removeAllViews()
        val images = config?.images?.filterNotNull().orEmpty()
        if (images.isEmpty()) {
            imagesScroll?.visibility = View.GONE
            return
        }
        val width = (ViewUtils.getScreenWidth() / (config?.visibilityFactor?.takeIf { it > 0f } ?: 1f)).toInt()
        val height = (width / (config?.aspectRatio?.takeIf { it > 0f } ?: 1f)).toInt()
        images.forEach { image ->
            val imageView = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
            row.addView(imageView, LayoutParams(width, height))
            AtomicViewUtils.loadImage(imageView, image)
        }
        config?.layoutConfigData?.let {
            AtomicViewUtils.setMarginsFromDimens(imagesScroll, it.marginStart.takeIf { id -> id != 0 }, null, it.marginEnd.takeIf { id -> id != 0 }, null)
        }
        imagesScroll?.visibility = View.VISIBLE
    }
}
