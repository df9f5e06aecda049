package io.perfmark

import com.zomato.ui.atomiclib.init.providers.AtomicProviderHelper

/**
 * Process-wide holder of the app (R8 moved it into this package): the app start fills it, the
 * components and the screens read it.
 */
object AppHolder {

    /** The UI kit's tracking provider of the app; null while the app has none, and then nothing is tracked. */
    @JvmField
    var atomicProvider: AtomicProviderHelper? = null

    /** The reviews feed's host callbacks; null while the app has set none, and then the feed's buttons do nothing. */
    @JvmField
    var reviewsFeedCommunicator: com.zomato.reviewsFeed.ReviewsFeedCommunicator? = null

    /** The app's network preferences; the app start sets them before the feature flags are built. */
    @JvmField
    var networkPreferences: Any? = null

    /** The network preferences, which must have been set at start. */
    @JvmStatic
    fun requireNetworkPreferences(): Any = checkNotNull(networkPreferences) { "network preferences are read before the app start set them" }

    /** A value that a provider hands out may not be null. */
    @JvmStatic
    fun checkProvided(value: Any?) {
        if (value == null) {
            throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
