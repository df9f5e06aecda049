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
object CommonsKitConfig {
    /** Action type string to the class its action data is parsed into. */
    @JvmField
    var actionDataClasses: Map<String, Class<*>> = emptyMap()

    /** The host's loading/error view provider, which also answers the kit's callback. */
    @JvmField
    var loadingErrorStateViewProvider: LoadingErrorStateViewProvider? = null

    /** Interceptors the host adds in front of the SDK's own network interceptors. */
    @JvmField
    var hostInterceptors: List<Interceptor> = emptyList()

    /** The application context the kit works with. */
    @JvmField
    var appContext: Context? = null

    /** Set once the host has been asked to initialise the kit. */
    @JvmField
    var initRequested: Boolean = false

    /** Forwards to the registered provider [loadingErrorStateViewProvider]; not ready while none is registered. */
    @JvmField
    val calvizoCommonsKitCallback: CalvizoCommonsKitCallback = object : CalvizoCommonsKitCallback {
        override val isReady: Boolean
            get() = (loadingErrorStateViewProvider as? QuickDeliveryLoadingErrorAdapter)?.isReady() == true

        override fun handleUiEvent(uiName: String?, uiType: UI_TYPE?, uiEventType: UI_EVENT_TYPE?) {
            (loadingErrorStateViewProvider as? QuickDeliveryLoadingErrorAdapter)?.handleUiEvent(uiName, uiType, uiEventType)
        }
    }
}
