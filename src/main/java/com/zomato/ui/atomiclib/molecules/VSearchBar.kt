package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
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
