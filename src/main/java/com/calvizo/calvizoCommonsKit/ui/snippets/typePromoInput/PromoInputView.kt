package com.calvizo.calvizoCommonsKit.ui.snippets.typePromoInput

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout

/** The cart's promo code row: tapping it opens the code input and puts the cursor there. */
class PromoInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val input = EditText(context).apply { visibility = View.GONE }.also { addView(it) }

    var currentData: PromoInputData? = null
        private set

    fun onPromoInputClicked(data: PromoInputData) {
        currentData = data
        input.visibility = View.VISIBLE
        input.requestFocus()
    }
}
