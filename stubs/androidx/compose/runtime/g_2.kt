// Stand-in for Compose's Composer under its R8-renamed name (the Compose runtime is not served here). The
// first commit calls it only from R8-inlined helpers; called members only, no composition is run.
package androidx.compose.runtime

interface g_2 {
    /** Starts a group under its key. */
    fun x(key: Int)

    /** Runs [block] in the group of [key]. */
    fun c(key: Int, block: Function2<*, *, *>)

    /** Records a changed-flags value for the current group. */
    fun C(value: Int)
}
