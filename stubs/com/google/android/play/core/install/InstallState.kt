// Stand-in for Play Core's InstallState (see AppUpdateManagerFactory).
package com.google.android.play.core.install

class InstallState(private val installStatus: Int) {
    /** The install status: 1 pending, 2 downloading, 11 downloaded. */
    fun c(): Int = installStatus
}
