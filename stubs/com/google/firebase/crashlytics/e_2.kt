// Stand-in for FirebaseCrashlytics under its R8-renamed name (Crashlytics is not served): the one instance and its
// core [a]. Called members only.
package com.google.firebase.crashlytics

import com.google.firebase.crashlytics.internal.common.C

class e_2 private constructor() {
    @JvmField
    val a: C = C()

    companion object {
        private val instance = e_2()

        @JvmStatic
        fun a(): e_2 = instance
    }
}
