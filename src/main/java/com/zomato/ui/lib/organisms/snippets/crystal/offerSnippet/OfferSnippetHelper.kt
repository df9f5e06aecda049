package com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet

import android.view.View

/** Shows the order-tracking offer snippet ([offerView]) a moment after the page opens. */
class OfferSnippetHelper(val offerView: View) {

    companion object {
        /** A tap on the offer puts it away. */
        @JvmStatic
        fun handleClick(helper: OfferSnippetHelper) {
            helper.offerView.visibility = View.GONE
        }

        /** The delayed step: the offer fades in. */
        @JvmStatic
        fun runDelayed(helper: OfferSnippetHelper) {
            helper.offerView.alpha = 0f
            helper.offerView.visibility = View.VISIBLE
            helper.offerView.animate().alpha(1f).setDuration(300L).start()
        }
    }
}
