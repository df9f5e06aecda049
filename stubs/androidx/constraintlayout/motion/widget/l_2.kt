// Stand-in for ConstraintLayout's ViewTransition under its R8-renamed name: the served class keeps the tag ids
// it sets and clears on the views it runs on private. Called members only.
package androidx.constraintlayout.motion.widget

class l_2 {
    /** The tag id set on each view when the transition runs; -1 sets none. */
    @JvmField
    var p: Int = -1

    /** The tag id cleared on each view when the transition runs; -1 clears none. */
    @JvmField
    var q: Int = -1
}
