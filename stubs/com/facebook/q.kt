// Stand-in for the Facebook SDK's user-settings holder under its renamed name (internal in the served
// SDK): the holder itself (a), which loads the settings once (d), and the codeless setup switch (g), off as no
// settings come from Facebook here. Called members only.
package com.facebook

object q {
    @JvmField
    val a = this

    @JvmField
    val g = Setting(false)

    class Setting(private val value: Boolean) {
        fun a(): Boolean = value
    }

    /** Loads the user settings, once; they are the SDK's defaults. */
    fun d() {}

    /** Whether the SDK runs, so that its reports may be turned on. */
    @JvmStatic
    fun b(): Boolean = FacebookSdk.isInitialized()
}
