// Stand-in for the Facebook SDK's restrictive data manager under its renamed name: the served
// RestrictiveDataManager keeps its enabled flag and its set-up step private; set-up hands on to its public enable().
// Called members only.
package com.facebook.appevents.restrictivedatafilter

object a_2 {
    @JvmField
    val a: a_2 = this

    /** Whether restrictive data filtering was turned on. */
    @JvmField
    var b: Boolean = false

    /** Sets the filter up once it is turned on. */
    fun b() {
        if (b) RestrictiveDataManager.enable()
    }
}
