// Stand-in for Firebase's main-thread executor (firebase-common does not resolve here).
package com.google.firebase.concurrent

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

enum class UiExecutor : Executor {
    INSTANCE;

    override fun execute(command: Runnable) {
        Handler(Looper.getMainLooper()).post(command)
    }
}
