package com.daldelia.quickdelivery.common.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens an SDK deeplink inside the host app, which routes its own deeplinks. */
object DeeplinkRouter {
    fun openDeeplink(context: Context, deeplink: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(deeplink)).setPackage(context.packageName)
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
