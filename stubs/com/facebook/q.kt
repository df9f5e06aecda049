// Stand-in for the Facebook SDK's user-settings holder under its renamed name (internal in the served
// SDK). Called members only.
package com.facebook

object q {
    /** Whether the SDK runs, so that its reports may be turned on. */
    @JvmStatic
    fun b(): Boolean = FacebookSdk.isInitialized()
}
