/*
 * Provides static view helpers that turn server-driven data (colours, text, icons, images, layout
 * configs) into Android view settings and build shaped backgrounds, margins, paddings and sizes.
 * Many public functions are thin aliases that forward to a few real bodies: getColorFromData for
 * colours, roundedDrawable and setRoundedBackground for shaped backgrounds, setMargins and
 * setPadding with their dimension-resource variants, setTextData for text, setIconData and
 * loadImage for icons and images, and runAfterLayout for deferred work. Colours go from hex
 * parsing, or from a palette token lookup, into an alpha step. Layout helpers change the view's
 * existing layoutParams and assign them back so a new layout pass runs. The object keeps no
 * fields; pixel conversions read display density on each call, and click tracking reads its
 * tracker from AtomicInitHolder at click time.
 */
package com.zomato.ui.atomiclib.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Outline
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import eightbitlab.com.blurview.BlurView
import kotlin.math.roundToInt

/**
 * View helpers of the UI kit: colours from server [ColorData], dimensions, backgrounds with corners and borders,
 * margins and paddings, and binding [ZTextData], [ImageData] and [IconData] to views.
 * Where several names do the same thing, they share one body.
 */
object AtomicViewUtils {

    // ---------------------------------------------------------------- colours

    /** Palette hues of the kit; a [ColorData] of type "grey" and shade "500" is R.color.sushi_grey_500. */
    @JvmStatic
    fun getColorFromData(context: Context?, data: ColorData?): Int? {
        // Either input missing gives null rather than a default colour, so every alias below also
        // returns null in that case.
        if (context == null || data == null) return null
        // A non-blank hex wins; the type and tint token lookup runs only when hex is missing,
        // blank or unparsable, and if both fail the whole result is null. Example: hex "FF0000"
        // gives opaque red even when a type is also set.
        val base = data.hex?.takeIf { it.isNotBlank() }?.let { parseHex(it) }
            ?: colorFromToken(context, data.type, data.tint)
            ?: return null
        // An explicit alpha takes precedence; otherwise transparency is read as its complement, so
        // transparency 0.25 gives alpha 0.75. With neither, the base colour keeps its own alpha
        // from the hex string or resource.
        val alpha = data.alpha ?: data.transparency?.let { 1 - it }
        // Alpha is clamped to 0..1 before scaling, so 1.4 gives 255 and -0.2 gives 0; 0.5 gives
        // 127.5, which roundToInt rounds up to 128. Only the alpha byte is replaced; the RGB
        // channels stay.
        return if (alpha != null) ColorUtils.setAlphaComponent(base, (alpha.coerceIn(0.0, 1.0) * 255).roundToInt()) else base
    }

    /**
     * Adds the leading '#' that Color.parseColor requires; the exception it throws on a malformed
     * string becomes null, letting getColorFromData try the token path instead.
     */
    private fun parseHex(hex: String): Int? =
        runCatching { Color.parseColor(if (hex.startsWith("#")) hex else "#$hex") }.getOrNull()

    /**
     * Tries, in order, a theme attribute (only for theme or brand types), several colour resource
     * names in the app package, then three built-in words; the first hit wins.
     */
    private fun colorFromToken(context: Context, type: String?, shade: String?): Int? {
        // Trimmed and lowercased, so " Grey " and "grey" resolve alike; a null or blank type ends
        // the lookup with null.
        val t = type?.trim()?.lowercase()?.takeIf { it.isNotEmpty() } ?: return null
        if (t == "theme" || t == "brand") {
            // The attribute is looked up by name at runtime in this app's package, with 500 as the
            // shade when none is given; getIdentifier returns 0 when no such attribute exists.
            val attr = context.resources.getIdentifier("themeColor${shade ?: "500"}", "attr", context.packageName)
            // A theme colour that comes back as 0, either because the theme lacks the attribute or
            // because the colour is transparent black, is ignored and the lookup goes on to the
            // resource names.
            if (attr != 0) getColorFromAttr(attr, context).takeIf { it != 0 }?.let { return it }
        }
        // Candidate names from most to least specific; listOfNotNull drops the shade-specific name
        // when shade is null. Example: type grey with shade 500 tries sushi_grey_500, sushi_grey,
        // color_grey and grey in that order.
        val names = listOfNotNull(shade?.let { "sushi_${t}_$it" }, "sushi_$t", "color_$t", t)
        for (name in names) {
            val id = context.resources.getIdentifier(name, "color", context.packageName)
            // The first candidate that exists as a colour resource is returned; later names are
            // not looked up.
            if (id != 0) return ContextCompat.getColor(context, id)
        }
        // Reached only when no resource matched; any word other than these three gives null.
        return when (t) {
            "white" -> Color.WHITE
            "black" -> Color.BLACK
            "transparent" -> Color.TRANSPARENT
            else -> null
        }
    }

    /**
     * These aliases share getColorFromData's behaviour exactly, including null for a missing
     * context or data.
     */
    @JvmStatic fun resolveColor(context: Context?, data: ColorData?): Int? = getColorFromData(context, data)
    @JvmStatic fun getColorFromColorData(context: Context?, data: ColorData?): Int? = getColorFromData(context, data)
    @JvmStatic fun viewColor(context: Context?, data: ColorData?): Int? = getColorFromData(context, data)
    @JvmStatic fun bgViewColor(context: Context?, data: ColorData?): Int? = getColorFromData(context, data)
    @JvmStatic fun toColor(context: Context?, data: ColorData?): Int? = getColorFromData(context, data)
    @JvmStatic fun toColorInt(context: Context?, data: ColorData?): Int? = getColorFromData(context, data)
    @JvmStatic fun getColor(context: Context?, data: ColorData?): Int? = getColorFromData(context, data)
    @JvmStatic fun resolveColorData(context: Context?, data: ColorData?): Int? = getColorFromData(context, data)
    @JvmStatic fun getNullableColor(context: Context?, data: ColorData?): Int? = getColorFromData(context, data)
    @JvmStatic fun getColorInt(context: Context?, data: ColorData?): Int? = getColorFromData(context, data)
    @JvmStatic fun resolveColorOrNull(context: Context?, data: ColorData?): Int? = getColorFromData(context, data)

    /** A colour string ("#RRGGBB" or "RRGGBB"), or [default] when it is missing or not a colour. */
    @JvmStatic
    fun parseColorOrDefault(default: Int, color: String?): Int = color?.let { parseHex(it) } ?: default

    /** The colour a theme attribute points at, 0 when the theme has none. */
    @JvmStatic
    fun getColorFromAttr(attr: Int, context: Context): Int {
        val value = TypedValue()
        // resolveRefs true follows references to their target; false means the theme does not
        // define the attribute, and that is reported as 0, the same value as transparent black.
        if (!context.theme.resolveAttribute(attr, value, true)) return 0
        // When the attribute points to a colour resource, that resource is read (a colour state
        // list gives its default colour); otherwise the data field holds an inline colour value.
        return if (value.resourceId != 0) ContextCompat.getColor(context, value.resourceId) else value.data
    }

    /**
     * Each of these reads one framework theme attribute through getColorFromAttr and returns 0
     * when the current theme lacks it; the default and toolbar content text colours read the same
     * attribute, as do the default and button colours.
     */
    @JvmStatic fun getDefaultTextColor(context: Context): Int = getColorFromAttr(android.R.attr.textColorPrimary, context)
    @JvmStatic fun getDefaultColor(context: Context): Int = getColorFromAttr(android.R.attr.colorAccent, context)
    @JvmStatic fun getDefaultLinkColor(context: Context): Int = getColorFromAttr(android.R.attr.textColorLink, context)
    @JvmStatic fun getDefaultBackgroundColor(context: Context): Int = getColorFromAttr(android.R.attr.colorBackground, context)
    @JvmStatic fun getToolbarBackgroundColor(context: Context): Int = getColorFromAttr(android.R.attr.colorPrimary, context)
    @JvmStatic fun getToolbarContentColor(context: Context): Int = getColorFromAttr(android.R.attr.textColorPrimary, context)
    @JvmStatic fun getToolbarSubtitleColor(context: Context): Int = getColorFromAttr(android.R.attr.textColorSecondary, context)
    @JvmStatic fun getDefaultButtonColorType(context: Context): Int = getColorFromAttr(android.R.attr.colorAccent, context)

    /** [color] with its alpha scaled by [alphaFactor] and its brightness by [brightnessFactor]. */
    @JvmStatic
    fun adjustColor(alphaFactor: Float, brightnessFactor: Float, color: Int): Int {
        // HSV lets brightness scale the value channel alone while hue and saturation stay; factor
        // 0.8 on value 0.5 gives 0.4, and results are clamped to 1 so brightening past white has
        // no effect.
        val hsv = FloatArray(3)
        Color.colorToHSV(color, hsv)
        hsv[2] = (hsv[2] * brightnessFactor).coerceIn(0f, 1f)
        // HSVToColor takes alpha separately, so the original alpha is scaled here: alpha 200 with
        // factor 0.5 gives 100, clamped to 0..255.
        return Color.HSVToColor((Color.alpha(color) * alphaFactor).roundToInt().coerceIn(0, 255), hsv)
    }

    // ---------------------------------------------------------------- dimensions

    private val density: Float get() = Resources.getSystem().displayMetrics.density

    /**
     * Uses the system Resources, which follow the device display rather than any context-specific
     * configuration; the overload below takes density from the given context. roundToInt rounds
     * ties up, so 1.5 dp at density 3 gives 4.5, then 5 px.
     */
    @JvmStatic fun dpToPx(dp: Number): Int = (dp.toFloat() * density).roundToInt()
    @JvmStatic fun dpToPx(dp: Number, context: Context): Int = (dp.toFloat() * context.resources.displayMetrics.density).roundToInt()
    /**
     * The Int variants round to whole pixels, while the Float variants keep fractions: 0.5 dp at
     * density 2.75 stays 1.375 px.
     */
    @JvmStatic fun dpToPxInt(dp: Number): Int = dpToPx(dp)
    @JvmStatic fun dpToPxFloat(dp: Number): Float = dp.toFloat() * density
    @JvmStatic fun intDpToPxFloat(dp: Int): Float = dpToPxFloat(dp)
    @JvmStatic fun floatDpToPxFloat(dp: Float): Float = dpToPxFloat(dp)
    @JvmStatic fun floatDpToPxInt(dp: Float): Int = dpToPx(dp)
    @JvmStatic fun floatDpToPx(dp: Float): Int = dpToPx(dp)
    @JvmStatic fun floatToPx(dp: Float): Float = dpToPxFloat(dp)
    @JvmStatic fun toPixels(dp: Number): Int = dpToPx(dp)

    /**
     * Offset variants truncate the scaled dimension toward zero; PixelSize variants round and turn
     * any non-zero dimension into at least 1 px; the plain dimension variants return the unrounded
     * float.
     */
    @JvmStatic fun getDimenPx(id: Int, context: Context): Int = context.resources.getDimensionPixelOffset(id)
    @JvmStatic fun getDimensionPx(id: Int, context: Context): Int = context.resources.getDimensionPixelOffset(id)
    @JvmStatic fun getDimensionPixelOffset(id: Int, context: Context): Int = context.resources.getDimensionPixelOffset(id)
    @JvmStatic fun getDimenPixelSize(id: Int, context: Context): Int = context.resources.getDimensionPixelSize(id)
    @JvmStatic fun getDimensionPixelSize(id: Int, context: Context): Int = context.resources.getDimensionPixelSize(id)
    @JvmStatic fun dimenToPx(id: Int, context: Context): Int = context.resources.getDimensionPixelSize(id)
    @JvmStatic fun getDimension(id: Int, context: Context): Float = context.resources.getDimension(id)
    @JvmStatic fun getDimen(id: Int, context: Context): Float = context.resources.getDimension(id)

    /** A dimension resource in pixels; 0 stands for no dimension. */
    @JvmStatic fun resolveResourceValue(id: Int, context: Context): Int = if (id == 0) 0 else getDimenPx(id, context)

    /**
     * Null stays null, so the caller leaves that side as it is; id 0 becomes a literal 0 px
     * instead of a resource lookup.
     */
    private fun px(view: View, dimenId: Int?): Int? = dimenId?.let { if (it == 0) 0 else view.resources.getDimensionPixelOffset(it) }

    /** Some callers hand dimension resource ids where pixels are expected: an app resource id (0x7f......) is resolved. */
    private fun pxOrRes(view: View, value: Int?): Int? = if (value != null && value ushr 24 == 0x7f) px(view, value) else value

    /**
     * The variants without a context read the system display metrics; those with a context read
     * that context's resources, which can report a different size for the current window
     * configuration.
     */
    @JvmStatic fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels
    @JvmStatic fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
    @JvmStatic fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels
    @JvmStatic fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
    @JvmStatic fun screenWidth(): Int = getScreenWidth()
    @JvmStatic fun screenHeight(): Int = getScreenHeight()
    /**
     * Falls back to the system width only when the context is null.
     */
    @JvmStatic fun getDeviceWidth(context: Context?): Int = context?.let { getScreenWidth(it) } ?: getScreenWidth()
    @JvmStatic fun getDeviceHeight(): Int = getScreenHeight()
    @JvmStatic fun getDisplayHeight(): Int = getScreenHeight()

    // ---------------------------------------------------------------- backgrounds

    /** A solid shape with [radii] (8 values, x/y per corner) or one [radius], and an optional border. */
    @JvmStatic
    fun roundedDrawable(
        bgColor: Int,
        radius: Float = 0f,
        radii: FloatArray? = null,
        strokeColor: Int? = null,
        strokeWidth: Int? = null,
        dashWidth: Float? = null,
        dashGap: Float? = null,
    ): GradientDrawable = GradientDrawable().apply {
        // Always a rectangle; an oval is built separately by setCircularBackground.
        shape = GradientDrawable.RECTANGLE
        setColor(bgColor)
        // A radii array replaces the single radius entirely; GradientDrawable reads 8 values, an x
        // and y pair for top-left, top-right, bottom-right and bottom-left.
        if (radii != null) cornerRadii = radii else cornerRadius = radius
        // A border is drawn only when colour and width are both given and the width is positive;
        // width 0 or a missing colour gives a fill-only shape.
        if (strokeColor != null && strokeWidth != null && strokeWidth > 0) {
            // A dashed border needs both dash width and gap; with either one missing the border is
            // solid.
            if (dashWidth != null && dashGap != null) setStroke(strokeWidth, strokeColor, dashWidth, dashGap)
            else setStroke(strokeWidth, strokeColor)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun setRoundedBackground(
        view: View?,
        bgColor: Int,
        cornerRadius: Float,
        borderColor: Int? = null,
        borderWidth: Int? = null,
        dashGap: Float? = null,
        dashWidth: Float? = null,
        strokeColor: Int? = null,
        strokeWidth: Int? = null,
    ) {
        // The stroke arguments win over the border arguments when both are given, so callers may
        // use either naming. roundedDrawable takes dash width before gap, the reverse of this
        // signature. Each call creates a new drawable and replaces the view's current background.
        view?.background = roundedDrawable(bgColor, cornerRadius, null, strokeColor ?: borderColor, strokeWidth ?: borderWidth, dashWidth, dashGap)
    }

    /** The same with the corner radius in whole pixels. */
    @JvmStatic
    fun setRoundedBackground(view: View?, bgColor: Int, cornerRadius: Int, strokeColor: Int?, strokeWidth: Int?) =
        setRoundedBackground(view, bgColor, cornerRadius.toFloat(), strokeColor = strokeColor, strokeWidth = strokeWidth)

    /** The positional form with a defaults mask at the end: nulls are defaults. */
    @JvmStatic
    fun setRoundedBackground(view: View?, bgColor: Int, cornerRadius: Float, borderColor: Int?, borderWidth: Int?, dashGap: Float?, @Suppress("UNUSED_PARAMETER") defaultsMask: Int) =
        setRoundedBackground(view, bgColor, cornerRadius, borderColor, borderWidth, dashGap, null)

    /** The same with the border width as a dimension read in Float pixels. */
    @JvmStatic
    fun setRoundedBackground(view: View?, bgColor: Int, cornerRadius: Float, borderColor: Int?, borderWidth: Float?, dashGap: Float?, @Suppress("UNUSED_PARAMETER") defaultsMask: Int) =
        setRoundedBackground(view, bgColor, cornerRadius, borderColor, borderWidth?.toInt(), dashGap, null)

    /**
     * The per-corner form; the 0f radius passed on is ignored by roundedDrawable because radii is
     * non-null here.
     */
    @JvmStatic
    @JvmOverloads
    fun setRoundedBackground(view: View?, bgColor: Int, radii: FloatArray, strokeColor: Int? = null, strokeWidth: Int? = null, dashGap: Float? = null, dashWidth: Float? = null) {
        // dashWidth is passed before dashGap to match roundedDrawable's order.
        view?.background = roundedDrawable(bgColor, 0f, radii, strokeColor, strokeWidth, dashWidth, dashGap)
    }

    /**
     * These overloads put radius, colour and view in differing orders; each reduces to the view,
     * colour and radius form with no border.
     */
    @JvmStatic
    fun setRoundedBackground(radius: Float, bgColor: Int, view: View?) = setRoundedBackground(view, bgColor, radius)

    @JvmStatic
    fun setRoundedBackground(view: View?, cornerRadius: Float, bgColor: Int) = setRoundedBackground(view, bgColor, cornerRadius)

    /**
     * Builds the 8 radii: the first four values are the top-left and top-right corners, the last
     * four the bottom ones. Example: topRadius 16f and bottomRadius 0f round only the top.
     */
    @JvmStatic
    fun setRoundedBackground(topRadius: Float, bottomRadius: Float, bgColor: Int, view: View?) =
        setRoundedBackground(view, bgColor, floatArrayOf(topRadius, topRadius, topRadius, topRadius, bottomRadius, bottomRadius, bottomRadius, bottomRadius))

    /**
     * A null border colour or width leaves the shape without a stroke.
     */
    @JvmStatic
    fun setRoundedRectBackground(view: View?, bgColor: Int, cornerRadius: Float, borderColor: Int?, strokeWidth: Int?) =
        setRoundedBackground(view, bgColor, cornerRadius, borderColor, strokeWidth)

    /**
     * Radius-first aliases without a border; each sets a new GradientDrawable on the view.
     */
    @JvmStatic fun setRoundedRectBackground(radius: Float, bgColor: Int, view: View?) = setRoundedBackground(view, bgColor, radius)
    @JvmStatic fun applyRoundedBackground(radius: Float, bgColor: Int, view: View?) = setRoundedBackground(view, bgColor, radius)
    /**
     * The Int radius is taken as pixels, not dp or a resource id.
     */
    @JvmStatic fun applyRoundedBackground(radius: Int, bgColor: Int, view: View?) = setRoundedBackground(view, bgColor, radius.toFloat())
    @JvmStatic fun setRoundedCornerBackground(radius: Float, bgColor: Int, view: View?) = setRoundedBackground(view, bgColor, radius)
    @JvmStatic fun setBackgroundWithRadius(radius: Float, bgColor: Int, view: View?) = setRoundedBackground(view, bgColor, radius)
    /** A rounded background in bgColor for view, returned to be set on it. */
    @JvmStatic fun getRoundedBackground(radius: Float, bgColor: Int, @Suppress("UNUSED_PARAMETER") view: View?): Drawable =
        roundedDrawable(bgColor, radius, null, null, null, null, null)

    /**
     * An alias of the bordered single-radius form.
     */
    @JvmStatic
    fun setRoundedStrokeBackground(view: View?, bgColor: Int, cornerRadius: Float, strokeColor: Int, strokeWidth: Int) =
        setRoundedBackground(view, bgColor, cornerRadius, strokeColor, strokeWidth)

    /** Stroke only (transparent fill): radius, stroke colour, stroke width and the view. */
    @JvmStatic
    fun setRoundedStrokeBackground(radius: Float, strokeColor: Int, strokeWidth: Int, bgColor: Int, view: View?) =
        setRoundedBackground(view, bgColor, radius, strokeColor, strokeWidth)

    /**
     * Border aliases; the dash appears only when both gap and width are non-null.
     */
    @JvmStatic
    @JvmOverloads
    fun setRoundedBorderBackground(view: View?, bgColor: Int, radius: Float, borderColor: Int?, borderWidth: Int?, dashGap: Float? = null, dashWidth: Float? = null) =
        setRoundedBackground(view, bgColor, radius, borderColor, borderWidth, dashGap, dashWidth)

    @JvmStatic
    fun setRoundedBorderBackground(view: View?, bgColor: Int, radius: Float, borderColor: Int?, borderWidth: Int?, dashGap: Float?,
                                   @Suppress("UNUSED_PARAMETER") defaultsMask: Int) =
        setRoundedBackground(view, bgColor, radius, borderColor, borderWidth, dashGap, null)

    @JvmStatic
    fun applyRoundedBorderBackground(view: View?, bgColor: Int, radius: Float, borderColor: Int, borderWidth: Int) =
        setRoundedBackground(view, bgColor, radius, borderColor, borderWidth)

    /**
     * A null stroke colour or width gives a plain rounded fill.
     */
    @JvmStatic
    @JvmOverloads
    fun setRoundedBackgroundWithStroke(view: View?, bgColor: Int, cornerRadius: Float, strokeColor: Int? = null, strokeWidth: Int? = null) =
        setRoundedBackground(view, bgColor, cornerRadius, strokeColor, strokeWidth)

    @JvmStatic
    @JvmOverloads
    fun setBackgroundWithStroke(view: View?, bgColor: Int, cornerRadius: Float, strokeColor: Int, strokeWidth: Int, dashGap: Float? = null) =
        setRoundedBackground(view, bgColor, cornerRadius, strokeColor, strokeWidth, dashGap)

    /** Fill, stroke colour and stroke width with square corners. */
    @JvmStatic
    fun setBackgroundWithStroke(view: View?, bgColor: Int, strokeColor: Int, strokeWidth: Int) =
        setRoundedBackground(view, bgColor, 0f, strokeColor, strokeWidth)

    /**
     * Square corners; a null border colour means no stroke whatever the width.
     */
    @JvmStatic
    fun setBackgroundAndBorder(view: View?, bgColor: Int, borderColor: Int?, borderWidth: Int) =
        setRoundedBackground(view, bgColor, 0f, borderColor, borderWidth)

    @JvmStatic
    fun setBackgroundAndBorder(view: View?, bgColor: Int, borderWidth: Int) = setRoundedBackground(view, bgColor, 0f, null, borderWidth)

    /**
     * An alias of the bordered single-radius form.
     */
    @JvmStatic
    fun setBackgroundView(view: View?, bgColor: Int, cornerRadius: Float, borderColor: Int, borderWidth: Int) =
        setRoundedBackground(view, bgColor, cornerRadius, borderColor, borderWidth)

    /**
     * These per-corner aliases set a fill only, with no border.
     */
    @JvmStatic
    fun setBackgroundWithCornerRadii(view: View?, bgColor: Int, radii: FloatArray) = setRoundedBackground(view, bgColor, radii)
    @JvmStatic
    fun setBackgroundColorWithRadii(view: View?, bgColor: Int, radii: FloatArray) = setRoundedBackground(view, bgColor, radii)
    @JvmStatic
    fun applyCornerRadiiBackground(view: View?, bgColor: Int, radii: FloatArray) = setRoundedBackground(view, bgColor, radii)
    /**
     * The Float stroke width is truncated toward zero, so 1.9f becomes 1 px and anything below 1f
     * draws no border.
     */
    @JvmStatic
    @JvmOverloads
    fun setCornerRadiiBackground(view: View?, bgColor: Int, radii: FloatArray, strokeColor: Int? = null, strokeWidth: Float? = null,
                                 dashGap: Float? = null, dashWidth: Float? = null) =
        setRoundedBackground(view, bgColor, radii, strokeColor, strokeWidth?.toInt(), dashGap, dashWidth)
    /**
     * Per-corner aliases with every border option passed through.
     */
    @JvmStatic
    @JvmOverloads
    fun setBackgroundWithRadii(view: View?, bgColor: Int, radii: FloatArray, strokeColor: Int? = null, strokeWidth: Int? = null, dashGap: Float? = null, dashWidth: Float? = null) =
        setRoundedBackground(view, bgColor, radii, strokeColor, strokeWidth, dashGap, dashWidth)
    @JvmStatic
    fun updateBackgroundV2(view: View?, bgColor: Int, radii: FloatArray, strokeColor: Int?, strokeWidth: Int?, dashGap: Float?, dashWidth: Float?) =
        setRoundedBackground(view, bgColor, radii, strokeColor, strokeWidth, dashGap, dashWidth)

    /** A bordered background that shows [rippleColor] when touched. */
    @JvmStatic
    fun setBorderedBackground(view: View?, bgColor: Int, radii: FloatArray, rippleColor: Int, borderColor: Int, borderWidth: Int) {
        // A null view is skipped before any drawable is built.
        view ?: return
        // The rounded shape is both the visible content and, through a copy from its constant
        // state, the ripple mask, so the ripple stays inside the rounded corners.
        view.background = getRippleDrawable(rippleColor, roundedDrawable(bgColor, 0f, radii, borderColor, borderWidth), null, null)
    }

    /**
     * An alias of setBorderedBackground with the same argument order.
     */
    @JvmStatic
    fun setRippleBackground(view: View?, bgColor: Int, radii: FloatArray, rippleColor: Int, borderColor: Int, borderWidth: Int) =
        setBorderedBackground(view, bgColor, radii, rippleColor, borderColor, borderWidth)

    @JvmStatic
    fun setRippleBackground(view: View?, bgColor: Int, rippleColor: Int) {
        // roundedDrawable with only a colour gives square corners and no border under the ripple.
        view?.background = getRippleDrawable(rippleColor, roundedDrawable(bgColor), null, null)
    }

    /**
     * An alias of the three-argument ripple form.
     */
    @JvmStatic fun applyRippleBackground(view: View?, bgColor: Int, rippleColor: Int) = setRippleBackground(view, bgColor, rippleColor)

    /** A ripple of [rippleColor] over [content]; [mask] bounds it (the content's shape when null). */
    @JvmStatic
    fun getRippleDrawable(rippleColor: Int, content: Drawable?, mask: Drawable?, @Suppress("UNUSED_PARAMETER") unused: Any?): RippleDrawable =
        RippleDrawable(ColorStateList.valueOf(rippleColor), content, mask ?: content?.constantState?.newDrawable()?.mutate())

    @JvmStatic
    fun setCircularBackground(view: View?, bgColor: Int, strokeColor: Int?, strokeWidth: Int?) {
        // A fresh oval on each call; it fills the view's bounds, so a view that is not square gets
        // an ellipse.
        view?.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(bgColor)
            // Unlike roundedDrawable, a width of 0 is still passed to setStroke; only a null
            // colour or width skips the stroke.
            if (strokeColor != null && strokeWidth != null) setStroke(strokeWidth, strokeColor)
        }
    }

    /**
     * Square corners with a stroke.
     */
    @JvmStatic
    fun applyBackgroundColor(view: View?, bgColor: Int, strokeColor: Int, strokeWidth: Int) =
        setRoundedBackground(view, bgColor, 0f, strokeColor, strokeWidth)

    /**
     * A fixed 1 dp stroke converted with system density; the colours come stroke first, then fill.
     */
    @JvmStatic
    fun applyBackgroundColors(view: View?, strokeColor: Int, bgColor: Int) =
        setRoundedBackground(view, bgColor, 0f, strokeColor, dpToPx(1))

    @JvmStatic
    fun applyBackground(view: View?, drawable: Drawable?) {
        // The drawable is copied from its constant state and mutated, so changes to the view's
        // background stay off the drawable that was passed in; a drawable without a constant state
        // is set as it is.
        view?.background = drawable?.constantState?.newDrawable()?.mutate() ?: drawable
    }

    @JvmStatic
    @JvmOverloads
    fun setGradientBackground(view: View?, colorResIds: IntArray, orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.TOP_BOTTOM) {
        view ?: return
        // Entries are colour resource ids, not colour ints; they are resolved in the view's
        // context and spread evenly along the orientation.
        view.background = GradientDrawable(orientation, colorResIds.map { ContextCompat.getColor(view.context, it) }.toIntArray())
    }

    /** The server gradient as [view]'s background (left to right by default); none when [data] is null. */
    @JvmStatic
    @JvmOverloads
    fun setGradientBackground(view: View?, data: GradientColorData?, orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT) {
        // A null view or null data leaves the current background as it is.
        view ?: return
        data ?: return
        // GradientColorData builds the drawable itself for the requested orientation.
        view.background = data.getLinearGradientColorDrawable(view.context, orientation)
    }

    // ---------------------------------------------------------------- corners and clipping

    /** Clips [view] to rounded corners of [radius] px; [mode] 0 rounds all corners, 1 only the top ones. */
    @JvmStatic
    fun setRoundedCorners(radius: Float, mode: Int, view: View?) {
        view ?: return
        // The provider runs at each outline update, so it uses the view's size at that time, not
        // at this call.
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(v: View, outline: Outline) {
                // Mode 1 stretches the outline one radius below the view, so the bottom corners
                // fall outside and are clipped off, leaving only the top rounded. Example: height
                // 100 with radius 12 gives a 112-high rounded rect. Any other mode rounds all four
                // corners.
                if (mode == 1) outline.setRoundRect(0, 0, v.width, v.height + radius.toInt(), radius)
                else outline.setRoundRect(0, 0, v.width, v.height, radius)
            }
        }
        // Without clipToOutline the outline only shapes shadows; with it, the background and
        // children are clipped to the rounded shape.
        view.clipToOutline = true
    }

    /**
     * These aliases take the radius in pixels; the Int forms convert to Float without scaling, and
     * the two-argument forms round all corners.
     */
    @JvmStatic fun setRoundedCorners(view: View?, radius: Float) = setRoundedCorners(radius, 0, view)
    @JvmStatic fun setRoundedCornersPx(radius: Int, mode: Int, view: View?) = setRoundedCorners(radius.toFloat(), mode, view)
    @JvmStatic fun setCornerRadius(radius: Float, mode: Int, view: View?) = setRoundedCorners(radius, mode, view)
    @JvmStatic fun setCornerRadius(view: View?, radius: Float) = setRoundedCorners(radius, 0, view)
    @JvmStatic fun applyCornerRadius(radius: Float, mode: Int, view: View?) = setRoundedCorners(radius, mode, view)
    @JvmStatic fun setBackgroundCornerRadius(radius: Float, mode: Int, view: View?) = setRoundedCorners(radius, mode, view)
    @JvmStatic fun clipWithRoundedCorners(radius: Float, mode: Int, view: View?) = setRoundedCorners(radius, mode, view)
    @JvmStatic fun clipWithRoundedCorners(radius: Int, mode: Int, view: View?) = setRoundedCorners(radius.toFloat(), mode, view)
    @JvmStatic fun applyRoundedCorners(radius: Float, mode: Int, view: View?) = setRoundedCorners(radius, mode, view)

    /** Rounds the corners of a background that is a shape and sets its border width (the border keeps its colour). */
    @JvmStatic
    fun setCornerRadiusAndStrokeWidth(radius: Float, strokeWidth: Int, view: View?) {
        // Only a GradientDrawable background is edited in place; any other background falls back
        // to outline clipping with all corners rounded.
        val bg = view?.background as? GradientDrawable
        if (bg != null) {
            bg.cornerRadius = radius
            // The stroke colour comes from the fill's default colour at 80% brightness with its
            // alpha kept; a shape whose getColor returns null (for example a gradient) gets a
            // transparent stroke.
            bg.setStroke(strokeWidth, bg.color?.defaultColor?.let { adjustColor(1f, 0.8f, it) } ?: Color.TRANSPARENT)
        } else setRoundedCorners(radius, 0, view)
    }

    // ---------------------------------------------------------------- margins, paddings, sizes

    @JvmStatic
    @JvmOverloads
    fun setMargins(view: View?, left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null,
                   topMargin: Int? = null, bottomMarginPx: Int? = null) {
        // Only MarginLayoutParams carry margins; a view with no params yet, or with plain
        // LayoutParams, is left unchanged.
        val lp = view?.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        // Each side goes through pxOrRes, so an app dimension id becomes pixels while pixel values
        // pass through; left sets marginStart and right sets marginEnd, so they swap sides in
        // right-to-left layouts.
        pxOrRes(view, left)?.let { lp.marginStart = it }
        // The positional top wins, and topMargin applies only when top is null; bottom and
        // bottomMarginPx work the same way.
        pxOrRes(view, top ?: topMargin)?.let { lp.topMargin = it }
        pxOrRes(view, right)?.let { lp.marginEnd = it }
        pxOrRes(view, bottom ?: bottomMarginPx)?.let { lp.bottomMargin = it }
        // Assigning the params back calls requestLayout; changing their fields alone does not.
        view.layoutParams = lp
    }

    /** Margins given as dimension resources; null keeps a side as it is. */
    @JvmStatic
    @JvmOverloads
    fun setMarginsFromDimens(view: View?, start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) {
        view ?: return
        // Each dimension id is turned into pixels first: id 0 becomes 0 px and null leaves that
        // side as it is.
        setMargins(view, px(view, start), px(view, top), px(view, end), px(view, bottom))
    }

    /**
     * Resource-id aliases of setMarginsFromDimens.
     */
    @JvmStatic @JvmOverloads
    fun setMarginDimens(view: View?, start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) = setMarginsFromDimens(view, start, top, end, bottom)
    @JvmStatic
    fun setMarginsRes(view: View?, start: Int?, top: Int?, end: Int?, bottom: Int?) = setMarginsFromDimens(view, start, top, end, bottom)
    @JvmStatic @JvmOverloads
    fun setMarginRes(view: View?, start: Int?, top: Int?, end: Int? = null, bottom: Int? = null) = setMarginsFromDimens(view, start, top, end, bottom)
    @JvmStatic
    fun applySpacing(view: View?, start: Int?, top: Int?, end: Int?, bottom: Int?) = setMarginsFromDimens(view, start, top, end, bottom)
    @JvmStatic
    fun applyDimenSpacing(view: View?, start: Int?, top: Int?, end: Int?, bottom: Int?) = setMarginsFromDimens(view, start, top, end, bottom)

    /** The positional form with a defaults mask at the end: nulls keep a side as it is. */
    @JvmStatic
    fun setMarginResources(view: View?, start: Int?, top: Int?, end: Int?, bottom: Int?, @Suppress("UNUSED_PARAMETER") defaultsMask: Int) =
        setMarginsFromDimens(view, start, top, end, bottom)

    /** Pixel margins, with a defaults mask at the end: nulls keep a side as it is. */
    @JvmStatic
    fun updateMargins(view: View?, start: Int?, top: Int?, end: Int?, bottom: Int?, @Suppress("UNUSED_PARAMETER") defaultsMask: Int) =
        setMargins(view, start, top, end, bottom)

    /**
     * A pixel-margin alias of setMargins.
     */
    @JvmStatic
    fun setViewSpacing(view: View?, start: Int?, top: Int?, end: Int?, bottom: Int?, @Suppress("UNUSED_PARAMETER") defaultsMask: Int) =
        setMargins(view, start, top, end, bottom)

    /** A top margin of [spacing] px; the other sides keep theirs, whatever the [mode]. */
    @JvmStatic
    fun setTopMargin(spacing: Int, @Suppress("UNUSED_PARAMETER") mode: Int, view: View?) = setMargins(view, top = spacing)

    /** The same margin on every side and, for a layout's children, [color] as the background behind the gaps. */
    @JvmStatic
    fun setSpacing(spacing: Int, color: Int, view: View?) {
        view ?: return
        // The same margin on all four sides; the next line then colours the whole parent, so every
        // sibling in that parent sits on the colour too.
        setMargins(view, spacing, spacing, spacing, spacing)
        (view.parent as? View)?.setBackgroundColor(color)
    }

    /**
     * Pixel margins for each side, forwarded positionally.
     */
    @JvmStatic
    fun setSpacing(view: View?, start: Int, top: Int, end: Int, bottom: Int) = setMargins(view, start, top, end, bottom)

    /** Margin on the horizontal sides ([mode] 0) or the vertical ones ([mode] 1), in px. */
    @JvmStatic
    fun applySpacing(spacing: Int, mode: Int, view: View?) =
        if (mode == 1) setMargins(view, top = spacing, bottom = spacing) else setMargins(view, spacing, null, spacing, null)

    @JvmStatic
    @JvmOverloads
    fun setPadding(view: View?, left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
        view ?: return
        // Relative padding: left and right become start and end, which mirror in right-to-left
        // layouts. Each null keeps that side's current value, read before any change.
        view.setPaddingRelative(left ?: view.paddingStart, top ?: view.paddingTop, right ?: view.paddingEnd, bottom ?: view.paddingBottom)
    }

    /** The same padding on every side ([mode] 0) or only the horizontal ones ([mode] 1). */
    @JvmStatic
    fun setPadding(padding: Int, mode: Int, view: View?) =
        if (mode == 1) setPadding(view, padding, null, padding, null) else setPadding(view, padding, padding, padding, padding)

    /**
     * Pixel aliases; every side is set.
     */
    @JvmStatic fun setViewPadding(view: View?, left: Int, top: Int, right: Int, bottom: Int) = setPadding(view, left, top, right, bottom)
    @JvmStatic fun setSpacingPx(view: View?, left: Int, top: Int, right: Int, bottom: Int) = setPadding(view, left, top, right, bottom)
    @JvmStatic @JvmOverloads
    fun updateViewPadding(view: View?, left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) = setPadding(view, left, top, right, bottom)
    /**
     * Only the top changes; the other three sides keep their values.
     */
    @JvmStatic
    fun setPaddingTop(view: View?, paddingTopPx: Int) = setPadding(view, top = paddingTopPx)

    /** Paddings given as dimension resources; null keeps a side as it is. */
    @JvmStatic
    @JvmOverloads
    fun setPaddingDimens(view: View?, start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) {
        view ?: return
        // Ids are converted to pixels; id 0 sets that side to 0 and null keeps it.
        setPadding(view, px(view, start), px(view, top), px(view, end), px(view, bottom))
    }

    /**
     * Resource-id aliases of setPaddingDimens.
     */
    @JvmStatic fun setPaddingRes(view: View?, start: Int?, top: Int?, end: Int?, bottom: Int?) = setPaddingDimens(view, start, top, end, bottom)
    @JvmStatic fun setPaddingResources(view: View?, start: Int?, top: Int?, end: Int?, bottom: Int?) = setPaddingDimens(view, start, top, end, bottom)

    /** Padding [horizontal] on the sides and [vertical] on top and bottom, as dimension resources. */
    @JvmStatic
    fun setSpacingDimens(view: View?, horizontal: Int, top: Int, bottom: Int) = setPaddingDimens(view, horizontal, top, horizontal, bottom)


    @JvmStatic
    fun setLayoutConfigMargins(view: View?, config: LayoutConfigData?) {
        config ?: return
        // The config fields are dimension resource ids; a null config changes nothing, and each
        // null field keeps that margin.
        setMarginsFromDimens(view, config.marginStart, config.marginTop, config.marginEnd, config.marginBottom)
    }

    @JvmStatic
    fun setLayoutConfigPadding(view: View?, config: LayoutConfigData?) {
        config ?: return
        // Same as the margins: resource ids, and null keeps a side.
        setPaddingDimens(view, config.paddingStart, config.paddingTop, config.paddingEnd, config.paddingBottom)
    }

    /**
     * Aliases for the config margin and padding helpers.
     */
    @JvmStatic fun setMarginFromLayoutConfig(view: View?, config: LayoutConfigData?) = setLayoutConfigMargins(view, config)
    @JvmStatic fun applyLayoutConfigMargin(view: View?, config: LayoutConfigData?) = setLayoutConfigMargins(view, config)
    @JvmStatic fun setPaddingFromLayoutConfig(view: View?, config: LayoutConfigData?) = setLayoutConfigPadding(view, config)
    @JvmStatic fun applyLayoutConfigPadding(view: View?, config: LayoutConfigData?) = setLayoutConfigPadding(view, config)

    /** Margins and paddings of [config]. */
    @JvmStatic
    fun applyLayoutConfigData(view: View?, config: LayoutConfigData?) {
        // Margins and padding touch separate properties, so either order gives the same result; a
        // null config makes both calls return at once.
        setLayoutConfigMargins(view, config)
        setLayoutConfigPadding(view, config)
    }

    @JvmStatic fun applyLayoutConfig(view: View?, config: LayoutConfigData?) = applyLayoutConfigData(view, config)

    @JvmStatic
    fun setViewSize(view: View?, width: Int, height: Int) {
        val lp = view?.layoutParams ?: return
        // Raw layout values in pixels, so MATCH_PARENT and WRAP_CONTENT also work; a view without
        // params is skipped.
        lp.width = width
        lp.height = height
        view.layoutParams = lp
    }

    /**
     * An alias of setViewSize.
     */
    @JvmStatic fun setDimensions(view: View?, width: Int, height: Int) = setViewSize(view, width, height)

    /** Width and height in dp, as a server image gives them; a missing one stays as it is. */
    @JvmStatic
    fun setImageViewDimensions(view: View?, widthDp: Int?, heightDp: Int?) {
        val lp = view?.layoutParams ?: return
        // Converted with system density: 40 dp at density 3 gives 120 px; 0 sets a size of 0,
        // while null keeps the current one.
        widthDp?.let { lp.width = dpToPx(it) }
        heightDp?.let { lp.height = dpToPx(it) }
        view.layoutParams = lp
    }

    @JvmStatic
    fun setViewWidth(view: View?, width: Int) {
        val lp = view?.layoutParams ?: return
        // Width only; the height stays, and a view without params is skipped.
        lp.width = width
        view.layoutParams = lp
    }

    /**
     * The Float width is rounded to the nearest pixel, so 10.5f becomes 11.
     */
    @JvmStatic fun setWidth(view: View?, width: Float) = setViewWidth(view, width.roundToInt())

    /** What an image load into [imageView] shows until the image comes: [placeholder], else its current image when [keepCurrent]. */
    @JvmStatic
    fun getImageLoaderParams(placeholder: Drawable?, imageView: ImageView?, keepCurrent: Boolean): Drawable? =
        placeholder ?: if (keepCurrent) imageView?.drawable else null

    /** Gives [view] a [weight] share of its LinearLayout parent's width. */
    @JvmStatic
    fun setProportionateWidth(view: View?, weight: Float?) {
        val lp = view?.layoutParams as? LinearLayout.LayoutParams ?: return
        // Width 0 with a weight lets a horizontal LinearLayout share its leftover width by weight;
        // a null weight becomes 0, which leaves the view with no width.
        lp.width = 0
        lp.weight = weight ?: 0f
        view.layoutParams = lp
    }

    @JvmStatic
    fun setWeight(view: View?, weight: Float) {
        val lp = view?.layoutParams as? LinearLayout.LayoutParams ?: return
        // Only the weight changes; with a non-zero size along the parent's axis, the weight shares
        // only the space left after that size.
        lp.weight = weight
        view.layoutParams = lp
    }

    @JvmStatic
    fun setLayoutGravity(view: View?, gravity: Int) {
        // Only Frame and Linear layout params carry a gravity field; for any other params, or
        // none, the method returns before touching the layout.
        when (val lp = view?.layoutParams) {
            is FrameLayout.LayoutParams -> lp.gravity = gravity
            is LinearLayout.LayoutParams -> lp.gravity = gravity
            else -> return
        }
        // Assigning the same params back triggers requestLayout so the new gravity is applied.
        view.layoutParams = view.layoutParams
    }

    /**
     * Before layout the height is 0, so the measured height from an earlier measure pass is used;
     * if neither is set, 0.
     */
    @JvmStatic
    fun getViewHeight(view: View?): Int = view?.let { if (it.height > 0) it.height else it.measuredHeight } ?: 0

    /**
     * The bottom edge in the parent's coordinates; 0 for a null view or one not yet laid out.
     */
    @JvmStatic
    fun getViewBottom(view: View?): Int = view?.bottom ?: 0

    @JvmStatic
    fun getHeightWithMargins(view: View?): Int {
        view ?: return 0
        val lp = view.layoutParams as? ViewGroup.MarginLayoutParams
        // Adds top and bottom margins when the params carry them; otherwise just the height.
        return getViewHeight(view) + (lp?.topMargin ?: 0) + (lp?.bottomMargin ?: 0)
    }

    /** The height [view] takes when laid out at the screen's width of [context]. */
    @JvmStatic
    fun measureViewHeight(context: Context, view: View, heightSpec: Int): Int =
        measureViewHeight(view, context.resources.displayMetrics.widthPixels, heightSpec)

    /** The height [view] takes when laid out at [width] px; [heightSpec] 0 means unbounded. */
    @JvmStatic
    fun measureViewHeight(view: View, width: Int, heightSpec: Int): Int {
        // The width is EXACTLY so text wraps at that width; heightSpec 0 equals an UNSPECIFIED
        // spec, while any other value must already be a MeasureSpec, not a pixel count.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            if (heightSpec == 0) View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED) else heightSpec)
        // Measuring sets the view's measured size; a later layout pass measures again.
        return view.measuredHeight
    }

    /** Height of a text row of [textType] with [padding] above and below. */
    /** The same for a row showing [text] (its height does not depend on the text itself). */
    @JvmStatic
    fun calculateItemHeight(padding: Int, textType: Int, @Suppress("UNUSED_PARAMETER") text: com.zomato.ui.atomiclib.data.text.TextData?): Int =
        calculateItemHeight(padding, textType, TextView(com.zomato.ui.atomiclib.init.AtomicInitHolder.context))

    @JvmStatic
    fun calculateItemHeight(padding: Int, textType: Int, view: TextView): Int {
        // The view is styled by applyType before its paint is read, so the metrics below reflect
        // textType; the view keeps that style afterwards.
        ZTextView.applyType(view, textType)
        // One line's height, descent minus the negative ascent, plus equal padding above and
        // below: ascent -30, descent 8 and padding 12 give 24 + 38 = 62. Extra line spacing is not
        // counted.
        return 2 * padding + view.paint.fontMetricsInt.let { it.descent - it.ascent }
    }

    @JvmStatic
    fun setViewAlpha(alpha: Float, @Suppress("UNUSED_PARAMETER") mode: Int, view: View?) {
        // Alpha from 0 to 1 on the view itself; a null view is skipped.
        view?.alpha = alpha
    }

    /** Alpha of [viewGroup]'s children, all but [except]. */
    @JvmStatic
    fun setAlphaOnChildren(viewGroup: ViewGroup?, alpha: Float, except: View?) {
        viewGroup ?: return
        // The check is by identity, so only that exact child keeps its alpha; grandchildren are
        // not visited but fade with their parent.
        for (i in 0 until viewGroup.childCount) viewGroup.getChildAt(i).takeIf { it !== except }?.alpha = alpha
    }

    @JvmStatic fun applyAlpha(view: View?, alpha: Float, except: View?) {
        // A ViewGroup fades its children and not itself, so its own background stays at full
        // alpha; any other view fades as a whole.
        if (view is ViewGroup) setAlphaOnChildren(view, alpha, except) else view?.alpha = alpha
    }

    /** A FrameLayout's elevation ([elevation] px) and corner radius; nulls leave them as they are. */
    @JvmStatic
    fun applyDimension(view: FrameLayout?, elevation: Float, radius: Float?, @Suppress("UNUSED_PARAMETER") mode: Int, @Suppress("UNUSED_PARAMETER") defaultsMask: Int) {
        view ?: return
        // Elevation in pixels; a null radius keeps the current outline, while a radius replaces
        // the outline provider and turns on clipping.
        view.elevation = elevation
        radius?.let { setRoundedCorners(it, 0, view) }
    }

    /** A height of [defaultHeightRes] and a width from the data's aspect ratio ([defaultAspectRatio] without one). */
    @JvmStatic
    fun setupAspectRatio(view: View?, data: Any?, defaultAspectRatio: Float, defaultHeightRes: Int) {
        view ?: return
        // Data that is not ImageData, or ImageData without a ratio, falls back to the default
        // ratio.
        val ratio = (data as? ImageData)?.aspectRatio ?: defaultAspectRatio
        // PixelSize rounds, and a non-zero dimension gives at least 1 px.
        val height = view.resources.getDimensionPixelSize(defaultHeightRes)
        // A view without params gets new ones; their WRAP_CONTENT width is replaced just below.
        val lp = view.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height)
        lp.height = height
        // The ratio is width over height: a height of 200 px with ratio 1.5 gives a width of 300
        // px.
        lp.width = (height * ratio).roundToInt()
        view.layoutParams = lp
    }

    /**
     * An alias of setupAspectRatio.
     */
    @JvmStatic fun setupImageAspectRatio(view: View?, data: Any?, defaultAspectRatio: Float, defaultHeightRes: Int) =
        setupAspectRatio(view, data, defaultAspectRatio, defaultHeightRes)

    // ---------------------------------------------------------------- text

    /**
     * Shows [data] in [textView]: text, prefix/suffix icons, colour, type, lines and alignment; with no text the view
     * takes [visibilityIfEmpty] (the data's own empty visibility by default).
     */
    @JvmStatic
    @JvmOverloads
    fun setTextData(
        textView: TextView?,
        data: ZTextData?,
        visibilityIfEmpty: Int = data?.visibilityIfEmpty ?: View.GONE,
        isExplicitlyClickable: Boolean = false,
        markdownText: String? = null,
        onSuffixClick: (() -> Unit)? = null,
    ) {
        textView ?: return
        // markdownText wins over the data's text and is always read as HTML, whatever isMarkdown
        // says.
        val text = markdownText?.let { fromHtml(it) } ?: displayText(data)
        // No data, or null or empty text, clears the view and applies visibilityIfEmpty; the
        // styling below is skipped, so colours and line limits from an earlier bind stay on the
        // view.
        if (data == null || text.isNullOrEmpty()) {
            textView.text = null
            textView.visibility = visibilityIfEmpty
            return
        }
        // Visibility is set on each non-empty bind, so a view hidden by an earlier empty bind
        // shows again.
        textView.visibility = View.VISIBLE
        textView.text = text
        // A type of 0 or below means none; a ZTextView uses its own setter and other TextViews go
        // through applyType.
        if (data.type > 0) {
            if (textView is ZTextView) textView.setTextViewType(data.type) else ZTextView.applyType(textView, data.type)
        }
        // The font token is applied after the numeric type, so when both are set the font's type
        // is the one that stays.
        data.font?.let { ZTextView.applyType(textView, ZTextView.getTextType(it)) }
        // A null colour leaves the view's current text colour as it is.
        ZTextView.textColorOf(textView, data)?.let { textView.setTextColor(it) }
        // Zero or negative counts keep the view's current limits, so limits from an earlier bind
        // remain until a later bind sets new ones.
        if (data.maxLines > 0) textView.maxLines = data.maxLines
        if (data.minLines > 0) textView.minLines = data.minLines
        // A null ellipsize for the data leaves the view's current setting.
        ZTextView.ellipsizeOf(data)?.let { textView.ellipsize = it }
        (ZTextView.gravityOf(data.alignment) ?: data.gravity.takeIf { it != 0 })?.let { textView.gravity = it }
        // The background colour is set only when the data resolves one; otherwise the old
        // background remains.
        getColorFromData(textView.context, data.bgColor)?.let { textView.setBackgroundColor(it) }
        // LinkMovementMethod makes link spans tappable; it is set for explicit clickability or any
        // passed HTML, and this method never removes it.
        if (isExplicitlyClickable || markdownText != null) textView.movementMethod = LinkMovementMethod.getInstance()
        // Replaces any click listener on the view with one that runs onSuffixClick, so the whole
        // text is the tap target; with null the existing listener stays.
        onSuffixClick?.let { click -> textView.setOnClickListener { click() } }
    }

    /** The positional form with a defaults mask at the end: 0, false and null stand for the defaults. */
    @JvmStatic
    fun setTextData(textView: TextView?, data: ZTextData?, visibilityIfEmpty: Int, isExplicitlyClickable: Boolean, markdownText: String?,
                    onSuffixClick: (() -> Unit)?, @Suppress("UNUSED_PARAMETER") defaultsMask: Int) =
        setTextData(textView, data, if (visibilityIfEmpty == 0) data?.visibilityIfEmpty ?: View.GONE else visibilityIfEmpty,
            isExplicitlyClickable, markdownText, onSuffixClick)

    /** [TextData] is shown with the text type 22 (medium 200) and its own colour. */
    @JvmStatic
    fun setTextData(textView: TextView?, data: TextData?) = setTextData(textView, data?.let { ZTextData.create(22, it) })

    private fun displayText(data: ZTextData?): CharSequence? {
        data ?: return null
        // A null displayText gives null, which setTextData treats as empty.
        val text = data.displayText ?: return null
        // Only isMarkdown exactly 1 is parsed as HTML; any other value shows the text as it is,
        // with its own spans kept.
        return if (data.isMarkdown == 1) fromHtml(text.toString()) else text
    }

    /**
     * Both parse text as compact HTML, the same way as markdown text in setTextData.
     */
    @JvmStatic fun getSpannedText(@Suppress("UNUSED_PARAMETER") context: Context?, text: String): Spanned = fromHtml(text)
    @JvmStatic fun getFormattedText(@Suppress("UNUSED_PARAMETER") context: Context?, text: String): Spanned = fromHtml(text)

    /**
     * FROM_HTML_MODE_COMPACT separates block elements with single line breaks; this two-argument
     * fromHtml needs API 24.
     */
    private fun fromHtml(text: String): Spanned = Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)

    @JvmStatic @JvmOverloads
    fun bindTextData(textView: TextView?, data: ZTextData?, color: Int = 0) {
        setTextData(textView, data)
        // color is a colour resource id used only when the data has no colour, and 0 means none;
        // it runs after the bind, so it also colours a view whose data is null.
        if (color != 0 && textView != null && data?.color == null) textView.setTextColor(ContextCompat.getColor(textView.context, color))
    }
    /**
     * Forwards to the masked overload, where visibility 0 is replaced by the data's own empty
     * visibility.
     */
    @JvmStatic
    fun bindTextData(textView: TextView?, data: ZTextData?, visibilityIfEmpty: Int, isExplicitlyClickable: Boolean, markdownText: String?, onSuffixClick: (() -> Unit)?, defaultsMask: Int) =
        setTextData(textView, data, visibilityIfEmpty, isExplicitlyClickable, markdownText, onSuffixClick, defaultsMask)
    /**
     * These aliases use the default empty visibility: the data's own, else GONE.
     */
    @JvmStatic fun setZTextData(textView: TextView?, data: ZTextData?) = setTextData(textView, data)
    @JvmStatic fun setZTextDataWithVisibility(textView: TextView?, data: ZTextData?) = setTextData(textView, data)
    /**
     * Forces GONE for empty text, whatever the data's own empty visibility is.
     */
    @JvmStatic fun setTextDataOrGone(textView: TextView?, data: ZTextData?) = setTextData(textView, data, View.GONE)
    @JvmStatic fun setTextDataWithIcons(textView: TextView?, data: ZTextData?) = setTextData(textView, data)
    @JvmStatic fun bindText(textView: TextView?, data: ZTextData?) = setTextData(textView, data)
    @JvmStatic fun setData(textView: TextView?, data: ZTextData?) = setTextData(textView, data)
    /**
     * TextData goes through the overload that wraps it as ZTextData first.
     */
    @JvmStatic fun setData(textView: TextView?, data: TextData?) = setTextData(textView, data)
    @JvmStatic fun setTextDataWithOptions(textView: TextView?, data: ZTextData?) = setTextData(textView, data)
    /**
     * Forwards to the masked overload with the same arguments.
     */
    @JvmStatic
    fun setTextDataWithOptions(textView: TextView?, data: ZTextData?, visibilityIfEmpty: Int, isExplicitlyClickable: Boolean, markdownText: String?, onSuffixClick: (() -> Unit)?, defaultsMask: Int) =
        setTextData(textView, data, visibilityIfEmpty, isExplicitlyClickable, markdownText, onSuffixClick, defaultsMask)

    /** Tapping the text runs [onSuffixClick] (the suffix button's action). */
    @JvmStatic
    fun setTextDataWithSuffixClick(textView: TextView?, data: ZTextData?, onSuffixClick: () -> Unit) =
        setTextData(textView, data, onSuffixClick = onSuffixClick)

    /** Text, empty visibility, whether links are clickable, the most lines and the ellipsis. */
    @JvmStatic
    fun setMessageText(textView: TextView?, data: ZTextData?, visibilityIfEmpty: Int, isExplicitlyClickable: Boolean, maxLines: Int, ellipsize: TextUtils.TruncateAt?) {
        // The bind runs first, so the max lines and ellipsize below override the data's values.
        setTextData(textView, data, visibilityIfEmpty, isExplicitlyClickable)
        textView ?: return
        // maxLines of 0 or below, and a null ellipsize, keep whatever the bind set.
        if (maxLines > 0) textView.maxLines = maxLines
        ellipsize?.let { textView.ellipsize = it }
    }

    @JvmStatic
    fun setText(textView: TextView?, text: CharSequence?) {
        // Plain text only; visibility and style are left as they are.
        textView?.text = text
    }

    @JvmStatic
    fun setTextOrGone(textView: TextView?, text: CharSequence?) {
        textView ?: return
        textView.text = text
        // Null or empty text hides the view with GONE; any other text shows it.
        textView.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    @JvmStatic
    fun setMaxLinesWithEllipsize(textView: TextView?, maxLines: Int, ellipsize: TextUtils.TruncateAt?) {
        textView ?: return
        // Both are applied as given, including a null ellipsize, which turns ellipsizing off.
        textView.maxLines = maxLines
        textView.ellipsize = ellipsize
    }

    @JvmStatic
    fun setTextViewColor(textView: TextView?, color: Int, @Suppress("UNUSED_PARAMETER") pressedColor: Int?, @Suppress("UNUSED_PARAMETER") disabledColor: Int?) {
        // A single colour for every state of the text.
        textView?.setTextColor(color)
    }

    /**
     * An icon drawn as font text is coloured the same way as text.
     */
    @JvmStatic fun setIconColor(textView: TextView?, color: Int, pressedColor: Int?, disabledColor: Int?) = setTextViewColor(textView, color, pressedColor, disabledColor)

    @JvmStatic
    fun applyTint(view: View?, color: Int, pressedColor: Int?, disabledColor: Int?) {
        // A TextView gets a text colour, an ImageView an image tint and any other view a
        // background tint; a null view does nothing.
        when (view) {
            is TextView -> setTextViewColor(view, color, pressedColor, disabledColor)
            is ImageView -> view.imageTintList = ColorStateList.valueOf(color)
            else -> view?.backgroundTintList = ColorStateList.valueOf(color)
        }
    }

    /** Gravity of a server alignment word ("left", "center", "right"). */
    @JvmStatic
    fun alignmentGravity(alignment: String?): Int = ZTextView.gravityOf(alignment) ?: (Gravity.START or Gravity.CENTER_VERTICAL)
    /**
     * An alias of alignmentGravity.
     */
    @JvmStatic fun getTextGravity(alignment: String?): Int = alignmentGravity(alignment)
    /**
     * Masks off the vertical bits and keeps only the horizontal part; the START fallback stays
     * START.
     */
    @JvmStatic fun horizontalAlignCode(alignment: String?): Int = alignmentGravity(alignment) and Gravity.HORIZONTAL_GRAVITY_MASK

    /** The text type of a server font token (see [ZTextView]). */
    @JvmStatic fun getTextSizeType(font: TextSizeData?): Int = ZTextView.getTextType(font)
    /**
     * Aliases of getTextType for a font token.
     */
    @JvmStatic fun getTextSizeId(font: TextSizeData?): Int = ZTextView.getTextType(font)
    @JvmStatic fun resolveTextSize(font: TextSizeData?): Int = ZTextView.getTextType(font)
    /** The text type of a server font token (see [ZTextView]), as the button and tag sizes read it. */
    @JvmStatic fun getFontType(font: TextSizeData?): Int = ZTextView.getTextType(font)

    /** The text appearance of a font weight (400 regular, 500 medium, 600 and more bold). */
    @JvmStatic
    fun getTextAppearanceRes(weight: Int): Int =
        if (weight >= 600) android.R.style.TextAppearance_Material_Body2 else android.R.style.TextAppearance_Material_Body1

    /** The glyph of an icon-font code ("e821"); the code itself when it is not hexadecimal. */
    @JvmStatic
    fun iconFromCode(code: String?): String? = code?.let { c -> c.toIntOrNull(16)?.let { String(Character.toChars(it)) } ?: c }
    /**
     * Any string made only of hex digits, including a plain word such as "face", is read as a code
     * point and replaced by that single character.
     */
    @JvmStatic fun getIconFontText(code: String?): String? = iconFromCode(code)

    /** [text] with the prefix and suffix icons' glyphs around it, in [color]. */
    @JvmStatic
    @JvmOverloads
    fun getTextWithIcons(
        @Suppress("UNUSED_PARAMETER") context: Context?, text: CharSequence?, color: Int, suffixCode: String?, prefixCode: String?,
        @Suppress("UNUSED_PARAMETER") textSize: Float = 0f, @Suppress("UNUSED_PARAMETER") isBold: Boolean = false, iconColors: List<Int>? = null,
    ): CharSequence {
        val builder = SpannableStringBuilder()
        // The prefix glyph and a space go first with no span, so they keep the view's own text
        // colour.
        iconFromCode(prefixCode)?.let { builder.append(it).append(' ') }
        // start marks where the text begins, so the colour span covers the text and not the
        // prefix.
        val start = builder.length
        builder.append(text ?: "")
        // EXCLUSIVE_EXCLUSIVE keeps later appends, such as the suffix, from taking the text
        // colour.
        builder.setSpan(android.text.style.ForegroundColorSpan(color), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        iconFromCode(suffixCode)?.let {
            // The space before the suffix sits outside both colour spans.
            builder.append(' ')
            val s = builder.length
            builder.append(it)
            // The suffix uses the first entry of iconColors when there is one, else the text
            // colour; other entries are not read.
            builder.setSpan(android.text.style.ForegroundColorSpan(iconColors?.firstOrNull() ?: color), s, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // A null text with no icons gives an empty builder.
        return builder
    }

    /** [total] in the tip's [formatter] ("₹%s"), or as a plain number when there is none. */
    @JvmStatic
    fun formatTotal(total: Number, formatter: String?): String {
        // Whole numbers lose their decimal part: 120.0 becomes "120", while 99.5 stays "99.5".
        val value = if (total.toDouble() % 1.0 == 0.0) total.toLong().toString() else total.toString()
        // The value is passed as a string, so the formatter needs %s; a conversion such as %d
        // throws and falls back to the plain number, as does a formatter without %.
        return formatter?.takeIf { it.contains("%") }?.let { runCatching { String.format(it, value) }.getOrNull() } ?: value
    }

    /**
     * isDigit accepts any Unicode digit, not only 0 to 9; signs, spaces, decimal points and the
     * empty string give false.
     */
    @JvmStatic
    fun isNumeric(text: String?): Boolean = !text.isNullOrEmpty() && text.all { it.isDigit() }

    // ---------------------------------------------------------------- icons and images

    @JvmStatic
    @JvmOverloads
    fun setIconData(view: TextView?, data: IconData?, colorResId: Int = 0) {
        view ?: return
        // A null data or code gives no glyph, and an empty code gives an empty one; both hide the
        // view below.
        val glyph = iconFromCode(data?.code)
        if (glyph.isNullOrEmpty()) {
            view.visibility = View.GONE
            return
        }
        view.visibility = View.VISIBLE
        // The glyph replaces any text the view had.
        view.text = glyph
        (getColorFromData(view.context, data?.color) ?: colorResId.takeIf { it != 0 }?.let { ContextCompat.getColor(view.context, it) })
            ?.let { view.setTextColor(it) }
        // The data's colour wins over colorResId, and with neither the view keeps its colour. The
        // size is in dp, so it ignores the user's font scale.
        data?.size?.let { view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, it.toFloat()) }
    }

    /**
     * An alias of the IconData form.
     */
    @JvmStatic fun bindIconData(view: TextView?, data: IconData?) = setIconData(view, data)

    /**
     * An alias of the ZIconData form.
     */
    @JvmStatic fun bindIconData(view: TextView?, data: ZIconData?) = setIconData(view, data)

    /** A [ZIconData]: its own colour (server data, resource or theme attribute) and size win over the icon's. */
    @JvmStatic
    fun setIconData(view: TextView?, data: ZIconData?) {
        view ?: return
        // An embedded iconData is used as it is; otherwise one is built from the code and colours,
        // with the colour resource as fallback. A null data hides the view.
        setIconData(view, data?.iconData ?: data?.let { IconData(code = it.code, color = it.colorData, bgColor = it.bgColor) }, data?.colorRes ?: 0)
        // After the base bind, the data's own colour wins, else its theme attribute's colour,
        // overriding the colour set by the base bind.
        data ?: return
        (getColorFromData(view.context, data.colorData) ?: data.colorAttr.takeIf { it != 0 }?.let { getColorFromAttr(it, view.context) })
            ?.let { view.setTextColor(it) }
        // This size is in pixels, unlike IconData's dp size, and applies only when positive; it
        // replaces any dp size set by the base bind.
        if (data.size > 0) view.setTextSize(TypedValue.COMPLEX_UNIT_PX, data.size.toFloat())
    }

    /**
     * An alias of the ZIconData form.
     */
    @JvmStatic fun setZIconData(view: TextView?, data: ZIconData?) = setIconData(view, data)
    @JvmStatic fun setIconData(view: TextView?, data: ZIconData?, colorResId: Int) {
        // The full bind runs first, then colorResId applies only when the data has no colorData,
        // so it overrides a theme-attribute colour set by the bind.
        setIconData(view, data)
        if (colorResId != 0 && data?.colorData == null && view != null) view.setTextColor(ContextCompat.getColor(view.context, colorResId))
    }

    /** Loads [data]'s url into [view]; with no url the view hides. [aspectRatio] sets the height from the width. */
    @JvmStatic
    @JvmOverloads
    fun loadImage(view: ImageView?, data: ImageData?, aspectRatio: Float? = null) {
        view ?: return
        val url = data?.url
        // Null data or a null or blank url hides the view and starts no load; the view keeps
        // whatever image it already shows.
        if (url.isNullOrBlank()) {
            view.visibility = View.GONE
            return
        }
        // The view shows again when a url is present, even if an earlier bind hid it.
        view.visibility = View.VISIBLE
        (aspectRatio ?: data.aspectRatio)?.takeIf { it > 0f }?.let { ratio ->
            val width = view.layoutParams?.width?.takeIf { it > 0 } ?: view.width
            // Height is width divided by ratio, with width taken from the params when positive,
            // else the laid-out width: width 300 and ratio 1.5 give height 200. Before layout,
            // with a match or wrap width, the width is 0 and the height is left alone.
            if (width > 0) view.layoutParams = view.layoutParams.also { it.height = (width / ratio).roundToInt() }
        }
        // The background colour shows behind the image while it loads and around it if it does not
        // fill the view.
        getColorFromData(view.context, data.bgColor)?.let { view.setBackgroundColor(it) }
        // The dimension callback gets the view's current size, which is 0 before layout; a result
        // with positive sizes makes Glide decode at that size instead of the view's.
        val size = data.imageDimensionInterface?.getImageDimension(view.width, view.height)
        if (size != null && size.viewportWidth > 0 && size.viewportHeight > 0) {
            // Decodes at the given viewport size.
            Glide.with(view).load(url).override(size.viewportWidth, size.viewportHeight).into(view)
        } else {
            // Without an override, Glide sizes the request from the view and waits for layout when
            // needed.
            Glide.with(view).load(url).into(view)
        }
    }

    /** The positional form with a defaults mask at the end. */
    @JvmStatic
    fun loadImage(view: ImageView?, data: ImageData?, aspectRatio: Float?, @Suppress("UNUSED_PARAMETER") placeholder: Drawable?,
                  @Suppress("UNUSED_PARAMETER") listener: Any?, @Suppress("UNUSED_PARAMETER") defaultsMask: Int) = loadImage(view, data, aspectRatio)

    /**
     * Aliases of loadImage with an optional ratio.
     */
    @JvmStatic @JvmOverloads fun setImageData(view: ImageView?, data: ImageData?, aspectRatio: Float? = null) = loadImage(view, data, aspectRatio)
    @JvmStatic @JvmOverloads fun setImage(view: ImageView?, data: ImageData?, aspectRatio: Float? = null) = loadImage(view, data, aspectRatio)
    /** [data] in [view]; [placeholder] 0 is none. */
    @JvmStatic fun setImage(data: ImageData?, @Suppress("UNUSED_PARAMETER") placeholder: Int, view: ImageView?) = loadImage(view, data, null)
    /**
     * An alias of loadImage with the ratio passed through.
     */
    @JvmStatic fun bindImage(view: ImageView?, data: ImageData?, aspectRatio: Float?) = loadImage(view, data, aspectRatio)
    /**
     * The given ratio wins over the data's own ratio.
     */
    @JvmStatic fun setImageWithAspectRatio(view: ImageView?, data: ImageData?, aspectRatio: Float) = loadImage(view, data, aspectRatio)

    /** A [ZImageData]: its url, size hints and background. */
    @JvmStatic
    @JvmOverloads
    fun setImageData(view: ImageView?, data: ZImageData?, aspectRatio: Float? = null) =
        loadImage(view, data?.let { ImageData(url = it.url, width = it.width, height = it.height, aspectRatio = it.aspectRatio, bgColor = it.bgColor) }, aspectRatio)

    /** [data] with the image's width and height (in dp) applied when [applySize]. */
    @JvmStatic
    fun setZImageData(view: ImageView?, data: ZImageData?, applySize: Boolean, aspectRatio: Float?) {
        // The size is applied first, so loadImage's ratio step reads the new width from the
        // params.
        if (applySize) setImageViewDimensions(view, data?.width, data?.height)
        setImageData(view, data, aspectRatio)
    }

    /**
     * An alias of the ZImageData form.
     */
    @JvmStatic fun loadZImage(view: ImageView?, data: ZImageData?, aspectRatio: Float?) = setImageData(view, data, aspectRatio)

    /** Positional form: five arguments where the trailing Int is a defaults mask. */
    @JvmStatic
    fun setImageData(view: ImageView?, data: ImageData?, aspectRatio: Float?, @Suppress("UNUSED_PARAMETER") placeholder: Drawable?, @Suppress("UNUSED_PARAMETER") defaultsMask: Int) =
        loadImage(view, data, aspectRatio)

    /**
     * The placeholder's data is used only when the main url is null or blank; if neither has a url
     * the view hides.
     */
    @JvmStatic
    fun loadImageWithPlaceholder(view: ImageView?, data: ImageData?, placeholder: ImageData?) =
        loadImage(view, if (data?.url.isNullOrBlank()) placeholder else data)

    // ---------------------------------------------------------------- clicks and tracking

    /** On click: the data that [trackingData] gives is tracked as a tap, then [listener] runs. */
    @JvmStatic
    fun setTrackedClickListener(view: View?, trackingData: () -> Any?, listener: View.OnClickListener?) {
        // Replaces any click listener on the view.
        view?.setOnClickListener {
            // The tracker is looked up on each click, so one installed later is still used;
            // trackingData is evaluated at click time, and with no provider or tracker only the
            // listener runs.
            AtomicInitHolder.provider?.getTracker()?.trackClick(trackingData())
            // The listener runs after tracking; a null listener gives a click that only tracks.
            listener?.onClick(it)
        }
    }

    /**
     * Aliases of setTrackedClickListener.
     */
    @JvmStatic fun setClickListenerWithTracking(view: View?, trackingData: () -> Any?, listener: View.OnClickListener?) = setTrackedClickListener(view, trackingData, listener)
    @JvmStatic fun setActionClickListener(view: View?, trackingData: () -> Any?, listener: View.OnClickListener?) = setTrackedClickListener(view, trackingData, listener)
    @JvmStatic fun setupTracking(view: View?, trackingData: () -> Any?, listener: View.OnClickListener?) = setTrackedClickListener(view, trackingData, listener)

    /** Tracks [data] on click, then runs [listener]. */
    @JvmStatic
    fun setClickListener(view: View?, data: Any?, listener: View.OnClickListener?) = setTrackedClickListener(view, { data }, listener)

    /** Tracks what [trackingData] gives at the time of the click, then runs [listener]. */
    @JvmStatic
    fun setClickListener(view: View?, trackingData: () -> Any?, listener: View.OnClickListener?) = setTrackedClickListener(view, trackingData, listener)

    /** A button's data is usable when it has text or an icon. */
    @JvmStatic
    fun isValidButtonData(data: ButtonData?): Boolean = data != null && (!data.text.isNullOrBlank() || data.prefixIcon != null || data.suffixIcon != null)

    // ---------------------------------------------------------------- lists and layout passes

    @JvmStatic
    fun scrollToPosition(position: Int, recyclerView: RecyclerView?) {
        // Jumps at once without animation.
        recyclerView?.scrollToPosition(position)
    }

    @JvmStatic
    fun smoothScrollToPosition(position: Int, recyclerView: RecyclerView?) {
        // Animated; the list scrolls until the item comes into view.
        recyclerView?.smoothScrollToPosition(position)
    }

    /** Scrolls a horizontal list back to [position] at its start. */
    @JvmStatic
    fun resetScroll(position: Int, recyclerView: RecyclerView?) {
        (recyclerView?.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 0)
            ?: recyclerView?.scrollToPosition(position)
    }

    /** Scrolls [recyclerView] by [offset] px. */
    @JvmStatic
    fun applyOffset(offset: Int, recyclerView: RecyclerView?) {
        // Scrolls along y only; a list whose layout manager cannot scroll vertically does not
        // move.
        recyclerView?.scrollBy(0, offset)
    }

    @JvmStatic
    fun configureRecyclerView(recyclerView: RecyclerView?) {
        recyclerView ?: return
        // An existing layout manager is kept; otherwise a vertical linear one is set.
        if (recyclerView.layoutManager == null) recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        // Not fixed size, so adapter changes may resize the list itself.
        recyclerView.setHasFixedSize(false)
        // With no item animator, changes appear at once without change or move animations.
        recyclerView.itemAnimator = null
    }

    /** Runs [action] on [view] once it has been laid out (at once when it already is). */
    @JvmStatic
    fun <T : View> runAfterLayout(view: T?, action: (T) -> Unit) {
        view ?: return
        // The cast picks the overload with a plain action, which then passes the typed view to the
        // action.
        runAfterLayout(view as View) { action(view) }
    }

    /** Runs [action] once [view] has been laid out (at once when it already is). */
    @JvmStatic
    fun runAfterLayout(view: View?, action: () -> Unit) {
        view ?: return
        // Laid out with no pending layout request means the sizes are current, so the action runs
        // at once on this call.
        if (view.isLaidOut && !view.isLayoutRequested) {
            action()
            return
        }
        // Otherwise the action waits for the next global layout pass of the view's tree.
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself first, so the action runs only once even when more
                // layout passes follow.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                action()
            }
        })
    }

    /**
     * An alias of runAfterLayout.
     */
    @JvmStatic fun runWithView(view: View?, action: () -> Unit) = runAfterLayout(view, action)
    /**
     * Adapts a Java Runnable to runAfterLayout.
     */
    @JvmStatic fun runWhenReady(view: View?, action: Runnable) = runAfterLayout(view) { action.run() }
    /** Runs [action] on [view] once the view is laid out. */
    @JvmStatic fun <T : View> runWhenReady(view: T?, action: (T) -> Unit) = view?.let { runAfterLayout(it) { action(it) } }

    // ---------------------------------------------------------------- activities

    @JvmStatic
    fun findActivity(context: Context?): Activity? {
        var c = context
        // Unwraps ContextWrapper layers until an Activity is found: a themed wrapper around an
        // activity gives that activity.
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        // An application context, or a context that is not a wrapper, gives null.
        return null
    }

    @JvmStatic fun getActivityFromContext(context: Context?): Activity? = findActivity(context)
    @JvmStatic fun getActivityContext(context: Context?): Activity? = findActivity(context)
    /**
     * Prefers the activity behind the context; otherwise the context comes back as it is, which
     * may be null.
     */
    @JvmStatic fun getContext(context: Context?): Context? = findActivity(context) ?: context

    /** The activity when it is still usable (not finishing or destroyed), else null. */
    @JvmStatic
    fun getValidatedActivityOrNull(activity: Activity?): Activity? = activity?.takeIf { !it.isFinishing && !it.isDestroyed }
    /**
     * An alias of getValidatedActivityOrNull.
     */
    @JvmStatic fun getActivity(activity: Activity?): Activity? = getValidatedActivityOrNull(activity)

    /** A simple alert with [message] and one button that runs [onPositive]. */
    @JvmStatic
    fun showAlertDialog(message: CharSequence?, activity: Activity?, onPositive: () -> Unit) {
        // Nothing is shown for a missing, finishing or destroyed activity, and onPositive then
        // never runs.
        val live = getValidatedActivityOrNull(activity) ?: return
        // Not cancelable, so back and outside taps leave it open; only OK closes it and then runs
        // onPositive.
        AlertDialog.Builder(live).setMessage(message).setCancelable(false)
            .setPositiveButton(android.R.string.ok) { _, _ -> onPositive() }
            .show()
    }

    /**
     * A server-driven alert: [alertData]'s title, message and button labels; either button closes it, and
     * [onDismiss] runs when it closes. A blocking alert can't be cancelled by back.
     */
    @JvmStatic
    fun showAlertDialog(alertData: AlertData, activity: Activity?, onDismiss: () -> Unit) {
        // The same guard: no dialog, and no onDismiss call, without a live activity.
        val live = getValidatedActivityOrNull(activity) ?: return
        // The message falls back to subtitle1. A null button label leaves that button out, and
        // buttons have no listeners of their own, so a button or back closes the dialog and
        // onDismiss then runs. A null isBlocking counts as not blocking.
        AlertDialog.Builder(live).setTitle(alertData.title?.text)
            .setMessage((alertData.message ?: alertData.subtitle1)?.text)
            .setCancelable(alertData.isBlocking != true)
            .setPositiveButton(alertData.positiveAction?.text, null)
            .setNegativeButton(alertData.negativeAction?.text, null)
            .setOnDismissListener { onDismiss() }
            .show()
    }

    /** A button's type name as a number: 0 solid, 1 outline, 2 text. */
    @JvmStatic
    fun buttonTypeId(type: String?): Int = when (type?.lowercase()) {
        "outline" -> 1
        "text" -> 2
        else -> 0
    }

    /** Points [blurView] at [rootView], the view whose content it blurs; the radius is set on what it returns. */
    @JvmStatic
    fun setupBlur(blurView: BlurView, rootView: ViewGroup): BlurView = blurView.setupWith(rootView)
}
