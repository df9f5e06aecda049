package com.zomato.ui.lib.organisms.snippets.ratingBar

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Five stars; a tap on star n asks the listener for rating n, and the stars fill up to n only
 * when the listener reports the change as handled.
 */
class ZStarRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    fun interface OnRatingChangeListener {
        fun onRatingChanged(rating: Int): Boolean
    }

    private var listener: OnRatingChangeListener? = null

    var rating = 0
        private set

    init {
        orientation = HORIZONTAL
        for (n in 1..STAR_COUNT) {
            addView(TextView(context).apply {
                textSize = 32f
                setOnClickListener { onStarTapped(n) }
            })
        }
        showRating()
    }

    fun setOnRatingChangeListener(listener: OnRatingChangeListener?) {
        this.listener = listener
    }

    private fun onStarTapped(n: Int) {
        if (listener?.onRatingChanged(n) != false) {
            rating = n
            showRating()
        }
    }

    private fun showRating() {
        for (i in 0 until childCount) {
            (getChildAt(i) as TextView).text = if (i < rating) "\u2605" else "\u2606"
        }
    }

    companion object {
        const val STAR_COUNT = 5
    }
}
