package com.zomato.ui.android.buttons

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

/** A button with a dashed outline showing one title (e.g. a promo code to copy); a tap goes to its button listener. */
class ZDashedButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val titleView = TextView(context).also {
        it.gravity = Gravity.CENTER
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun setTitleText(text: String?) {
        titleView.text = text
    }

    fun setButtonListener(listener: OnClickListener?) {
        setOnClickListener(listener)
    }
}
