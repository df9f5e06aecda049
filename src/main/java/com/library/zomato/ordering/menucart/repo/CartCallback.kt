/*
 * A network response callback that is also told when the cart is refreshed.
 */
package com.library.zomato.ordering.menucart.repo

import com.zomato.commons.network.ResponseCallback

interface CartCallback : ResponseCallback<Any> {
    fun onCartRefreshed()
}
