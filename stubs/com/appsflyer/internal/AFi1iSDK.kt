// Stand-in for an AppsFlyer SDK internal under its renamed name (not in the served af-android-sdk 6.12.2): the
// attribution SDK's own background step for a context, which does nothing here. Called members only.
package com.appsflyer.internal

import android.content.Context

class AFi1iSDK {
    companion object {
        @JvmStatic
        fun a(sdk: AFi1iSDK?, context: Context?) = Unit
    }
}
