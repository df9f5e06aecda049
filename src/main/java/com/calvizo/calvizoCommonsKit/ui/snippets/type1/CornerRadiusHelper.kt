package com.calvizo.calvizoCommonsKit.ui.snippets.type1

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** Sizes, rounds and decorates the left image of the crystal snippets from its [ImageData]. */
object CornerRadiusHelper {

    /** Loads [data] into [image] [width] px wide, its height from the data's aspect ratio (square without one). */
    fun setImage(width: Int, image: ImageView, data: ImageData?) {
        val ratio = data?.aspectRatio?.takeIf { it > 0f } ?: 1f
        resize(image, width, (width / ratio).toInt())
        AtomicViewUtils.loadImage(image, data)
    }

    /** Loads [data] into [image] at the data's width and height in dp; [size] px stands for each one not given. */
    fun setImageWithSize(size: Int, image: ImageView, data: ImageData?) {
        resize(image, data?.width?.let { AtomicViewUtils.dpToPx(it) } ?: size, data?.height?.let { AtomicViewUtils.dpToPx(it) } ?: size)
        AtomicViewUtils.loadImage(image, data)
    }

    /** Shows [data]'s overlay icon on [icon], with [gradient] behind it so it reads; both hide without one. */
    fun setOverlayIcon(icon: TextView, data: ImageData?, gradient: View) {
        AtomicViewUtils.setIconData(icon, data?.overlayIcon, R.color.sushi_white)
        gradient.visibility = icon.visibility
    }

    /**
     * The corner radius for an image of [type]: "rounded" takes the standard corner radius, "rectangle" and
     * "square" none, and any other type (a circle) [fallback].
     */
    fun getCornerRadius(view: View, type: String?, fallback: Float): Float = when (type) {
        "rounded" -> view.resources.getDimension(R.dimen.sushi_corner_radius)
        "rectangle", "square" -> 0f
        else -> fallback
    }

    private fun resize(image: ImageView, width: Int, height: Int) {
        val params = image.layoutParams ?: return
        params.width = width
        params.height = height
        image.layoutParams = params
    }
}
