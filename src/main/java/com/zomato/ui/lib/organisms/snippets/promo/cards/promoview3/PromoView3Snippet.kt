package com.zomato.ui.lib.organisms.snippets.promo.cards.promoview3

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The promo card view 3; a tap on its know-more part opens or closes the accordion and tells [listener]. */
class PromoView3Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onKnowMoreClicked(data: PromoView3SnippetData?, trackingData: PromoView3SnippetData?)
    }

    var listener: Interaction? = null

    var snippetData: PromoView3SnippetData? = null

    fun setData(data: PromoView3SnippetData?) {
        snippetData = data
        visibility = if (data == null) GONE else VISIBLE
    }

    /** A tap on the know-more part: the accordion opens or closes (a null state opens), the listener is told, the rebind flag is cleared. */
    fun handleClick() {
        val accordianData = snippetData?.topContainer?.accordianData
        if (accordianData != null) {
            accordianData.isExpanded = accordianData.isExpanded?.not() ?: true
        }
        listener?.onKnowMoreClicked(snippetData, snippetData)
        snippetData?.setRebinded(false)
    }
}
