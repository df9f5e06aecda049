package androidx.activity

import java.util.concurrent.CopyOnWriteArrayList

public abstract class BackPressedCallback public constructor(a: Boolean) {
    // Called whenever the enabled state changes.
    @JvmField
    public var c: Function0<Unit>? = null

    // Whether the callback is enabled.
    @JvmField
    public var a: Boolean = a

    /**
     * Iteration uses a snapshot, so the loop is not affected if cancel() changes the list.
     */
    @JvmField
    public val b: CopyOnWriteArrayList<a_2> = CopyOnWriteArrayList()

    // Cancels every registration of this callback.
    public fun e() {
        val iterator = b.iterator()
        while (iterator.hasNext()) {
            iterator.next().cancel()
        }
    }

    // Sets the enabled state and notifies the listener.
    public fun f(a: Boolean) {
        this.a = a
        // The listener runs on every call, even when the value did not change.
        c?.invoke()
    }

    public abstract fun d()
}
