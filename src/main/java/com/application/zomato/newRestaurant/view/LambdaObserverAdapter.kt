/*
 * Forwards each lifecycle event's data, unchanged and possibly null, to the wrapped function.
 */
package com.application.zomato.newRestaurant.view

import com.zomato.lifecycle.LifecycleObserver

class LambdaObserverAdapter(private val function: (Any?) -> Unit, private val type: Int) : LifecycleObserver {
    override fun onChanged(eventData: Any?) {
        function.invoke(eventData)
    }
}
