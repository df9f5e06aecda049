// Stand-in for the Facebook SDK's crash shield under its renamed name; it hands on to the served
// CrashShieldHandler. Called members only.
package com.facebook.internal.instrument.crashshield

object a_2 {
    /** Turning it on enables the served crash shield. */
    var b: Boolean = false
        set(value) {
            field = value
            if (value) CrashShieldHandler.enable()
        }

    /** Whether [o] is known to crash, so that its SDK work is skipped. */
    @JvmStatic
    fun b(o: Any): Boolean = CrashShieldHandler.isObjectCrashing(o)

    /** Records [t] against [o] instead of letting it propagate. */
    @JvmStatic
    fun a(o: Any, t: Throwable) = CrashShieldHandler.handleThrowable(t, o)
}
