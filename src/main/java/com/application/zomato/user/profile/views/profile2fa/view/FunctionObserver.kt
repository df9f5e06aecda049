/*
 * Adapts a lambda to LifecycleObserver, handing each onChanged value to it unchanged.
 */
package com.application.zomato.user.profile.views.profile2fa.view

import com.zomato.lifecycle.LifecycleObserver

class FunctionObserver(val function: (Any?) -> Unit) : LifecycleObserver {
    override fun onChanged(data: Any?) {
        function(data)
    }
}
