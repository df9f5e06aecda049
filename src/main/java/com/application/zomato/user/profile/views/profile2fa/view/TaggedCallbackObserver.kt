package com.application.zomato.user.profile.views.profile2fa.view

import com.zomato.lifecycle.LifecycleObserver

/**
 * Tag 0 and every other tag behave alike, forwarding data to function.
 */
class TaggedCallbackObserver(val function: (Any?) -> Unit, val tag: Int) : LifecycleObserver {
    override fun onChanged(data: Any?) {
        when (tag) {
            0 -> function(data)
            else -> function(data)
        }
    }
}
