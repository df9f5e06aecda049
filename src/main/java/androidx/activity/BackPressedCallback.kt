package androidx.activity

import java.util.concurrent.CopyOnWriteArrayList

public abstract class BackPressedCallback public constructor(enabled: Boolean) {
    // Called whenever the enabled state changes.
    @JvmField
    public var enabledChangedCallback: Function0<Unit>? = null

    // Whether the callback is enabled.
    @JvmField
    public var isEnabled: Boolean = enabled

    /**
     * Iteration uses a snapshot, so the loop is not affected if cancel() changes the list.
     */
    @JvmField
    public val cancellables: CopyOnWriteArrayList<a_2> = CopyOnWriteArrayList()

    // Cancels every registration of this callback.
    public fun remove() {
        val iterator = cancellables.iterator()
        while (iterator.hasNext()) {
            iterator.next().cancel()
        }
    }

    // Sets the enabled state and notifies the listener.
    public fun changeEnabled(enabled: Boolean) {
        this.isEnabled = enabled
        // The listener runs on every call, even when the value did not change.
        enabledChangedCallback?.invoke()
    }

    public abstract fun handleOnBackPressed()
}
