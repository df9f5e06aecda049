// Stand-in for Paging 2's PagedList (paging is not on the class path at that version; the served 3.x keeps
// these members internal): the loaded items ([mStorage]), whether they are contiguous or frozen, and the
// weakly held callbacks told about changes. Called members only.
package androidx.paging

import java.lang.ref.WeakReference

open class PagedList<T : Any>(
    @JvmField val mStorage: MutableList<T>,
    val isContiguous: Boolean,
    open val isImmutable: Boolean = false
) : AbstractList<T>() {

    /** Told when loaded items change, at which positions. */
    abstract class Callback {
        abstract fun onChanged(position: Int, count: Int)

        abstract fun onInserted(position: Int, count: Int)

        abstract fun onRemoved(position: Int, count: Int)
    }

    @JvmField
    val mCallbacks: MutableList<WeakReference<Callback>> = ArrayList()

    override val size: Int get() = mStorage.size

    override fun get(index: Int): T = mStorage[index]

    /** Adds [callback] (held weakly); [previousSnapshot] is the list it saw before, if any. */
    fun addWeakCallback(previousSnapshot: List<T>?, callback: Callback) {
        if (previousSnapshot != null && previousSnapshot !== this && previousSnapshot.size < size) {
            callback.onInserted(previousSnapshot.size, size - previousSnapshot.size)
        }
        mCallbacks.add(WeakReference(callback))
    }
}
