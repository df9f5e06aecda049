package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * A button with a loader over it: while loading the loader shows, the label hides and taps are
 * not taken. Clicks set on this view reach the button.
 */
open class ZButtonWithLoader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val button: ZButton = ZButton(context)
    private val loader = ProgressBar(context).apply { isIndeterminate = true; visibility = View.GONE }
    private var buttonEnabled = true
    private var loading = false

    init {
        addView(button, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(loader, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        // The label a layout gives it (android:text), until data brings one.
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text)).apply { button.text = getText(0); recycle() }
    }

    override fun setOnClickListener(l: OnClickListener?) = button.setOnClickListener(l)

    fun setButtonEnabled(enabled: Boolean) {
        buttonEnabled = enabled
        button.isEnabled = enabled && !loading
    }

    fun setEnabledState(enabled: Boolean) = setButtonEnabled(enabled)

    fun setLoading(isLoading: Boolean) = setLoadingState(isLoading)

    fun setLoadingState(isLoading: Boolean) {
        loading = isLoading
        loader.visibility = if (isLoading) View.VISIBLE else View.GONE
        button.textScaleX = if (isLoading) 0f else 1f
        button.isEnabled = buttonEnabled && !isLoading
    }

    fun setButton(data: ButtonData?) = setButtonData(this, data)

    /** Shows or hides the loader alone; taps are not taken while it shows. */
    fun showLoader(show: Boolean) {
        loading = show
        loader.visibility = if (show) View.VISIBLE else View.GONE
        button.isEnabled = buttonEnabled && !show
    }

    /** Shows or hides the button's label (hidden under the loader). */
    fun showButtonText(show: Boolean) {
        button.textScaleX = if (show) 1f else 0f
    }

    /** The button's main colour. */
    var buttonColor: Int = 0
        set(value) {
            field = value
            button.setButtonColor(value)
        }

    /** The button's main colour from server colour data. */
    var buttonColorData: ColorData? = null
        set(value) {
            field = value
            button.setButtonColorData(value)
        }

    companion object {
        /** Shows [data] on the view's button (taps stay off while the loader shows); without data the view hides. */
        @JvmStatic
        fun setButtonData(view: ZButtonWithLoader?, data: ButtonData?) {
            view ?: return
            view.visibility = if (data == null) View.GONE else View.VISIBLE
            ZButton.setButtonData(view.button, data)
            view.button.isEnabled = view.button.isEnabled && !view.loading
        }

        @JvmStatic
        fun bindData(view: ZButtonWithLoader?, data: ButtonData?) = setButtonData(view, data)
    }
}
