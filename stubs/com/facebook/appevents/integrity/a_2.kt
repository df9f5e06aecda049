// Stand-in for the Facebook SDK's integrity manager under its renamed name; it hands on to the served
// IntegrityManager. Called members only.
package com.facebook.appevents.integrity

object a_2 {
    @JvmStatic
    fun a() = IntegrityManager.enable()
}
