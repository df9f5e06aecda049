package com.zomato.ui.android.buttonsNew

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckedTextView

/**
 * A label that the user checks or clears with a tap. The listener may refuse a toggle
 * ([OnCheckChangeListener.isToggleAllowed]); an allowed one is reported as confirmed or cleared.
 */
class ZCheckLabel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.checkedTextViewStyle,
) : AppCompatCheckedTextView(context, attrs, defStyleAttr) {

    interface OnCheckChangeListener {
        fun onCheckConfirmed(zCheckLabel: ZCheckLabel)

        fun isToggleAllowed(zCheckLabel: ZCheckLabel): Boolean

        fun onCheckCleared(zCheckLabel: ZCheckLabel)
    }

    /** What a check label stands for in a group of choices. */
    open class CheckData

    var onCheckChangeListener: OnCheckChangeListener? = null

    init {
        setOnClickListener {
            val listener = onCheckChangeListener
            if (listener == null || listener.isToggleAllowed(this)) {
                isChecked = !isChecked
                if (isChecked) listener?.onCheckConfirmed(this) else listener?.onCheckCleared(this)
            }
        }
    }
}
