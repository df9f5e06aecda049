package com.application.zomato.user.profile.views.profile2fa.view

import com.zomato.lifecycle.LifecycleObserver

/**
 * The tag never changes behaviour: every branch passes the data to function unchanged.
 */
class TaggedFunctionObserver(val function: (Any?) -> Unit, val tag: Int) : LifecycleObserver {
    override fun onChanged(data: Any?) {
        when (tag) {
            0 -> function(data)
            1 -> function(data)
            2 -> function(data)
            else -> function(data)
        }
    }
}
