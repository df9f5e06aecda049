// Stand-in for Compose UI's focus properties under their R8-renamed name (Compose is not on the class path): a
// node's properties that say whether it can take focus. Called members only.
package androidx.compose.ui.focus

interface h_2 {
    /** Sets whether the node can take focus. */
    fun o(canFocus: Boolean)
}
