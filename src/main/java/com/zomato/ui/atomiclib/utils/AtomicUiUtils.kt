package com.zomato.ui.atomiclib.utils

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData

/**
 * The kit's view helpers in the form the ordering rows call them: spacing and margins as dimension
 * ids, colours and texts from server data. They bind through [AtomicViewUtils].
 */
object AtomicUiUtils {

    @JvmStatic
    fun getColorFromData(context: Context, data: ColorData?): Int? = AtomicViewUtils.getColorFromData(context, data)

    @JvmStatic
    fun resolveColor(context: Context, data: ColorData?): Int? = AtomicViewUtils.resolveColor(context, data)

    /** A rounded background of [color] with corners of [radius] px. */
    @JvmStatic
    fun setRoundedBackground(radius: Int, color: Int, view: View?) = AtomicViewUtils.setRoundedBackground(view, color, radius.toFloat())

    @JvmStatic
    fun setGradientBackground(view: View?, colorResIds: IntArray, orientation: GradientDrawable.Orientation) =
        AtomicViewUtils.setGradientBackground(view, colorResIds, orientation)

    @JvmStatic
    fun getTextSizeType(font: TextSizeData?): Int = AtomicViewUtils.getTextSizeType(font)

    @JvmStatic
    fun getTypeface(font: TextSizeData?, context: Context): Typeface =
        Typeface.create(Typeface.DEFAULT, ZTextView.getFontWeight(AtomicViewUtils.getFontType(font)), false)

    @JvmStatic
    fun setTextData(textView: TextView?, data: ZTextData?) = AtomicViewUtils.setTextData(textView, data)

    @JvmStatic
    fun applyTextData(textView: TextView?, data: ZTextData?) = AtomicViewUtils.setTextData(textView, data)

    @JvmStatic
    fun bindTextData(textView: TextView?, data: TextData?) = AtomicViewUtils.setTextData(textView, data)

    @JvmStatic
    fun setIconData(view: TextView?, data: IconData?) = AtomicViewUtils.setIconData(view, data)

    @JvmStatic
    fun setIconFontData(view: ZIconFontTextView?, data: ZIconData?) = AtomicViewUtils.setIconData(view, data)

    @JvmStatic
    fun loadImage(view: ImageView?, data: ImageData?) = AtomicViewUtils.loadImage(view, data)

    /**
     * Sizes [view] from [data]: its width and height when the data has both, else a square of the
     * [fallbackDimen] dimension; [scale] multiplies either.
     */
    @JvmStatic
    fun setImageDimensions(view: ImageView?, data: ImageData?, scale: Float, fallbackDimen: Int) {
        view ?: return
        val density = view.resources.displayMetrics.density
        val fallback = view.resources.getDimensionPixelSize(fallbackDimen)
        val width = data?.takeIf { it.width != null && it.height != null }?.width?.let { (it * density).toInt() } ?: fallback
        val height = data?.takeIf { it.width != null && it.height != null }?.height?.let { (it * density).toInt() } ?: fallback
        val params = view.layoutParams
        if (params == null) {
            view.layoutParams = android.view.ViewGroup.LayoutParams((width * scale).toInt(), (height * scale).toInt())
        } else {
            params.width = (width * scale).toInt()
            params.height = (height * scale).toInt()
            view.layoutParams = params
        }
    }

    /** Shows [data] in [view], round when its type is "circle"; [placeholder] stands in while it has none. */
    @JvmStatic
    fun setImageStyle(view: ZRoundedImageView?, data: ImageData?, placeholder: ImageData?) {
        view ?: return
        if (data?.type == "circle") view.post { view.setCornerRadius(minOf(view.width, view.height) / 2f) }
        AtomicViewUtils.loadImage(view, data ?: placeholder)
    }

    /** The same padding, a dimension id, on every side of [view]. */
    @JvmStatic
    fun setPaddingTokens(view: View?, dimen: Int) = AtomicViewUtils.setPaddingDimens(view, dimen, dimen, dimen, dimen)

    @JvmStatic
    fun setPaddingDimens(view: View?, start: Int?, top: Int?, end: Int?, bottom: Int?) =
        AtomicViewUtils.setPaddingDimens(view, start, top, end, bottom)

    /** Margins as dimension ids; a side left null keeps its margin. */
    @JvmStatic
    fun setMargins(view: View?, start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) =
        AtomicViewUtils.setMarginsFromDimens(view, start, top, end, bottom)
}
