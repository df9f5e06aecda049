// Stand-in for the chat SDK's entry point (the outside chat library's init holder). The host app
// never starts the SDK here, so the application is the one the app's UI kit holds.
package com.zomato.chatsdk.init

import android.app.Application
import com.zomato.ui.atomiclib.init.AtomicInitHolder

object ChatSdk {
    @JvmStatic
    fun getApplication(): Application = AtomicInitHolder.application
}
