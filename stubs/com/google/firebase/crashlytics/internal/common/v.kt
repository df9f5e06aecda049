// Stand-in for Crashlytics' write of a non-fatal event under its R8-renamed name (Crashlytics is not served): the
// event would go to the crash-report files that Crashlytics uploads; nothing is collected here.
package com.google.firebase.crashlytics.internal.common

class v(
    private val controller: CrashlyticsController,
    private val timestamp: Long,
    private val throwable: Throwable,
    private val thread: Thread,
) : Runnable {
    override fun run() = Unit
}
