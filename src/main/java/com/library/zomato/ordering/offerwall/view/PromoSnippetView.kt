package com.library.zomato.ordering.offerwall.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/** A promo card of the offer wall; a tap on its code refreshes the card from [snippetData]. */
class PromoSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var snippetData: PromoSnippetData? = null

    private val codeView = TextView(context).also { addView(it) }

    /** Shows the card's current data again. */
    fun refresh() {
        codeView.text = snippetData?.topContainer?.displayCode?.text
    }
}
