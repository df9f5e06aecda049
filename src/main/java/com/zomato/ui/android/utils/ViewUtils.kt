/*
 * Static helpers for screen sizes, dp to px, the status bar's height and colour, the keyboard,
 * colour lightness, binding roots, container set-up and many rounded or bordered background
 * overloads. Most delegate to AtomicViewUtils, several under more than one name with the same
 * result. Both status bar colour setters and setUpWindow go through one private step that turns on
 * system bar background drawing first. A null activity or window makes the status bar, window and
 * keyboard helpers return without effect.
 */
package com.zomato.ui.android.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewbinding.ViewBinding
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import android.widget.ImageView
import android.widget.TextView

/** Screen, window, keyboard and background helpers of the legacy UI kit. */
object ViewUtils {

    /** R8's trace in ReferralFetchTask: a read of this class left where it inlined a call; the value is unused. */
    @JvmField val a: Int = 0

    /**
     * The screen and device pairs return the same AtomicViewUtils values; the two are not told
     * apart here.
     */
    @JvmStatic fun getScreenWidth(): Int = AtomicViewUtils.getScreenWidth()
    @JvmStatic fun getScreenHeight(): Int = AtomicViewUtils.getScreenHeight()
    @JvmStatic fun getDeviceWidth(): Int = AtomicViewUtils.getScreenWidth()
    @JvmStatic fun getDeviceHeight(): Int = AtomicViewUtils.getScreenHeight()

    /**
     * Uses the system display density, not a context's; 8dp at density 2.75 gives 22.0f,
     * unrounded.
     */
    @JvmStatic
    fun convertDpToPixel(dp: Float): Float = dp * android.content.res.Resources.getSystem().displayMetrics.density

    /**
     * getDimensionPixelOffset truncates toward zero, so a 10.6px dimension gives 10.
     */
    @JvmStatic fun getDimenPx(id: Int, context: Context): Int = context.resources.getDimensionPixelOffset(id)

    /** The status bar height in px (0 when the system defines none). */
    @JvmStatic
    fun getStatusBarHeight(): Int {
        val res = android.content.res.Resources.getSystem()
        // Looks up the platform's own status_bar_height dimen by name; an id of 0 means there is
        // no such resource.
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }

    @JvmStatic
    fun setViewHeight(view: View?, height: Int) {
        // A null view, or one not yet given layout params, is left as is; assigning the params
        // back requests a new layout.
        val lp = view?.layoutParams ?: return
        lp.height = height
        view.layoutParams = lp
    }

    /**
     * Same result as setViewHeight.
     */
    @JvmStatic fun setHeight(view: View?, height: Int) = setViewHeight(view, height)

    @JvmStatic
    fun setStatusBarColor(activity: Activity?, color: Int) {
        activity ?: return
        setStatusBarColorInt(activity.window, color)
    }

    @JvmStatic
    fun setStatusBarColorRes(activity: Activity?, colorRes: Int) {
        activity ?: return
        // The colour resource is resolved against the activity, so theme-dependent colours follow
        // its theme.
        setStatusBarColorInt(activity.window, ContextCompat.getColor(activity, colorRes))
    }

    private fun setStatusBarColorInt(window: Window?, color: Int) {
        window ?: return
        // statusBarColor shows only when the window draws the system bar backgrounds itself, so
        // the flag goes on before the colour.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
    }

    /** Lets the content draw behind a transparent status bar. */
    @JvmStatic
    fun setUpWindow(window: Window?) {
        window ?: return
        setStatusBarColorInt(window, Color.TRANSPARENT)
        // Together with the transparent bar, these flags lay content out under the status bar with
        // stable insets. The assignment replaces any other system UI flags on the decor view.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }

    @JvmStatic
    fun hideKeyboard(activity: Activity?) {
        activity ?: return
        // With no focused view, the decor view supplies a window token of the same window.
        val view = activity.currentFocus ?: activity.window?.decorView ?: return
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Reads the IME insets of the root's window; a detached view, or one with no insets yet,
     * counts as no keyboard.
     */
    @JvmStatic
    fun isKeyboardVisible(rootView: View?): Boolean =
        rootView?.let { ViewCompat.getRootWindowInsets(it)?.isVisible(WindowInsetsCompat.Type.ime()) } ?: false

    /**
     * Relative luminance runs from 0 for black to 1 for white, and above 0.5 counts as light.
     * White is light, while grey 0x808080 (about 0.22) is dark, as is a colour of exactly 0.5.
     */
    @JvmStatic fun isColorLight(color: Int): Boolean = ColorUtils.calculateLuminance(color) > 0.5
    @JvmStatic fun isLightColor(color: Int): Boolean = isColorLight(color)
    @JvmStatic fun isColorDark(color: Int): Boolean = !isColorLight(color)

    /**
     * Three names for the same binding root.
     */
    @JvmStatic fun getRoot(binding: ViewBinding): View = binding.root
    @JvmStatic fun getRootView(binding: ViewBinding): View = binding.root
    @JvmStatic fun getBindingRoot(binding: ViewBinding): View = binding.root

    /** Makes [container] a plain full-size holder: no padding, no clipping of what it draws. */
    @JvmStatic
    fun prepareContainer(container: ViewGroup) {
        // No padding and no clipping let children draw past the container's bounds and over its
        // edges.
        container.setPadding(0, 0, 0, 0)
        container.clipChildren = false
        container.clipToPadding = false
    }

    /** The value of a theme attribute or a dimension resource, in px. */
    @JvmStatic
    fun resolveResource(resourceId: Int, context: Context): Int {
        val value = TypedValue()
        // With resolveRefs true, theme references are followed, and a found attribute is read as a
        // complex dimension: 16dp at density 3 gives 48. Otherwise the id is read as a dimen
        // resource, and an id that is neither throws Resources.NotFoundException.
        return if (context.theme.resolveAttribute(resourceId, value, true))
            TypedValue.complexToDimensionPixelSize(value.data, context.resources.displayMetrics)
        else context.resources.getDimensionPixelSize(resourceId)
    }

    // ---------------------------------------------------------------- backgrounds

    @JvmStatic
    fun setRoundedBackground(radius: Float, bgColor: Int, view: View?) = AtomicViewUtils.setRoundedBackground(view, bgColor, radius)

    /**
     * Int radius overloads convert to float and otherwise match their Float forms.
     */
    @JvmStatic
    fun setRoundedBackground(radius: Int, bgColor: Int, view: View?) = AtomicViewUtils.setRoundedBackground(view, bgColor, radius.toFloat())

    /** A rounded background with a border that shows [rippleColor] when touched. */
    @JvmStatic
    fun setRoundedBackground(radius: Float, bgColor: Int, rippleColor: Int, borderColor: Int, view: View?) =
        AtomicViewUtils.setBorderedBackground(view, bgColor, FloatArray(8) { radius }, rippleColor, borderColor, AtomicViewUtils.dpToPx(1))

    /**
     * Each bordered overload that takes no width draws a 1dp border, converted to pixels by
     * AtomicViewUtils.dpToPx.
     */
    @JvmStatic
    fun setRoundedBackground(view: View?, bgColor: Int, radius: Float, borderColor: Int) =
        AtomicViewUtils.setRoundedBackground(view, bgColor, radius, borderColor, AtomicViewUtils.dpToPx(1))

    @JvmStatic
    fun setBackgroundWithStroke(view: View?, bgColor: Int, radius: Int, strokeColor: Int) =
        AtomicViewUtils.setRoundedBackground(view, bgColor, radius.toFloat(), strokeColor, AtomicViewUtils.dpToPx(1))

    /**
     * The only stroke overload whose caller gives the width.
     */
    @JvmStatic
    fun setBackgroundWithStroke(radius: Float, bgColor: Int, strokeColor: Int, strokeWidth: Int, view: View?) =
        AtomicViewUtils.setRoundedBackground(view, bgColor, radius, strokeColor, strokeWidth)

    @JvmStatic
    fun setRoundedBackgroundWithBorder(view: View?, bgColor: Int, radius: Int, borderColor: Int) =
        AtomicViewUtils.setRoundedBackground(view, bgColor, radius.toFloat(), borderColor, AtomicViewUtils.dpToPx(1))

    @JvmStatic
    fun setBackgroundWithBorder(view: View?, bgColor: Int, radius: Float, borderColor: Int) =
        AtomicViewUtils.setRoundedBackground(view, bgColor, radius, borderColor, AtomicViewUtils.dpToPx(1))

    /**
     * The same radius is repeated eight times, one x/y pair per corner. borderColor and
     * rippleColor come in the reverse order of the five-argument setRoundedBackground, yet both
     * pass them to the same slots of setBorderedBackground.
     */
    @JvmStatic
    fun setRoundedBorderBackground(radius: Float, bgColor: Int, borderColor: Int, rippleColor: Int, view: View?) =
        AtomicViewUtils.setBorderedBackground(view, bgColor, FloatArray(8) { radius }, rippleColor, borderColor, AtomicViewUtils.dpToPx(1))

    @JvmStatic
    fun setRoundedBorderBackground(radius: Int, bgColor: Int, borderColor: Int, rippleColor: Int, view: View?) =
        setRoundedBorderBackground(radius.toFloat(), bgColor, borderColor, rippleColor, view)

    @JvmStatic
    fun setRoundedBackgroundWithStroke(view: View?, bgColor: Int, radius: Float, strokeColor: Int) =
        AtomicViewUtils.setRoundedBackground(view, bgColor, radius, strokeColor, AtomicViewUtils.dpToPx(1))

    @JvmStatic
    fun applyRoundedBackground(radius: Float, bgColor: Int, view: View?) = AtomicViewUtils.setRoundedBackground(view, bgColor, radius)

    // ---------------------------------------------------------------- data

    @JvmStatic fun setTextData(textView: TextView?, data: ZTextData?) = AtomicViewUtils.setTextData(textView, data)

    @JvmStatic
    fun setTextAndVisibility(textView: TextView?, text: CharSequence?) = AtomicViewUtils.setTextOrGone(textView, text)

    @JvmStatic fun setImageData(view: ImageView?, data: ImageData?) = AtomicViewUtils.loadImage(view, data)

    @JvmStatic fun getColorFromData(context: Context?, data: ColorData?): Int? = AtomicViewUtils.getColorFromData(context, data)
}
