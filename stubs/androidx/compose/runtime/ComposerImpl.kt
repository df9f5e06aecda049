// Stand-in for Jetpack Compose's composer (the Compose runtime is not served here). The first commit calls
// it only from R8-inlined helpers under renamed member names; called members only, no composition is run.
package androidx.compose.runtime

class ComposerImpl {
    private val groupKeys = ArrayList<Int>()
    private var lastChanged: Any? = null

    /** Records a value that the next remembered slot compares against. */
    fun V(value: Boolean) {
        lastChanged = value
    }

    /** Starts a group under its key. */
    fun C(key: Int) {
        groupKeys.add(key)
    }

    /** Ends the current group and hands back the value remembered in it. */
    fun D(): Any? {
        if (groupKeys.isNotEmpty()) groupKeys.removeAt(groupKeys.size - 1)
        return lastChanged
    }

    /** Starts a group under its key. */
    fun x(key: Int) = C(key)

    /** Runs a block inside the group of its key. */
    fun c(key: Int, block: (Any?, Any?) -> Unit) {
        C(key)
        block(this, key)
        D()
    }
}
