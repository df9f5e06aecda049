// Stand-in for the activity library's fully-drawn executor (ComponentActivity's private executor, R8-renamed):
// it holds the runnable [b] that is to run once, on the next draw. Called members only.
package androidx.activity

class f_2 {
    /** The runnable waiting for the next draw; cleared once it has run. */
    @JvmField
    var b: Runnable? = null
}
