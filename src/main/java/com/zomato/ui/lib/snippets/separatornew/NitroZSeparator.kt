package com.zomato.ui.lib.snippets.separatornew

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** A one-line divider; grey unless [setSeparatorColor] says otherwise. */
class NitroZSeparator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    init {
        setBackgroundColor(ContextCompat.getColor(context, R.color.sushi_grey_200))
    }

    /** One line tall unless the layout gives it an exact height. */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) =
        super.onMeasure(widthMeasureSpec, if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) heightMeasureSpec else MeasureSpec.makeMeasureSpec(AtomicViewUtils.dpToPx(1), MeasureSpec.EXACTLY))

    fun setSeparatorColor(color: Int) {
        setBackgroundColor(color)
    }
}
