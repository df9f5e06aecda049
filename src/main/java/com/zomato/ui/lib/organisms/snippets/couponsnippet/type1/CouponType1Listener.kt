package com.zomato.ui.lib.organisms.snippets.couponsnippet.type1

/** Told when a coupon snippet type 1 is tapped. */
interface CouponType1Listener {
    fun onCouponSnippetType1Clicked(data: CouponType1Snippet.Data?)
}
