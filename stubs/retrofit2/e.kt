// Stand-in for Retrofit's executor call adapter internals under their R8-renamed names (package-private in the
// served retrofit2): a call whose callbacks are delivered on an executor, and one response's delivery step,
// which belongs to its call. Called members only.
package retrofit2

class e {
    /** A call that hands its delegate [b]'s callbacks on. */
    class b<T>(@JvmField val b: Call<T>) : Call<T> by b {
        /** The delivery of one of this call's responses. */
        inner class a {
            val `this$0`: b<T>
                get() = this@b
        }
    }
}
