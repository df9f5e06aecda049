package com.library.zomato.ordering.searchv14.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.android.zcommons.filters.data.SearchData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.setTextData

/** The search page's counter under its billboard: a title over a number that can count up to its value. */
class HeaderCounterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val titleView = ZTextView(context)
    val counterView = ZTextView(context)

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(counterView)
    }

    /** Shows [data] from 0, counting up to its value at once when it [SearchData.HeaderCounterData.shouldAnimateCounter]. */
    fun setData(data: SearchData.HeaderCounterData) {
        titleView.setTextData(data.title)
        counterView.text = "0"
        if (data.shouldAnimateCounter == true) animateCounter(data.bottomContainer?.counterData?.counterValue)
    }

    /** Counts the number up from what it shows to [value]. */
    fun animateCounter(value: Long?) {
        value ?: return
        val from = counterView.text?.toString()?.toLongOrNull() ?: 0L
        ValueAnimator.ofFloat(from.toFloat(), value.toFloat()).apply {
            duration = 800
            addUpdateListener { counterView.text = (it.animatedValue as Float).toLong().toString() }
            addListener(object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    counterView.text = value.toString()
                }
            })
        }.start()
    }
}
