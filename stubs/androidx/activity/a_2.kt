// Stand-in for androidx.activity's Cancellable under its renamed name: the served library keeps that
// interface internal. A registration of a back callback that can be undone.
package androidx.activity

interface a_2 {
    fun cancel()
}
