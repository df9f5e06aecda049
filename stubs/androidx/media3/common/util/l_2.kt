// Stand-in for media3's ListenerSet under its R8-renamed name: the first commit implements its event type
// a_2 by the renamed method only. Called members only.
package androidx.media3.common.util

interface l_2 {
    /** An event sent to one listener. */
    interface a_2<T> {
        fun invoke(listener: T)
    }
}
