package com.library.zomato.ordering.menucart

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.library.zomato.ordering.databinding.CartButtonBinding

/**
 * The cart's place-order button: the total, the payment method and the place-order text (layout cart_button).
 */
class NewCartButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: CartButtonBinding = CartButtonBinding.inflate(LayoutInflater.from(context), this)

    interface NewCartButtonClickListener {
        fun onClicked()
    }
}
