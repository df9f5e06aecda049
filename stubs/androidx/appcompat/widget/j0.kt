// Stand-in for an appcompat widget internal under its R8-renamed name: a deferred step [a] that a posted task
// runs. The library keeps the type private; its implementations do the work. Called members only.
package androidx.appcompat.widget

fun interface j0 {
    fun a()
}
