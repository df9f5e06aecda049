package com.library.zomato.ordering.dine.commons.snippets.paymentHeader

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Header of the dine-in payment page; a tap on it is consumed and does nothing else. */
class DinePaymentHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
