// Stand-in for a library internal that R8 moved into androidx.asynclayoutinflater.view under the name c_2 (it is
// not in the served asynclayoutinflater 1.0.0, and its use shows no more than this): a request [c_3] that is
// handed to a listener [d_2]. Called members only.
package androidx.asynclayoutinflater.view

class c_2 {
    /** Told about a finished request. */
    fun interface d_2 {
        fun a(request: c_3)
    }

    /** One request. */
    class c_3

    companion object {
        /** Hands [request] to [listener]. */
        @JvmStatic
        fun a(request: c_3, listener: d_2) = listener.a(request)
    }
}
