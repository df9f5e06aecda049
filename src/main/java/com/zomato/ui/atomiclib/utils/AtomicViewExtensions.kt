package com.zomato.ui.atomiclib.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.text.StaticLayout
import android.text.TextPaint
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.FlowLayout

// Kotlin forms of the AtomicViewUtils helpers that callers use as extensions or top-level functions.

@JvmOverloads
fun TextView.setTextData(
    data: ZTextData?,
    visibilityIfEmpty: Int = data?.visibilityIfEmpty ?: View.GONE,
    isExplicitlyClickable: Boolean = false,
    markdownText: String? = null,
) = AtomicViewUtils.setTextData(this, data, visibilityIfEmpty, isExplicitlyClickable, markdownText)

fun TextView.setTextData(data: TextData?) = AtomicViewUtils.setTextData(this, data)

fun getColorFromData(context: Context?, data: ColorData?): Int? = AtomicViewUtils.getColorFromData(context, data)

@JvmName("getColorFromDataOf")
fun Context.getColorFromData(data: ColorData?): Int? = AtomicViewUtils.getColorFromData(this, data)

@JvmName("resolveColorOf")
fun Context.resolveColor(data: ColorData?): Int? = AtomicViewUtils.getColorFromData(this, data)

fun resolveColor(context: Context?, data: ColorData?): Int? = AtomicViewUtils.getColorFromData(context, data)

fun dpToPx(dp: Number): Int = AtomicViewUtils.dpToPx(dp)

@JvmName("dpToPxOf")
fun Number.dpToPx(): Int = AtomicViewUtils.dpToPx(this)

fun TextView.setZTextData(data: ZTextData?) = AtomicViewUtils.setTextData(this, data)

@JvmName("dimenToPxOf")
fun Int.dimenToPx(context: Context): Int = AtomicViewUtils.dimenToPx(this, context)

fun getDimenPx(id: Int, context: Context): Int = AtomicViewUtils.getDimenPx(id, context)

/** Clips [view] to corners of [radius] px; [mode] 0 rounds all corners, 1 only the top ones. */
fun setRoundedCorners(radius: Number, mode: Int?, view: View?) = AtomicViewUtils.setRoundedCorners(radius.toFloat(), mode ?: 0, view)

/** Clips this view to corners of [radius] px; [mode] 0 (or null) rounds all corners, 1 only the top ones. */
@JvmName("setRoundedCornersOf")
fun View.setRoundedCorners(radius: Number, mode: Int?) = AtomicViewUtils.setRoundedCorners(radius.toFloat(), mode ?: 0, this)

/** Margins in px; null keeps a side as it is. */
fun View.setMargins(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null, marginEnd: Int? = null) =
    AtomicViewUtils.setMargins(this, start, top, end ?: marginEnd, bottom)

/** Margins in px; null keeps a side as it is. */
fun View.updateMargins(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) =
    AtomicViewUtils.setMargins(this, start, top, end, bottom)

/** Top margin as a dimension resource; the other sides stay as they are. */
fun View.updateMargins(topMarginResId: Int) =
    AtomicViewUtils.setMargins(this, null, resources.getDimensionPixelOffset(topMarginResId), null, null)

fun View.setViewMargins(marginStart: Int? = null, top: Int? = null, marginEnd: Int? = null, bottom: Int? = null) =
    AtomicViewUtils.setMargins(this, marginStart, top, marginEnd, bottom)

/** Paddings as dimension resources; null keeps a side as it is. */
fun View.setPaddingDimens(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) =
    AtomicViewUtils.setPaddingDimens(this, start, top, end, bottom)

fun TextView.applyTextData(data: ZTextData?) = AtomicViewUtils.setTextData(this, data)

fun TextView.applyTextData(data: TextData?) = AtomicViewUtils.setTextData(this, data)

fun TextView.applyIconData(data: IconData?) = AtomicViewUtils.setIconData(this, data)

/** The icon's glyph, colour and size ([defaultSize] dp when it has none); hidden without a code. */
fun TextView.setIconFontData(data: ZIconData?, defaultSize: Int = 0) {
    AtomicViewUtils.setIconData(this, data)
    if (defaultSize > 0 && (data?.size ?: 0) <= 0 && data?.iconData?.size == null) setTextSize(TypedValue.COMPLEX_UNIT_DIP, defaultSize.toFloat())
}

@JvmName("setIconFontDataOfIcon")
fun TextView.setIconFontData(data: IconData?) = AtomicViewUtils.setIconData(this, data)

fun ImageView.loadImageData(data: ImageData?, aspectRatio: Float? = null) = AtomicViewUtils.loadImage(this, data, aspectRatio)

@JvmName("loadImageUrl")
fun ImageView.loadImageData(url: String?, aspectRatio: Float? = null) = AtomicViewUtils.loadImage(this, ImageData(url), aspectRatio)

fun ImageView.bindImageData(data: ImageData?, aspectRatio: Float?) = AtomicViewUtils.loadImage(this, data, aspectRatio)

fun View.setBackgroundWithRadii(backgroundColor: Int, radii: FloatArray, strokeColor: Int? = null, strokeWidth: Int? = null) =
    AtomicViewUtils.setBackgroundWithRadii(this, backgroundColor, radii, strokeColor, strokeWidth)

fun View.setGradientBackground(colorResIds: IntArray, orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.TOP_BOTTOM) =
    AtomicViewUtils.setGradientBackground(this, colorResIds, orientation)

fun View.setMarginDimens(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) =
    AtomicViewUtils.setMarginDimens(this, start, top, end, bottom)

/**
 * Height in pixels that [config]'s text takes in text type [type] when laid out [maxWidth] pixels
 * wide, counting at most [numberOfLines] lines; 0 for no text.
 */
fun getTextHeight(config: TextData?, type: Int, maxWidth: Int, numberOfLines: Int): Int {
    val text = config?.text
    if (text.isNullOrEmpty() || maxWidth <= 0 || numberOfLines <= 0) return 0
    val paint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply { textSize = ZTextView.fontSizeProvider(type, Resources.getSystem()) }
    val layout = StaticLayout.Builder.obtain(text, 0, text.length, paint, maxWidth).build()
    return layout.getLineBottom(minOf(layout.lineCount, numberOfLines) - 1)
}

fun ImageView.setImageData(data: ZImageData?, aspectRatio: Float? = null) = AtomicViewUtils.setImageData(this, data, aspectRatio)

fun View.setRoundedRectBackground(bgColor: Int, radius: Int, strokeColor: Int? = null, strokeWidth: Int? = null) =
    AtomicViewUtils.setRoundedRectBackground(this, bgColor, radius.toFloat(), strokeColor, strokeWidth)

/** [view]'s background: [bgColor] inside a square border of [strokeColor], [strokeWidth] pixels wide. */
fun setBackgroundColorWithStroke(view: View?, bgColor: Int, strokeColor: Int, strokeWidth: Int = AtomicViewUtils.dpToPx(1)) =
    AtomicViewUtils.setRoundedBackground(view, bgColor, 0f, strokeColor, strokeWidth)

/** Applies the paddings of [config] (dimension resources) to this view. */
fun View.applyPaddingLayoutConfig(config: LayoutConfigData?) = AtomicViewUtils.setLayoutConfigPadding(this, config)

fun Context.getScreenWidth(): Int = AtomicViewUtils.getScreenWidth(this)

/** Gives [view] a background of [bgColor] with corners of [radius] px. */
fun setRoundedBackground(radius: Float, bgColor: Int, view: View?) = AtomicViewUtils.setRoundedBackground(radius, bgColor, view)
/** The same gap, a dimension resource, between the flow's children and between its rows. */
fun FlowLayout.applySpacing(spacingResId: Int) {
    val spacing = resources.getDimensionPixelOffset(spacingResId)
    horizontalSpacing = spacing
    verticalSpacing = spacing
}

/** [text] read as HTML; null stays null. */
fun getFormattedText(context: Context?, text: String?): CharSequence? = text?.let { AtomicViewUtils.getFormattedText(context, it) }

fun TextView.bindTextData(textData: ZTextData?) = AtomicViewUtils.bindTextData(this, textData)

/** [textData]'s style with [text] in place of its own text, when there is text to show. */
fun TextView.bindTextDataWithText(textData: ZTextData?, text: CharSequence?) {
    AtomicViewUtils.setTextData(this, textData)
    if (textData != null && !text.isNullOrEmpty()) {
        this.text = text
        visibility = View.VISIBLE
    }
}

/** A server alignment ("start", "center", "end") as a gravity; none or an unknown one is start. */
fun String?.toGravity(): Int = ZTextView.gravityOf(this) ?: android.view.Gravity.START

/** Shows [data]'s icon glyph in this view; hidden without one. */
fun TextView.bindIconData(data: ZIconData?) = setIconFontData(data)

/** The colour [data] names, or null when it names none. */
fun Context.getColorFromColorData(data: ColorData?): Int? = AtomicViewUtils.getColorFromColorData(this, data)

/** The text type (size step) of [font]: the same as [AtomicViewUtils.getTextSizeType]. */
fun getFontType(font: TextSizeData?): Int = AtomicViewUtils.getTextSizeType(font)

/** Fill [bgColor] with corners rounded by [radius] pixels and a [strokeColor] stroke [strokeWidth] wide, dashed by [dashGap]. */
fun View.setBackgroundWithStroke(bgColor: Int, radius: Int, strokeColor: Int, strokeWidth: Int, dashGap: Float?) =
    AtomicViewUtils.setBackgroundWithStroke(this, bgColor, radius.toFloat(), strokeColor, strokeWidth, dashGap)

/** Fill [bgColor] with each corner rounded by its pair in [radii] and a [strokeColor] stroke [strokeWidth] wide. */
fun View.setBackgroundWithStrokeAndRadii(bgColor: Int, radii: FloatArray, strokeColor: Int?, strokeWidth: Int?, dashGap: Float?, dashWidth: Float?) =
    AtomicViewUtils.setBackgroundWithRadii(this, bgColor, radii, strokeColor, strokeWidth, dashGap, dashWidth)
