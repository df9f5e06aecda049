// Stand-in for Play Core's InstallStateUpdatedListener (see AppUpdateManagerFactory).
package com.google.android.play.core.install

fun interface InstallStateUpdatedListener {
    fun onStateUpdate(installState: InstallState)
}
