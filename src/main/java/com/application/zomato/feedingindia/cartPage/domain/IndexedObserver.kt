package com.application.zomato.feedingindia.cartPage.domain

import com.zomato.lifecycle.LifecycleObserver

/**
 * Forwards each change, including null data, to function; the index only tells its users apart.
 */
class IndexedObserver(val function: (Any?) -> Unit, val index: Int) : LifecycleObserver {
    override fun onChanged(value: Any?) {
        function(value)
    }
}
