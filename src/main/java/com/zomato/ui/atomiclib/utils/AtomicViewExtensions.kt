package com.zomato.ui.atomiclib.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.TextPaint
import android.util.TypedValue
import android.view.Gravity
import android.view.TouchDelegate
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.stepper.ZStepperData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.molecules.FlowLayout
import com.zomato.ui.atomiclib.molecules.ZStepper

// Kotlin forms of the AtomicViewUtils helpers that callers use as extensions or top-level functions.

@JvmOverloads
fun TextView?.setTextData(
    data: ZTextData?,
    visibilityIfEmpty: Int = data?.visibilityIfEmpty ?: View.GONE,
    isExplicitlyClickable: Boolean = false,
    markdownText: String? = null,
) = AtomicViewUtils.setTextData(this, data, visibilityIfEmpty, isExplicitlyClickable, markdownText)

fun TextView?.setTextData(data: TextData?) = AtomicViewUtils.setTextData(this, data)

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

/** Paddings as dimension resources; null keeps a side as it is. Left and right stand for start and end. */
fun View.setPaddingDimens(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null,
                          paddingLeft: Int? = null, paddingRight: Int? = null) =
    AtomicViewUtils.setPaddingDimens(this, paddingLeft ?: start, top, paddingRight ?: end, bottom)

fun View.setRoundedBorderBackground(bgColor: Int, radius: Float, borderColor: Int?, borderWidth: Int?, dashGap: Float? = null) =
    AtomicViewUtils.setRoundedBorderBackground(this, bgColor, radius, borderColor, borderWidth, dashGap)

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

fun getScreenWidth(): Int = AtomicViewUtils.getScreenWidth()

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

/** Shows the server icon [data] in this view; hidden without one. */
fun TextView.bindIconData(data: IconData?) = AtomicViewUtils.setIconData(this, data)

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

/** Gravity of a text alignment from the server: "center", "right" or "end", else start. */
fun getTextGravity(alignment: String): Int = when (alignment.lowercase()) {
    "center" -> Gravity.CENTER_HORIZONTAL
    "right", "end" -> Gravity.END
    else -> Gravity.START
}

fun TextView.setData(data: ZTextData?) = AtomicViewUtils.setTextData(this, data)

fun ImageView.setData(data: ZImageData?, ratio: Float?) = AtomicViewUtils.setImageData(this, data, ratio)

/** Shows [data]'s image at [ratio] (width / height), or hides this view when there is no url. */
fun ImageView.setImage(data: ImageData?, ratio: Float?) {
    if (data?.url.isNullOrEmpty()) {
        visibility = View.GONE
        return
    }
    visibility = View.VISIBLE
    AtomicViewUtils.loadImage(this, data, ratio)
}

/** Rounds [view]'s corners by [radius] px; [mode] 0 rounds all corners, 1 only the top ones. */
fun setImageCornerRadius(radius: Float, mode: Int, view: View?) = AtomicViewUtils.setRoundedCorners(radius, mode, view)

/** A [bgColor] background with corners of [radius] px on [view]. */
fun setViewBackground(radius: Float, bgColor: Int, view: View?) = AtomicViewUtils.setRoundedBackground(radius, bgColor, view)

/** Paddings as dimension resources; null keeps a side as it is. */
fun View.setSpacing(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) =
    AtomicViewUtils.setPaddingDimens(this, start, top, end, bottom)

/** Margins as dimension resources; null keeps a side as it is. */
fun View.updateLayoutMargin(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) =
    AtomicViewUtils.setMarginDimens(this, start, top, end, bottom)

fun TextView.bindZTextData(data: ZTextData?) = AtomicViewUtils.bindTextData(this, data)

/** Shows [text] as it is; hidden when there is none. */
@JvmName("bindPlainText")
fun TextView.bindTextData(text: String?) {
    this.text = text
    visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
}

fun TextView.setZIconData(data: ZIconData?) = AtomicViewUtils.setIconData(this, data)

/** The size of the dimension resource [resId] in pixels. */
fun getDimension(resId: Int, context: Context): Float = context.resources.getDimension(resId)

/** Paddings as dimension resources; null keeps a side as it is. */
fun View.setPadding(start: Int?, top: Int?, end: Int?, bottom: Int?) = AtomicViewUtils.setPaddingDimens(this, start, top, end, bottom)

/** A card look: [bgColor] with corners of [cornerRadius] px, a [strokeColor] border [strokeWidth] px wide, and [elevation] px of shadow when given. */
fun View.setCardProperties(bgColor: Int, cornerRadius: Float, strokeColor: Int, strokeWidth: Float, elevation: Float?) {
    AtomicViewUtils.setRoundedBackground(this, bgColor, cornerRadius, strokeColor, strokeWidth.toInt())
    elevation?.let { this.elevation = it }
}

/** [bgColor] with each corner rounded by its pair in [radii] and a [strokeColor] border [strokeWidth] px wide, dashed by [dashGap] and [dashWidth]. */
fun View.setViewBackgroundRoundedCorners(bgColor: Int, radii: FloatArray, strokeColor: Int, strokeWidth: Float, dashGap: Float?, dashWidth: Float?) =
    AtomicViewUtils.setBackgroundWithRadii(this, bgColor, radii, strokeColor, strokeWidth.toInt(), dashGap, dashWidth)

/**
 * A pill of [bgColor] (or of the [gradient]'s colours, when it has some) with corners of [radius] px
 * and a white border [strokeWidth] px wide (1 dp when null).
 */
fun View.setBorderWhiteColor(bgColor: ColorData?, gradient: GradientColorData?, radius: Float, strokeWidth: Int?) {
    val drawable = if (!gradient?.colors.isNullOrEmpty()) gradient!!.getLinearGradientColorDrawable(context)
    else GradientDrawable().apply { AtomicViewUtils.getColorFromData(context, bgColor)?.let { setColor(it) } }
    drawable.cornerRadius = radius
    drawable.setStroke(strokeWidth ?: AtomicViewUtils.dpToPx(1, context), android.graphics.Color.WHITE)
    background = drawable
}

@JvmName("setImageDataOf")
fun ImageView.setImageData(data: ImageData?, aspectRatio: Float? = null) = AtomicViewUtils.loadImage(this, data, aspectRatio)

/** [text] between its prefix and suffix icon glyphs, in [color], at [textSize] px. */
fun TextView.applyTextWithIcons(text: CharSequence?, color: Int, suffixCode: String?, prefixCode: String?, textSize: Float, isBold: Boolean) {
    setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, textSize)
    this.text = AtomicViewUtils.getTextWithIcons(context, text, color, suffixCode, prefixCode, textSize, isBold)
}

fun getDimenPixelOffset(id: Int, context: Context): Int = AtomicViewUtils.getDimenPx(id, context)

/** The colour of [data] on this context, null when it doesn't resolve. */
fun Context.getColorInt(data: ColorData?): Int? = AtomicViewUtils.getColorFromData(this, data)

/** This view's gravity inside its FrameLayout or LinearLayout parent. */
fun View.setLayoutGravity(gravity: Int) = AtomicViewUtils.setLayoutGravity(this, gravity)

/** A background of [bgColor] with corners of [cornerRadius] px and, when given, a stroke. */
fun View.setRoundedBackground(bgColor: Int, cornerRadius: Float, strokeColor: Int? = null, strokeWidth: Int? = null) =
    AtomicViewUtils.setRoundedBackground(this, bgColor, cornerRadius, strokeColor = strokeColor, strokeWidth = strokeWidth)

/** Margins given as dimension resources; null keeps a side as it is. */
fun View.updateMarginsWithDimens(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) =
    AtomicViewUtils.setMarginsFromDimens(this, start, top, end, bottom)

/** Paddings given as dimension resources; null keeps a side as it is. */
fun View.updatePaddingWithDimens(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) =
    AtomicViewUtils.setPaddingDimens(this, start, top, end, bottom)
/** [dp] in pixels, keeping the fraction. */
fun dpToPx(dp: Float): Float = AtomicViewUtils.dpToPxFloat(dp)
/** Shows [data] in this view, or hides it when the text is empty; a null view does nothing. */
fun TextView?.setTextAndSetVisibilityGone(data: ZTextData?) = AtomicViewUtils.setTextData(this, data, View.GONE)
/** [data]'s glyph in this view (hidden without one); a null view does nothing. */
fun TextView?.setIconData(data: IconData?) = AtomicViewUtils.setIconData(this, data)
/** Margins as dimension resources; null keeps a side as it is, and a null view does nothing. */
@JvmName("setMarginDimensOfNullable")
fun View?.setMargins(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) =
    AtomicViewUtils.setMarginDimens(this, start, top, end, bottom)
fun resolveColorData(context: Context?, data: ColorData?): Int? = AtomicViewUtils.getColorFromData(context, data)
/** The colour of an icon: the same colour lookup as a text's. */
fun resolveIconColorData(context: Context, data: ColorData?): Int? = AtomicViewUtils.getColorFromData(context, data)
/** On click: [trackingData] is tracked as a tap, then [onClick] runs. */
fun View.setOnClickListenerWithTracking(trackingData: Any?, onClick: (View) -> Unit) =
    AtomicViewUtils.setTrackedClickListener(this, { trackingData }, View.OnClickListener { onClick(it) })
/** On click: the data that [trackingData] gives at that moment is tracked as a tap, then [onClick] runs. */
fun View.setOnClickListenerWithTrackingProvider(trackingData: () -> Any?, onClick: (View) -> Unit) =
    AtomicViewUtils.setTrackedClickListener(this, trackingData, View.OnClickListener { onClick(it) })
/** The stepper shows [data]'s count, and takes taps only when it is not disabled. */
fun ZStepper.setStepperData(data: ZStepperData) {
    setCount(data.count)
    if (data.isDisabled) disable() else enable()
}
/** Loads [data] into [view], [data]'s width in dp or else [defaultWidthRes] wide, and high by its own height or [aspectRatio]. */
fun loadImageData(view: ImageView?, data: ImageData?, aspectRatio: Float, defaultWidthRes: Int) {
    view ?: return
    val width = data?.width?.let { AtomicViewUtils.dpToPx(it, view.context) } ?: view.resources.getDimensionPixelOffset(defaultWidthRes)
    val height = data?.height?.let { AtomicViewUtils.dpToPx(it, view.context) } ?: (width / (data?.aspectRatio ?: aspectRatio)).toInt()
    view.layoutParams?.let {
        it.width = width
        it.height = height
        view.layoutParams = it
    }
    AtomicViewUtils.loadImage(view, data)
}
/** [data]'s look on [view]: its background colour ([defaultBgColor] without one) and its "grayscale" filter. */
fun applyImageDataStyle(view: ImageView?, data: ImageData?, defaultBgColor: Int?) {
    view ?: return
    (AtomicViewUtils.getColorFromData(view.context, data?.bgColor) ?: defaultBgColor)?.let { view.setBackgroundColor(it) }
    view.colorFilter = if (data?.filter?.type == "grayscale") ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) }) else null
}
/** The size step of a button size: 0 "small", 2 "large", 1 otherwise ("medium"). */
fun getButtonSizeType(size: String?): Int = when (size?.lowercase()) {
    "small" -> 0
    "large" -> 2
    else -> 1
}
/** The text size in pixels of a [button] of size step [sizeType]: 12, 14 or 16 sp. */
fun getButtonTextSize(button: ZButton, sizeType: Int): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f + 2f * sizeType.coerceIn(0, 2), button.resources.displayMetrics)
/**
 * [text] in [color] between its prefix and suffix icon glyphs; the icons take the first of [iconColors], with a
 * gap of [paddingArray]'s first value (pixels) to the text. [textSize] (pixels) replaces the view's size when given.
 */
fun TextView.setTextWithIcons(
    text: CharSequence?,
    color: Int,
    suffixCode: String?,
    prefixCode: String?,
    textSize: Float?,
    isBold: Boolean = false,
    iconColors: IntArray? = null,
    paddingArray: FloatArray? = null,
    textSizes: FloatArray? = null,
) {
    textSize?.let { setTextSize(TypedValue.COMPLEX_UNIT_PX, it) }
    if (isBold) setTypeface(typeface, Typeface.BOLD)
    val iconColor = iconColors?.firstOrNull() ?: color
    val gap = paddingArray?.firstOrNull()?.toInt() ?: 0
    val builder = SpannableStringBuilder()
    fun appendGap() {
        val start = builder.length
        builder.append(' ')
        if (gap > 0) {
            val space = ColorDrawable(Color.TRANSPARENT).apply { setBounds(0, 0, gap, 1) }
            builder.setSpan(ImageSpan(space), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    fun appendIcon(code: String?) {
        val glyph = AtomicViewUtils.iconFromCode(code) ?: return
        val start = builder.length
        builder.append(glyph)
        builder.setSpan(ForegroundColorSpan(iconColor), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textSizes?.firstOrNull()?.let { builder.setSpan(AbsoluteSizeSpan(it.toInt()), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
    }
    if (!prefixCode.isNullOrEmpty()) { appendIcon(prefixCode); appendGap() }
    val start = builder.length
    builder.append(text ?: "")
    builder.setSpan(ForegroundColorSpan(color), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    if (!suffixCode.isNullOrEmpty()) { appendGap(); appendIcon(suffixCode) }
    this.text = builder
}

/** Sizes this image from [data]'s width and height (dp), else a square of [fallbackDimen]; [scale] multiplies either. */
fun ImageView.setImageDataDimensions(data: ImageData?, scale: Float, fallbackDimen: Int) =
    AtomicUiUtils.setImageDimensions(this, data, scale, fallbackDimen)

/** Sets [view]'s padding in px. */
fun setPaddingValues(view: View?, left: Int, top: Int, right: Int, bottom: Int) =
    AtomicViewUtils.setViewPadding(view, left, top, right, bottom)

/** Sets this view's padding from four dimension resources (start, top, end, bottom). */
fun View.applySpacing(start: Int, top: Int, end: Int, bottom: Int) = setPaddingDimens(start, top, end, bottom)

/** Draws [data]'s gradient, top to bottom, as this view's background; null (background kept) without colours. */
fun View.setGradientBackground(data: GradientColorData?): GradientDrawable? {
    if (data?.colors.isNullOrEmpty()) return null
    return data?.getLinearGradientColorDrawable(context, GradientDrawable.Orientation.TOP_BOTTOM)?.also { background = it }
}

/** [view]'s background: a gradient through [colorResIds] (colour resources) along [orientation], with corners of [cornerRadius] dp. */
fun setGradientBackground(view: View?, colorResIds: IntArray, orientation: GradientDrawable.Orientation, cornerRadius: Int) {
    AtomicViewUtils.setGradientBackground(view, colorResIds, orientation)
    (view?.background as? GradientDrawable)?.cornerRadius = AtomicViewUtils.dpToPx(cornerRadius).toFloat()
}

fun floatDpToPx(dp: Float): Int = AtomicViewUtils.floatDpToPx(dp)

/** Loads [data] into this image view, if there is one; [aspectRatio] (width / height) sizes it when given. */
fun ImageView?.loadImage(data: ImageData?, aspectRatio: Float?) = AtomicViewUtils.loadImage(this, data, aspectRatio)

/** Runs [action] with this view once it is laid out. */
fun <T : View> T.runAfterLayout(action: (T) -> Unit) = AtomicViewUtils.runAfterLayout(this, action)

/** Keeps this image at [aspectRatio] (width / height) and sets its height to [height] px. */
fun ImageView.setAspectRatioAndHeight(aspectRatio: Float, height: Float) {
    (this as? com.zomato.ui.atomiclib.atom.ZRoundedImageView)?.aspectRatio = aspectRatio
    layoutParams = layoutParams?.also { it.height = height.toInt() }
}

/** Margins as dimension resources; null keeps a side as it is. */
fun View.setMarginsRes(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) =
    AtomicViewUtils.setMarginsRes(this, start, top, end, bottom)

/** Paddings in px. */
fun View.setPaddingPx(start: Int, top: Int, end: Int, bottom: Int) = setPaddingRelative(start, top, end, bottom)

/** A click runs [listener] after it is tracked with what [trackingData] gives at that moment. */
fun View.setTrackedClickListener(trackingData: () -> Any?, listener: View.OnClickListener?) =
    AtomicViewUtils.setTrackedClickListener(this, trackingData, listener)

/** The text type (size step) of this font. */
fun TextSizeData.toTextType(): Int = AtomicViewUtils.getTextSizeType(this)

@JvmName("getScreenWidthOf")
fun getScreenWidth(context: Context): Int = AtomicViewUtils.getScreenWidth(context)

/** A margin of [spacing] px on the horizontal sides ([mode] 0) or the vertical ones ([mode] 1) of [view]. */
fun applySpacing(spacing: Number, mode: Int, view: View?) = AtomicViewUtils.applySpacing(spacing.toInt(), mode, view)

/** A background of [bgColor] with the corner [radii] (8 values: top-left, top-right, bottom-right, bottom-left pairs, px). */
fun View.setRoundedBackground(bgColor: Int, radii: FloatArray) = AtomicViewUtils.setRoundedBackground(this, bgColor, radii)

/** The colour [data] names, read with the app's context; null when it names none. */
fun resolveColorData(data: ColorData?): Int? = AtomicViewUtils.getColorFromData(AtomicInitHolder.context, data)

/** Lets [view] (a small icon) take touches in a base spacing around it, through its parent's touch delegate, once laid out. */
fun expandTouchArea(view: View?) {
    val parent = view?.parent as? View ?: return
    parent.post {
        val extra = view.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        val area = Rect()
        view.getHitRect(area)
        area.inset(-extra, -extra)
        parent.touchDelegate = TouchDelegate(area, view)
    }
}
/** Paddings in px; a side not given keeps its padding. */
fun View.updatePadding(left: Int = paddingLeft, top: Int = paddingTop, right: Int = paddingRight, bottom: Int = paddingBottom) =
    setPadding(left, top, right, bottom)

/** The gravity of a server alignment word ("left", "center", "right"). */
fun getGravity(alignment: String?): Int = AtomicViewUtils.alignmentGravity(alignment)

/** What an image shows until it loads: [color] filled, else the view's current image when [keepCurrent]. */
fun getPlaceholderDrawable(color: ColorData?, imageView: ImageView?, keepCurrent: Boolean): android.graphics.drawable.Drawable? =
    AtomicViewUtils.getColorFromData(imageView?.context, color)?.let { ColorDrawable(it) }
        ?: AtomicViewUtils.getImageLoaderParams(null, imageView, keepCurrent)

/** [existingText] with the glyphs of [iconCode] before it and [iconFont] after it, in [color] ([drawableColors] for the icon). */
@Suppress("UNUSED_PARAMETER")
fun getTextWithIcons(
    context: Context?, existingText: CharSequence?, color: Int, iconFont: String?, iconCode: String?,
    iconSizePx: Float?, prepend: Boolean, drawableColors: List<Int>?,
): CharSequence = AtomicViewUtils.getTextWithIcons(context, existingText, color, iconFont, iconCode, iconSizePx ?: 0f, false, drawableColors)

/** The server gradient [data] as this view's background, along [orientation]. */
fun View.setGradientColor(data: GradientColorData?, orientation: GradientDrawable.Orientation) =
    AtomicViewUtils.setGradientBackground(this, data, orientation)

/** A server colour ([data]) in this context; null when there is none or it is unknown. */
@JvmName("resolveColorDataIn")
fun Context.resolveColorData(data: ColorData?): Int? = AtomicViewUtils.getColorFromData(this, data)

/** The pixel size of dimension [id] in [context]. */
fun getDimensionPixelOffset(id: Int, context: Context): Int = AtomicViewUtils.getDimensionPixelOffset(id, context)

/** The text a server text ([textData]) shows, trimmed; null when it has none. */
fun toDisplayText(textData: com.zomato.ui.atomiclib.data.text.TextData?): CharSequence? = TextFormatUtils.toDisplayText(textData?.text)
