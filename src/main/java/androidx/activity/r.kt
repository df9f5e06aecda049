package androidx.activity

/**
 * Owners are also androidx.lifecycle.p and give access to their back dispatcher.
 */
public interface r : androidx.lifecycle.p {
    public val onBackPressedDispatcher: OnBackPressedDispatcher
}
