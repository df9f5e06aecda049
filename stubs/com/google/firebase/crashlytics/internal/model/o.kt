// Stand-in for Crashlytics' report binary-image record under its renamed name (Crashlytics is not served): a loaded
// library's name, size, uuid and base address, made with its builder. Called members only.
package com.google.firebase.crashlytics.internal.model

class o(val baseAddress: Long, val size: Long, val name: String, val uuid: String?) {

    class a_2 {
        @JvmField
        var a: Long? = null

        @JvmField
        var b: Long? = null

        @JvmField
        var c: String? = null

        @JvmField
        var d: String? = null

        /** The record; a missing address, size or name is an error, as in a parsed report. */
        fun a(): o = o(a ?: throw IllegalStateException("Missing required properties: baseAddress"),
            b ?: throw IllegalStateException("Missing required properties: size"),
            c ?: throw IllegalStateException("Missing required properties: name"), d)
    }
}
