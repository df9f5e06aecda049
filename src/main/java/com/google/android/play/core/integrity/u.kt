package com.google.android.play.core.integrity

import com.library.zomato.ordering.data.MakeOnlineOrderResponse

/**
 * App code that R8 moved into this package: process-wide holder of the last order the cart placed ([c]), which a
 * payment result falls back on when its cart repository holds none.
 */
object u {
    @JvmField
    var c: MakeOnlineOrderResponse? = null
}
