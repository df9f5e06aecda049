// Stands in for androidx.fragment's renamed BackStackRecord (a library internal): a fragment
// transaction on a FragmentManager, with the renamed calls the app makes.
package androidx.fragment.app

class a_2(fragmentManager: FragmentManager) {
    private val transaction: FragmentTransaction = fragmentManager.beginTransaction()

    /** Puts [fragment] under [tag] into the container [containerViewId], replacing what was there. */
    fun j(fragment: Fragment, tag: String?, containerViewId: Int): a_2 {
        transaction.replace(containerViewId, fragment, tag)
        return this
    }

    /** Commits the transaction. */
    fun f(): Int = transaction.commit()
}
