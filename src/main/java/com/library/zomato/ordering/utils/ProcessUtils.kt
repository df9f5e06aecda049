/*
 * Reports whether the calling process is the app's main process, meaning one whose name equals the
 * package name.
 */
package com.library.zomato.ordering.utils

import android.app.ActivityManager
import android.content.Context
import android.os.Process
import androidx.core.content.ContextCompat

object ProcessUtils {
    fun isMainProcess(context: Context): Boolean =
        try {
            val activityManager = ContextCompat.getSystemService(context, ActivityManager::class.java)
            // A missing ActivityManager or process list becomes an empty list, which gives false.
            val processes = activityManager?.runningAppProcesses ?: emptyList()
            val myPid = Process.myPid()
            processes.any { it.pid == myPid && it.processName == context.packageName }
        } catch (e: Exception) {
            // Any exception also gives false.
            false
        }
}
