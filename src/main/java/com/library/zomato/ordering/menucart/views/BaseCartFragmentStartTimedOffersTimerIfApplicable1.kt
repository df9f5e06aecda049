package com.library.zomato.ordering.menucart.views

/** A timed offer's countdown tick: once the offer has run out, the cart is fetched again without it. */
class BaseCartFragmentStartTimedOffersTimerIfApplicable1(private val fragment: BaseCartFragment) : (String, Long) -> Unit {
    override fun invoke(offerId: String, millisLeft: Long) {
        if (millisLeft <= 0L) fragment.refreshCart()
    }
}
