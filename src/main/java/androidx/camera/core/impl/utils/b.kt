package androidx.camera.core.impl.utils

import android.content.Context
import com.calvizo.calvizoCommonsKit.init.interfaces.CalvizoCommonsKitCallback
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.interfaces.LoadingErrorStateViewProvider
import com.daldelia.quickdelivery.QuickDeliveryLoadingErrorAdapter
import com.zomato.android.zcommons.baseClasses.UI_EVENT_TYPE
import com.zomato.android.zcommons.baseClasses.UI_TYPE
import okhttp3.Interceptor

/**
 * The commons kit's process-wide settings, filled by the host when it initialises the SDK
 * (QuickDeliveryInit.initialize). App code that R8 moved into this package.
 */
object b {
    /** Action type string to the class its action data is parsed into. */
    @JvmField
    var e: Map<String, Class<*>> = emptyMap()

    /** The host's loading/error view provider, which also answers the kit's callback. */
    @JvmField
    var f: LoadingErrorStateViewProvider? = null

    /** Interceptors the host adds in front of the SDK's own network interceptors. */
    @JvmField
    var g: List<Interceptor> = emptyList()

    /** The application context the kit works with. */
    @JvmField
    var h: Context? = null

    /** Set once the host has been asked to initialise the kit. */
    @JvmField
    var i: Boolean = false

    /** Forwards to the registered provider [f]; not ready while none is registered. */
    @JvmField
    val calvizoCommonsKitCallback: CalvizoCommonsKitCallback = object : CalvizoCommonsKitCallback {
        override val isReady: Boolean
            get() = (f as? QuickDeliveryLoadingErrorAdapter)?.isReady() == true

        override fun handleUiEvent(uiName: String?, uiType: UI_TYPE?, uiEventType: UI_EVENT_TYPE?) {
            (f as? QuickDeliveryLoadingErrorAdapter)?.handleUiEvent(uiName, uiType, uiEventType)
        }
    }
}
