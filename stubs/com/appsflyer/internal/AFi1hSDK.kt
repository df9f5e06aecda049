// Stand-in for an AppsFlyer SDK internal under its renamed name (not in the served af-android-sdk 6.12.2): a
// background step given the app's context, which does nothing here. Called members only.
package com.appsflyer.internal

import android.content.Context

object AFi1hSDK {
    @JvmStatic
    fun a(sdk: AFi1hSDK, context: Context) = Unit
}
