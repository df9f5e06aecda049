package com.zomato.ui.atomiclib.data

import android.content.Context
import android.graphics.drawable.GradientDrawable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import java.io.Serializable

/** A linear gradient through [colors] (in order), drawn with rounded corners of [cornerRadius] pixels. */
open class GradientColorData(
    @SerializedName("colors")
    @Expose
    var colors: List<ColorData>? = null,

    @SerializedName("corner_radius")
    @Expose
    var cornerRadius: Float? = null,
) : Serializable {

    /** The gradient as a drawable; colours that don't resolve are left out, and a single colour is drawn flat. */
    fun getLinearGradientColorDrawable(
        context: Context,
        orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT,
    ): GradientDrawable {
        val resolved = colors.orEmpty().mapNotNull { AtomicViewUtils.getColorFromData(context, it) }
        val drawable = GradientDrawable(orientation, when (resolved.size) { 0 -> null; 1 -> intArrayOf(resolved[0], resolved[0]); else -> resolved.toIntArray() })
        cornerRadius?.let { drawable.cornerRadius = it }
        return drawable
    }
}
