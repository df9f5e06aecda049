// Stand-in for an AppsFlyer SDK internal under its renamed name (not in the served af-android-sdk 6.12.2): one of the
// SDK's log listeners. Called members only.
package com.appsflyer.internal

class AFg1cSDK
