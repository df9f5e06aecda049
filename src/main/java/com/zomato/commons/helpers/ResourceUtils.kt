/*
 * Every accessor reads [context] when it is called, so a context swapped in later, such as a
 * locale-wrapped one, is used by every read after it. The many aliases forward to a few core
 * readers for strings, colours, dimensions, floats, drawables and display metrics. Any read before
 * [context] is assigned throws, because the property is lateinit.
 */
package com.zomato.commons.helpers

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

/**
 * Reads resources through the process-wide context. The app start (and the quick-delivery init,
 * which may swap in a locale-wrapped context) assigns [context] before any screen is shown.
 */
object ResourceUtils {

    lateinit var context: Context

    val appContext: Context
        get() = context

    /**
     * Falls back to [context] itself when it has no application context; BasePreferencesManager
     * opens its preferences file through this.
     */
    val applicationContext: Context
        get() = context.applicationContext ?: context

    /**
     * Renamed on the JVM because the property [context] already generates a getContext() getter.
     */
    @JvmStatic
    @JvmName("fetchContext")
    fun getContext(): Context = context

    @JvmStatic
    fun getString(id: Int): String = context.getString(id)

    @JvmStatic
    fun getString(id: Int, vararg args: Any?): String = context.getString(id, *args)

    @JvmStatic
    fun getStringRes(id: Int): String = getString(id)

    /**
     * String.format uses the JVM default locale, whereas getString(id, args) formats through the
     * context's resources.
     */
    @JvmStatic
    fun getFormattedString(id: Int, vararg args: Any?): String = String.format(getString(id), *args)

    @JvmStatic
    fun getColor(id: Int): Int = ContextCompat.getColor(context, id)

    /** The colour of [id] with its alpha replaced by [alpha] (0..1). */
    @JvmStatic
    fun getColorWithAlpha(alpha: Float, id: Int): Int {
        val color = getColor(id)
        // The clamped alpha is multiplied by 255 and truncated, so 0.5 gives 127 and 1.5 gives
        // 255; the colour's own alpha is dropped.
        return Color.argb((alpha.coerceIn(0f, 1f) * 255).toInt(), Color.red(color), Color.green(color), Color.blue(color))
    }

    /** Resolves a colour attribute of the current theme; 0 when the theme does not define it. */
    @JvmStatic
    fun getColorFromAttr(attr: Int): Int {
        val value = TypedValue()
        if (!context.theme.resolveAttribute(attr, value, true)) return 0
        // A reference to a colour resource is read through getColor; otherwise data holds the
        // literal colour value.
        return if (value.resourceId != 0) getColor(value.resourceId) else value.data
    }

    @JvmStatic
    fun getThemeColor(attr: Int): Int = getColorFromAttr(attr)

    @JvmStatic
    fun resolveAttrColor(attr: Int): Int = getColorFromAttr(attr)

    @JvmStatic
    fun getDimension(id: Int): Float = context.resources.getDimension(id)

    @JvmStatic
    fun getDimensionAsFloat(id: Int): Float = getDimension(id)

    @JvmStatic
    fun getDimensionPixelSize(id: Int): Int = context.resources.getDimensionPixelSize(id)

    @JvmStatic
    fun getDimenPixelSize(id: Int): Int = getDimensionPixelSize(id)

    @JvmStatic
    fun getDimensionPixels(id: Int): Int = getDimensionPixelSize(id)

    @JvmStatic
    fun getDimenInPx(id: Int): Int = getDimensionPixelSize(id)

    @JvmStatic
    fun getDimen(id: Int): Int = getDimensionPixelSize(id)

    /**
     * Unlike getDimensionPixelSize, which rounds and keeps any non-zero size at least 1px, this
     * truncates: 10.6px gives 10 here and 11 there.
     */
    @JvmStatic
    fun getDimensionPixelOffset(id: Int): Int = context.resources.getDimensionPixelOffset(id)

    @JvmStatic
    fun getFloat(id: Int): Float = ResourcesCompat.getFloat(context.resources, id)

    @JvmStatic
    fun getDrawable(id: Int): Drawable? = ContextCompat.getDrawable(context, id)

    @JvmStatic
    fun getDisplayMetrics(): DisplayMetrics = context.resources.displayMetrics
}
