// Stand-in for AppsFlyer's AFLogger under the renamed member that the served af-android-sdk 6.12.2 lacks (l_2 imports
// it as AFLogger): the posted step that tells the SDK's log listeners, which do nothing here. Called members only.
package com.appsflyer.internal

object AFLoggerStandIn {
    @JvmStatic
    fun c(listeners: Array<AFg1cSDK>) = Unit
}
