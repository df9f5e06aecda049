// Stand-in for the Facebook SDK's ANR reporting under its renamed name; it hands on to the served
// ANRHandler. Called members only.
package com.facebook.internal.instrument.anrreport

object b_2 {
    @JvmStatic
    fun a() = ANRHandler.enable()
}
