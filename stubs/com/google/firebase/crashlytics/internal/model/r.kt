// Stand-in for Crashlytics' report thread record under its renamed name (Crashlytics is not served): a thread's name,
// importance and stack frames, made with its builder. Called members only.
package com.google.firebase.crashlytics.internal.model

class r(val name: String, val importance: Int, val frames: List<*>) {

    class a_2 {
        @JvmField
        var a: String? = null

        @JvmField
        var b: Int = 0

        @JvmField
        var c: List<*>? = null

        /** The record; a missing name or frame list is an error, as in a parsed report. */
        fun a(): r = r(a ?: throw IllegalStateException("Missing required properties: name"), b,
            c ?: throw IllegalStateException("Missing required properties: frames"))
    }
}
