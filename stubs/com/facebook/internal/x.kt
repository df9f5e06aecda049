// Stand-in for the Facebook SDK's utility holder under its renamed name: it hands on to the served Utility.
package com.facebook.internal

object x {
    @JvmField
    val a: Utility = Utility
}
