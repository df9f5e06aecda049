package com.zomato.ui.lib.utils

import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import kotlin.math.ceil

/** View helpers of the snippet library: sizes, margins, images, keyboard and click feedback. */
object UiViewUtils {

    @JvmStatic
    fun hide(view: View?) {
        view?.visibility = View.GONE
    }

    @JvmStatic
    fun setBottomMargin(view: View?, margin: Int) = AtomicViewUtils.setMargins(view, bottom = margin)

    /** The height [view] has (or measures to) plus [extra] px. */
    @JvmStatic
    fun getViewHeight(@Suppress("UNUSED_PARAMETER") context: Context?, view: View?, extra: Int): Int {
        view ?: return extra
        if (view.height <= 0) view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        return AtomicViewUtils.getViewHeight(view) + extra
    }

    @JvmStatic
    fun setHeight(view: View?, height: Int) {
        val lp = view?.layoutParams ?: return
        lp.height = height
        view.layoutParams = lp
    }

    @JvmStatic fun setViewHeight(view: View?, height: Int) = setHeight(view, height)
    @JvmStatic fun updateHeight(view: View?, height: Int) = setHeight(view, height)
    @JvmStatic fun updateViewSize(view: View?, height: Int) = setHeight(view, height)

    /** Loads [data] into [view], [sizeRes] square, or [heightRes] high when given. */
    @JvmStatic
    fun setImageData(data: ImageData?, view: ImageView?, sizeRes: Int, heightRes: Int?) {
        view ?: return
        val size = view.resources.getDimensionPixelSize(sizeRes)
        setImageData(view, data, size, heightRes?.let { view.resources.getDimensionPixelSize(it) } ?: size)
    }

    /** Loads [data] into [view] at [width] x [height] px. */
    @JvmStatic
    fun setImageData(view: ImageView?, data: ImageData?, width: Int, height: Int) {
        view ?: return
        AtomicViewUtils.setViewSize(view, width, height)
        AtomicViewUtils.loadImage(view, data)
    }

    /** A height of [heightRes] and a width from the image's aspect ratio ([defaultRatio] without one). */
    @JvmStatic
    fun setImageAspectRatio(view: ImageView?, data: ImageData?, defaultRatio: Float, heightRes: Int) {
        view ?: return
        AtomicViewUtils.setupAspectRatio(view, data ?: ImageData(aspectRatio = defaultRatio), defaultRatio, heightRes)
        AtomicViewUtils.loadImage(view, data)
    }

    @JvmStatic fun getActivityFromContext(context: Context?): Activity? = AtomicViewUtils.findActivity(context)
    @JvmStatic fun findActivity(context: Context?): Activity? = AtomicViewUtils.findActivity(context)

    /** Scrolls a list to its start with [offset] px, or a scrolling view to [offset]. */
    @JvmStatic
    fun scrollToOffset(view: View?, offset: Int) {
        when (view) {
            is RecyclerView -> (view.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(0, offset)
            null -> Unit
            else -> view.scrollTo(0, offset)
        }
    }

    /** Turns on the touch ripple of [view]. */
    @JvmStatic
    fun enableClickEffect(view: View?, @Suppress("UNUSED_PARAMETER") mode: Int, @Suppress("UNUSED_PARAMETER") color: Int?, @Suppress("UNUSED_PARAMETER") defaultsMask: Int) {
        view ?: return
        val value = android.util.TypedValue()
        if (view.context.theme.resolveAttribute(android.R.attr.selectableItemBackground, value, true)) {
            view.foreground = ContextCompat.getDrawable(view.context, value.resourceId)
        }
    }

    @JvmStatic
    fun disableClickEffect(view: View?) {
        view?.foreground = null
    }

    @JvmStatic fun showRipple(view: View?, mode: Int, color: Int?, defaultsMask: Int) = enableClickEffect(view, mode, color, defaultsMask)

    /** A short press flash on [view]. */
    @JvmStatic
    fun showClickFeedback(view: View?) {
        view ?: return
        view.isPressed = true
        view.postDelayed({ view.isPressed = false }, 150L)
    }

    @JvmStatic
    fun applyBackgroundColor(view: View?, colorRes: Int) {
        view ?: return
        view.setBackgroundColor(ContextCompat.getColor(view.context, colorRes))
    }

    @JvmStatic
    fun hideKeyboard(context: Context?, view: View?) {
        view ?: return
        (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic fun hideKeyboardFor(context: Context?, view: View?) = hideKeyboard(context, view)

    /** Slows a view pager's page change to [durationMs]. */
    @JvmStatic
    fun setScrollDuration(viewPager: ViewPager?, durationMs: Int) {
        viewPager ?: return
        runCatching {
            val field = ViewPager::class.java.getDeclaredField("mScroller").apply { isAccessible = true }
            val scroller = object : android.widget.Scroller(viewPager.context, android.view.animation.DecelerateInterpolator()) {
                override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) =
                    super.startScroll(startX, startY, dx, dy, durationMs)
            }
            field.set(viewPager, scroller)
        }
    }

    /** The bounds of [text] drawn at [textSize] px in [typeface]. */
    @JvmStatic
    fun getTextBounds(text: String, textSize: Float, typeface: Typeface?): Rect {
        val paint = Paint().apply {
            this.textSize = textSize
            typeface?.let { this.typeface = it }
        }
        return Rect().also { paint.getTextBounds(text, 0, text.length, it) }
    }

    /** The most lines any of [texts] takes at [textSize] px in [typeface] within [widthFraction] of [availableWidth]. */
    @JvmStatic
    fun getMaxLineCount(@Suppress("UNUSED_PARAMETER") context: Context?, texts: List<String?>?, widthFraction: Float, availableWidth: Float,
                        typeface: Typeface, textSize: Float, @Suppress("UNUSED_PARAMETER") extra: Any?): Int {
        val width = availableWidth * widthFraction
        if (width <= 0f) return 0
        val paint = Paint().apply {
            this.textSize = textSize
            this.typeface = typeface
        }
        return texts.orEmpty().maxOfOrNull { ceil(paint.measureText(it ?: "") / width).toInt() } ?: 0
    }

    /**
     * Keeps [suffix] visible at the end of [textView]: after each layout, text that overflows [maxLines] is cut
     * and ends with "…" + suffix. [iconSpace] px are kept free at the end. The listener is returned so a
     * rebind can remove it.
     */
    @JvmStatic
    fun addSuffixLayoutListener(maxLines: Int, iconSpace: Int, textView: TextView, suffix: String): TextLayoutChangeListener {
        val listener = TextLayoutChangeListener(maxLines, iconSpace, suffix)
        textView.addOnLayoutChangeListener(listener)
        return listener
    }

    /** The server gradient [gradient] as [view]'s background, left to right, with the corner [radii] (8 values, px). */
    @JvmStatic
    fun setGradientBackground(view: View, gradient: GradientColorData, radii: FloatArray) {
        view.background = gradient.getLinearGradientColorDrawable(view.context).apply { cornerRadii = radii }
    }

    @JvmStatic
    fun setGradientData(view: View, gradient: GradientColorData, radii: FloatArray) = setGradientBackground(view, gradient, radii)

    /** The server gradient [gradient] as [view]'s background, left to right, with corners of [cornerRadius] px. */
    @JvmStatic
    fun setGradientBackground(view: View, gradient: GradientColorData, cornerRadius: Int) =
        setGradientBackground(view, gradient, FloatArray(8) { cornerRadius.toFloat() })

    /**
     * One text (type [textType], colour [colorRes]) a line in [container] for each of [subtitles], [spacingRes] apart,
     * with [verticalSubtitleView]'s rule beside them in the same colour.
     */
    @JvmStatic
    fun setVerticalSubtitles(context: Context, subtitles: List<TextData>, container: LinearLayout, textType: Int, colorRes: Int,
                             spacingRes: Int, verticalSubtitleView: VerticalSubtitleView? = null) {
        container.removeAllViews()
        val spacing = context.resources.getDimensionPixelOffset(spacingRes)
        subtitles.forEach { subtitle ->
            val textView = ZTextView(context)
            AtomicViewUtils.setTextData(textView, ZTextData.create(textType, subtitle, textColorRes = colorRes))
            textView.setPadding(spacing, 0, 0, spacing)
            container.addView(textView)
        }
        verticalSubtitleView?.setBackgroundColor(ContextCompat.getColor(context, colorRes))
        verticalSubtitleView?.visibility = View.VISIBLE
    }

    /**
     * The bookmark of restaurant [resId] changed to [isFav]: the row at [index] ([itemIndex] inside it when
     * [isNested], e.g. a horizontal list) that shows [data] is rebound with the change.
     */
    @Suppress("UNUSED_PARAMETER")
    fun updateBookmarkInAdapter(adapter: UniversalAdapter?, data: UniversalRvData?, isFav: Boolean, resId: String, index: Int,
                                itemIndex: Int = 0, isNested: Boolean = false, parent: UniversalRvData? = null,
                                favourite: Any?, sourceId: String?, bookmarkId: String?) {
        if (data == null || adapter == null || index !in adapter.items.indices) return
        adapter.updateItemWithPayload(index, BookmarkChange(resId, isFav, if (isNested) itemIndex else null, bookmarkId))
    }

    /** As [updateBookmarkInAdapter], for the card at [itemIndex] of the carousel [parent] at [index]. */
    fun updateBookmarkInCarousel(adapter: UniversalAdapter?, data: UniversalRvData?, isFav: Boolean, resId: String, index: Int,
                                 itemIndex: Int, isNested: Boolean, parent: UniversalRvData?, favourite: Any?, sourceId: String?,
                                 bookmarkId: String?) =
        updateBookmarkInAdapter(adapter, data ?: parent, isFav, resId, index, itemIndex, true, parent, favourite, sourceId, bookmarkId)

    /** The payload a row is rebound with when restaurant [resId]'s bookmark became [isFav] ([innerIndex]: the inner item). */
    data class BookmarkChange(val resId: String, val isFav: Boolean, val innerIndex: Int?, val bookmarkId: String?)
}

/**
 * Makes [view] look tappable: a ripple over a background of [bgColorRes] (white when 0), with
 * corners of [cornerRadius] px when given.
 */
fun setClickableBackground(view: View?, bgColorRes: Int, cornerRadius: Float?) {
    view ?: return
    val color = if (bgColorRes != 0) ContextCompat.getColor(view.context, bgColorRes) else android.graphics.Color.WHITE
    val content = android.graphics.drawable.GradientDrawable().apply {
        setColor(color)
        cornerRadius?.let { this.cornerRadius = it }
    }
    val ripple = android.content.res.ColorStateList.valueOf(0x1F000000)
    view.background = android.graphics.drawable.RippleDrawable(ripple, content, null)
}

/**
 * The most lines any of [texts] takes at [textSize] px in [typeface] within [width] px, with [letterSpacing]
 * (in ems) between letters; [lineSpacingExtra] changes the lines' height, not their count.
 */
fun calculateLineCount(
    context: Context?,
    texts: List<String?>?,
    @Suppress("UNUSED_PARAMETER") lineSpacingExtra: Float,
    letterSpacing: Float,
    typeface: Typeface,
    textSize: Int,
    width: Float,
): Int {
    if (width <= 0f) return 0
    val paint = Paint().apply {
        this.textSize = textSize.toFloat()
        this.typeface = typeface
        this.letterSpacing = letterSpacing
    }
    return texts.orEmpty().maxOfOrNull { ceil(paint.measureText(it ?: "") / width).toInt() } ?: 0
}

/** Sets this view's height to [height] px. */
fun View.setViewHeight(height: Int) = UiViewUtils.setViewHeight(this, height)
