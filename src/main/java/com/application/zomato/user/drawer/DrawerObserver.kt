/*
 * Passes every changed value to the given callback unchanged. Each type, including values outside
 * 0 to 2, leads to the same call, so the type does not alter behavior.
 */
package com.application.zomato.user.drawer

import com.zomato.lifecycle.LifecycleObserver

class DrawerObserver(
    private val callback: (Any?) -> Unit,
    private val type: Int
) : LifecycleObserver {

    override fun onChanged(value: Any?) {

        when (type) {

            0 -> {
                callback(value)
            }

            1 -> {
                callback(value)
            }

            2 -> {
                callback(value)
            }

            else -> {
                callback(value)
            }
        }
    }
}
