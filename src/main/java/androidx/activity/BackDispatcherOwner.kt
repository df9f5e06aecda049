package androidx.activity

/**
 * Owners are also LifecycleOwners and give access to their back dispatcher.
 */
public interface BackDispatcherOwner : androidx.lifecycle.LifecycleOwner {
    public val onBackPressedDispatcher: OnBackPressedDispatcher
}
