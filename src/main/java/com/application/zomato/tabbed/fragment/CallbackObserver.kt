/*
 * Lifecycle observer that passes every changed value, unchanged, to the handler it was built with.
 * Each type value, including unknown ones, takes the same path.
 */
package com.application.zomato.tabbed.fragment

import com.zomato.lifecycle.LifecycleObserver

class CallbackObserver(
    private val handler: (Any?) -> Unit,
    private val type: Int,
) : LifecycleObserver {
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                handler(value)
            }

            1 -> handler(value)
            else -> handler(value)
        }
    }
}
