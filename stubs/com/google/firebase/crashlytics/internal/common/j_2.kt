// Stand-in for Crashlytics' task wrapper under its R8-renamed name (Crashlytics is not served): runs [task].
package com.google.firebase.crashlytics.internal.common

class j_2(private val task: Runnable) : Runnable {
    override fun run() = task.run()
}
