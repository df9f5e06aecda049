// Stand-in for CleverTap's render-push task (a lambda class of CleverTapAPI under its renamed name): renders the
// push in [extras] with [renderer] through the served instance, on the thread that runs it. Called members only.
package com.clevertap.android.sdk

import android.content.Context
import android.os.Bundle
import com.clevertap.android.sdk.pushnotification.INotificationRenderer
import java.util.concurrent.Callable

class p(
    private val instance: CleverTapAPI,
    private val renderer: INotificationRenderer,
    private val extras: Bundle,
    private val context: Context,
) : Callable<Void?> {
    override fun call(): Void? {
        instance.renderPushNotificationOnCallerThread(renderer, context, extras)
        return null
    }
}
