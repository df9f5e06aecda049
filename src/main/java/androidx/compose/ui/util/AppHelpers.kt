package androidx.compose.ui.util

/**
 * App helpers that the shrinker moved into this package.
 */
object AppHelpers {

    /** The host app's side of the ordering kit (OrderSDK.communicator). */
    @JvmField
    var orderSdkCommunicator: com.library.zomato.ordering.common.OrderSDKCommunicator? = null

    /** The media kit's hooks in the host app; the kit alone does nothing on them. */
    interface MediaKitCommunicator {
        /** The camera's done button was tapped. */
        fun onCameraActionClicked() = Unit
    }

    @JvmField
    var communicator: MediaKitCommunicator = object : MediaKitCommunicator {}

    /** The UI kit's provider from the app (AtomicInitHolder's), null before the app has set it. */
    @JvmStatic
    val atomicProvider: com.zomato.ui.atomiclib.init.providers.AtomicProviderHelper?
        get() = com.zomato.ui.atomiclib.init.AtomicInitHolder.provider

    /**
     * Maps value from the range inStart..inEnd onto outStart..outEnd (not clamped): 0.5 of 0..1
     * onto 0..255 gives 127.5.
     */
    @JvmStatic
    fun mapRange(value: Float, inStart: Float, inEnd: Float, outStart: Float, outEnd: Float): Float {
        if (inEnd == inStart) return outStart
        return outStart + (value - inStart) / (inEnd - inStart) * (outEnd - outStart)
    }
}
