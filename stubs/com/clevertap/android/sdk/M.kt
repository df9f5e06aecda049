// Stand-in for CleverTap's Logger calls that R8 left without their message under the renamed name M (the
// served Logger keeps its name): they log nothing. Called members only.
package com.clevertap.android.sdk

object M {
    @JvmStatic
    fun a() {
    }

    @JvmStatic
    fun d() {
    }

    @JvmStatic
    fun g() {
    }
}
