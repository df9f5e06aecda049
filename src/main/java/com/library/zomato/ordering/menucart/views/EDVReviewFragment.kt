package com.library.zomato.ordering.menucart.views

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment

/** The review step of an everyday-value meal: the picks so far and the footer ([menuButton]) that goes on with them. */
class EDVReviewFragment : BaseBottomSheetProviderFragment() {

    /**
     * The footer's button: the count picked (and its extra text), the price with the old price and the taxes under it,
     * a message (positive or not) over it and the text of its next step; it is pressed only while enabled.
     */
    class MenuCheckoutFooter(context: Context) : LinearLayout(context) {
        private val countText = TextView(context)
        private val priceText = TextView(context)
        private val oldPriceText = TextView(context)
        private val taxText = TextView(context)
        private val priceFooterText = TextView(context)
        private val messageText = TextView(context)
        private val nextText = TextView(context)

        init {
            orientation = VERTICAL
            listOf(messageText, countText, priceText, oldPriceText, taxText, priceFooterText, nextText).forEach { addView(it) }
        }

        var price: String? = null
            set(value) { field = value; priceText.text = value }
        var oldItemPrice: String? = null
            set(value) { field = value; oldPriceText.text = value }
        var tax: CharSequence? = null
            set(value) { field = value; taxText.text = value }
        var nextPriceFooter: String? = null
            set(value) { field = value; priceFooterText.text = value }
        var nextMessage: String? = null
            set(value) { field = value; nextText.text = value }

        /** Whether the last message shown was a positive one. */
        var isMessagePositive: Boolean = false
            private set

        fun updateCount(count: Int, extraText: String?) {
            countText.text = listOfNotNull(count.toString(), extraText).joinToString(" ")
        }

        fun showMessage(message: CharSequence?, positive: Boolean) {
            isMessagePositive = positive
            messageText.text = message
            messageText.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        fun updateEnabledState(enabled: Boolean, animate: Boolean) {
            isEnabled = enabled
            alpha = if (enabled) 1f else 0.5f
        }
    }

    var menuButton: MenuCheckoutFooter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        MenuCheckoutFooter(inflater.context).also { menuButton = it }
}
