package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.graphics.drawable.Drawable
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ViewFlipper
import com.application.zomato.R
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.staticviews.IconViewBinder
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.tooltip.TooltipInfo

/**
 * A search bar: a text field inside [editTextFrameLayout], with an animation shown over it while
 * it is idle. Typing, submitting, focus and taps are reported to [listener]; taps also to
 * [interaction], and each text change to [textChangeListener].
 */
class VSearchBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Listener {
        fun onTextChanged(text: String) {}
        fun onSearchSubmitted(text: String) {}
        fun onSearchTextEntered(text: String?)
        fun onSearchBarClicked()
        fun showTooltip(frameLayout: FrameLayout, tooltipData: com.zomato.ui.atomiclib.data.tooltip.TooltipInfo) {}
        fun onActionItemClicked(clickAction: ActionItemData?)
        fun onFocusLost()
        fun onFocusGained()
    }

    interface Interaction {
        fun onSearchClicked()
    }

    interface TextChangeListener {
        fun onTextChanged(text: String)
    }

    var listener: Listener? = null
    var interaction: Interaction? = null
    var textChangeListener: TextChangeListener? = null

    val animationHandler = Handler(Looper.getMainLooper())
    val editTextFrameLayout = FrameLayout(context)
    val editText = EditText(context)
    val animationBackground = View(context)
    val lottieView = ZLottieAnimationView(context)
    val animationContainer = FrameLayout(context)

    /** Rotating placeholder texts shown in place of the edit text until the user types. */
    val viewFlipper = ViewFlipper(context)

    /** The view whose taps count as a tap on the bar. */
    val clickableView: View
        get() = this

    init {
        editText.setSingleLine()
        editText.imeOptions = EditorInfo.IME_ACTION_SEARCH
        editTextFrameLayout.addView(editText)
        animationContainer.addView(animationBackground)
        animationContainer.addView(lottieView)
        animationContainer.visibility = View.GONE
        editTextFrameLayout.addView(animationContainer)
        viewFlipper.visibility = View.GONE
        editTextFrameLayout.addView(viewFlipper)
        addView(editTextFrameLayout, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString().orEmpty()
                textChangeListener?.onTextChanged(text)
                listener?.onTextChanged(text)
            }
        })
        editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return@setOnEditorActionListener false
            val text = editText.text?.toString().orEmpty()
            listener?.onSearchTextEntered(text)
            listener?.onSearchSubmitted(text)
            true
        }
        editText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) listener?.onFocusGained() else listener?.onFocusLost()
        }
        setOnClickListener {
            listener?.onSearchBarClicked()
            interaction?.onSearchClicked()
        }
    }

    private val leftIcon = StaticIconView(context).also { addView(it, 0, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)) }
    private val rightIcon = StaticIconView(context).also { addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)) }
    private val rightContainer = StaticIconView(context).also { addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)) }
    private val micIcon = ImageView(context).also {
        it.setImageResource(android.R.drawable.ic_btn_speak_now)
        it.visibility = View.GONE
        addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    /** Shows [data]'s icon at the start of the bar, or hides it without one. */
    fun setupLeftIcon(data: IconData?) {
        IconViewBinder.bindIconData(leftIcon, data)
        leftIcon.visibility = if (data == null) View.GONE else View.VISIBLE
    }

    fun setLeftIconBackground(background: Drawable?) {
        leftIcon.background = background
    }

    /** Shows [data]'s icon at the end of the bar (e.g. its filter icon), or hides it without one. */
    fun setupRightIcon(data: IconData?) {
        IconViewBinder.bindIconData(rightIcon, data)
        rightIcon.visibility = if (data == null) View.GONE else View.VISIBLE
    }

    fun setRightFilterClickListener(listener: OnClickListener?) {
        rightIcon.setOnClickListener(listener)
    }

    /** Shows [data]'s icon at the very end; a tap on it goes to [listener] as an action item. */
    fun setRightContainerData(data: IconData?) {
        IconViewBinder.bindIconData(rightContainer, data)
        rightContainer.visibility = if (data == null) View.GONE else View.VISIBLE
        rightContainer.setOnClickListener { listener?.onActionItemClicked(data?.clickAction) }
    }

    /** Shows or hides the mic. */
    fun setEnableMic(enable: Boolean) {
        micIcon.visibility = if (enable) View.VISIBLE else View.GONE
    }

    /** What a tap on the mic does. */
    fun setMic(listener: OnClickListener?) {
        micIcon.setOnClickListener(listener)
    }

    /** Outlines the bar with a [strokeColor] line [strokeWidth] (a dimension resource) wide on a white rounded fill. */
    fun setBackgroundStroke(strokeColor: Int, strokeWidth: Int) {
        background = GradientDrawable().apply {
            setColor(Color.WHITE)
            cornerRadius = resources.getDimension(R.dimen.sushi_spacing_base)
            setStroke(resources.getDimensionPixelSize(strokeWidth), strokeColor)
        }
    }

    fun setHint(hint: String?) {
        editText.hint = hint
    }

    /** Focuses the field and opens the keyboard, or clears the focus and closes it. */
    fun setEditTextFocus(focus: Boolean) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        if (focus) {
            editText.requestFocus()
            imm?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        } else {
            editText.clearFocus()
            imm?.hideSoftInputFromWindow(editText.windowToken, 0)
        }
    }

    private var loader: ProgressBar? = null

    /** Shows a spinner at the end of the bar while [loading] (e.g. while a search runs). */
    fun setLoading(loading: Boolean) {
        val bar = loader ?: ProgressBar(context).also {
            loader = it
            addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        }
        bar.visibility = if (loading) View.VISIBLE else View.GONE
    }
}
