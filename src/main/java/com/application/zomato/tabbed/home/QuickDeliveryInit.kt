/*
 * Connects the quick delivery SDK to the host app. As the SDK's QuickDeliveryInitCallback, it
 * answers requests for logging, analytics, loading and error overlays, location, address search,
 * deeplinks, bottom sheets, chat and access tokens, mostly by forwarding them to host helpers.
 * initialize must run first: it registers this object as QuickDeliveryLib's callback, opens the
 * Room database, starts the background service manager and fills CommonsKitConfig with the action
 * type map, interceptors and overlay provider. createLoadingErrorView builds the overlay views,
 * and applyLoadingErrorState later swaps their contents in place; both pick overlay data by
 * request type and state. The flags addressUpdatesEnabled and isInitialised gate onAddressChanged
 * and repeated initialization.
 */
package com.application.zomato.tabbed.home

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.View
import androidx.camera.camera2.internal.CallbackHolder
import androidx.fragment.app.FragmentActivity
import androidx.room.Room
import com.application.zomato.R
import com.application.zomato.app.ZomatoApp
import com.application.zomato.app.uikit.resolveActionItem as handleActionItem
import com.application.zomato.data.BlinkitFeedBottomSheetData
import com.application.zomato.data.CustomBottomSheetActionData
import com.application.zomato.red.data.ExoDispatchAdapter
import com.application.zomato.tabbed.data.CalviZoAccessTokenData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.AgeConsentDialogActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.CalvizoDeeplinkActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ChangePageUriActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.QdFetchApiActionData
import com.calvizo.calvizoCommonsKit.base.data.QdGenericBottomSheetData
import com.calvizo.calvizoCommonsKit.base.preferences.PreferencesHolder
import com.calvizo.calvizoCommonsKit.base.views.loadingErrorOverlay.LoadingErrorOverlaySizeType
import com.calvizo.calvizoCommonsKit.common.models.LocationUpdateType
import com.calvizo.calvizoCommonsKit.models.LocationAndAddress
import com.calvizo.calvizoCommonsKit.models.LocationDetails
import com.calvizo.calvizoCommonsKit.models.UserAddress
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.ApiRequestType
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.LoadingErrorState
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorStateData
import com.calvizo.calvizoCommonsKit.ui.popup.CalvizoGenericDialogData
import com.calvizo.calvizoCommonsKit.utils.ExecutorProvider
import com.calvizo.calvizoCommonsKit.utils.address.AddressUtils
import com.calvizo.calvizoCommonsKit.utils.address.constants.AddressSelectionType
import com.calvizo.calvizoCommonsKit.utils.address.models.LocationAndAddressAppRefresh
import com.calvizo.calvizoCommonsKit.utils.apprefresh.AppRefreshHelper
import com.calvizo.calvizoCommonsKit.utils.apprefresh.constants.AppRefreshState
import com.calvizo.calvizoCommonsKit.utils.apprefresh.constants.AppRefreshTrigger
import com.calvizo.calvizoCommonsKit.utils.hostapp.HostAppUtils
import com.calvizo.calvizoCommonsKit.utils.hostapp.constants.HostAppFlavor
import com.calvizo.calvizoCommonsKit.utils.hostapp.constants.HostAppType
import com.calvizo.calvizoCommonsKit.utils.hostapp.models.HostAppInfo
import com.calvizo.calvizoCommonsKit.utils.hostapp.models.VersionInfo
import com.daldelia.blinkitanalytics.base.init.AttributeUpdates
import com.daldelia.blinkitanalytics.identification.model.SessionLaunchModel
import com.daldelia.quickdelivery.QuickDeliveryLib
import com.daldelia.quickdelivery.QuickDeliveryLoadingErrorAdapter
import com.daldelia.quickdelivery.QuickDeliveryLoggerInterceptors
import com.daldelia.quickdelivery.base.BackgroundServiceManager
import com.daldelia.quickdelivery.base.action.blinkitaction.CalvizoModifyCartActionData
import com.daldelia.quickdelivery.base.action.blinkitaction.CalvizoReInitCartActionData
import com.daldelia.quickdelivery.base.action.blinkitaction.CalvizoRefreshCartActionData
import com.daldelia.quickdelivery.base.action.blinkitaction.CalvizoSyncUserSessionActionData
import com.daldelia.quickdelivery.base.action.blinkitaction.actionDataModels.QdInsertWidgetActionData
import com.daldelia.quickdelivery.base.init.ApiExceptionData
import com.daldelia.quickdelivery.base.init.QuickDeliveryInitCallback
import com.daldelia.quickdelivery.base.init.RenderedPage
import com.daldelia.quickdelivery.common.deeplink.DeeplinkRouter
import com.daldelia.quickdelivery.service.database.AppDatabase
import com.daldelia.quickdelivery.ui.screens.productListing.models.ProductBuyMoreResponseModel
import com.library.zomato.chat.UnifiedChatHelper
import com.library.zomato.commonskit.NetworkKit
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.CustomEventMetrics
import com.library.zomato.ordering.utils.CrystalActionHandler
import com.library.zomato.ordering.utils.SCREEN_FAILURE_TYPE
import com.library.zomato.ordering.utils.ScreenFailureAnalytics
import com.library.zomato.ordering.utils.ZUtil
import com.zomato.android.locationkit.utils.LocationKitUtils.LocationKitState
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.locationkit.utils.LocationSearchSource
import com.zomato.android.locationkit.utils.SearchType
import com.zomato.android.zcommons.baseClasses.UI_EVENT_TYPE
import com.zomato.android.zcommons.baseClasses.UI_TYPE
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.nocontentview.NoContentViewData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.vernac.contextwrapper.VernacContextWrapper
import com.zomato.android.zcommons.webview.ZChromeCustomTab
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.logging.AppLogger
import com.zomato.commons.network.retrofit.APICallback
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.Response
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

object QuickDeliveryInit : QuickDeliveryInitCallback {

    /**
     * Created lazily on the first access, which is the first fetchAccessToken call, so no Retrofit
     * service exists until a token is actually needed.
     */
    val service: HomeApi by lazy { RetrofitHelper.createService(HomeApi::class.java, "Zomato") }

    /**
     * Pushes an address picked in the host app into the SDK's shared address state and asks the
     * SDK to refresh for a location change.
     */
    fun onAddressChanged(userAddress: UserAddress) {
        // addressUpdatesEnabled starts false, so every call is dropped until the host sets it to
        // true.
        if (!addressUpdatesEnabled) {
            return
        }
        // The shared locationAndAddress is assigned before the refresh call, so it already holds
        // the new address when the refresh is triggered.
        AddressUtils.locationAndAddress = LocationAndAddress(userAddress.location, userAddress)
        AppRefreshHelper.refresh(
            AppRefreshTrigger.LOCATION_CHANGE,
            LocationAndAddressAppRefresh(userAddress.location, userAddress, AppRefreshState.TRIGGERED)
        )
    }

    /**
     * Builds the location search screen setup for an address pick. SOURCE_FEED gets a DEFAULT
     * search that shows entities and sends silent data to the server. Every other type, including
     * SOURCE_CART from openCart, gets an INVALID search type marked as coming from the cart page,
     * with entities and silent data off.
     */
    fun getLocationSearchConfig(type: AddressSelectionType): LocationSearchActivityStarterConfig {
        return when (type) {
            AddressSelectionType.SOURCE_FEED -> {
                // The first unnamed boolean is true in both branches. The second is true only
                // here, for the feed.
                LocationSearchActivityStarterConfig(
                    SearchType.DEFAULT,
                    true,
                    true, source = LocationSearchSource.QUICK_GROCERY,
                    searchHint = ResourceUtils.getString(R.string.ordersdk_search_location_v3),
                    shouldShowCurrentLocation = false,
                    shouldShowEntities = true,
                    shouldSendSilentDataToServer = true,
                    showAddressToggle = true,
                    isFromCartPage = false,
                )
            }
            else -> {
                // Used for every selection type except SOURCE_FEED, with the select address hint
                // instead of the search hint.
                LocationSearchActivityStarterConfig(
                    SearchType.INVALID,
                    true,
                    false, source = LocationSearchSource.QUICK_GROCERY,
                    searchHint = ResourceUtils.getString(R.string.select_address),
                    shouldShowCurrentLocation = false,
                    shouldShowEntities = false,
                    shouldSendSilentDataToServer = false,
                    showAddressToggle = true,
                    isFromCartPage = true
                )
            }
        }
    }

    /**
     * Turns the SDK's optional overlay size type into the int the overlay data expects. A null
     * size type yields the caller's fallback. For example, null with fallback 5 gives 5, while
     * MINI gives 4 whatever the fallback.
     */
    fun getSizeType(
        overlaySizeType: LoadingErrorOverlaySizeType?,
        fallback: Int
    ): Int {
        return overlaySizeType?.let {
            // This when is used as a value, so it must cover every enum constant; adding a
            // constant to LoadingErrorOverlaySizeType will not compile until a branch is added
            // here.
            when (it) {
                LoadingErrorOverlaySizeType.FULL_SCREEN -> 1
                LoadingErrorOverlaySizeType.MINI -> 4
                LoadingErrorOverlaySizeType.FULL_SCREEN_NO_BOUNDS -> 5
            }
        } ?: fallback
    }

    /**
     * Logging goes straight to AppLogger; a null message is passed on unchanged.
     */
    override fun logMessage(message: String?) {
        AppLogger.log(message)
    }

    override fun logEvent(message: String?, uiType: UI_TYPE?, uiEventType: UI_EVENT_TYPE?) {
        AppLogger.logUiEvent(message, uiType, uiEventType)
    }

    override fun logAndPrintException(e: Throwable?) {
        AppLogger.logException(e)
    }

    /**
     * Creates the view the SDK shows while a request loads, fails, comes back empty or settles.
     * For HOME and BOXING requests, each state gets a NitroOverlay whose data is chosen by state.
     * Any other request type or state yields an empty plain View, which applyLoadingErrorState
     * will later ignore because it is not a NitroOverlay.
     */
    override fun createLoadingErrorView(
        context: Context,
        loadingErrorStateData: LoadingErrorStateData
    ): View {
        // HOME overlays fall back to their own size per state: LOADING and NONE use 5, ERROR uses
        // 1 and EMPTY uses 4, unless the request carries an overlay size type.
        return when (loadingErrorStateData.requestType) {
            ApiRequestType.HOME -> {
                when (loadingErrorStateData.state) {
                    LoadingErrorState.LOADING ->
                        NitroOverlay<NitroOverlayData>(context).apply {
                            setItem(ExoDispatchAdapter.createOverlayData(3).apply {
                                setSizeType(getSizeType(loadingErrorStateData.overlaySizeType, 5))
                                setProgressBarType(1)
                                // A shimmer layout supplied with the request wins; without one,
                                // the home order shimmer is shown.
                                setShimmerLayoutID(loadingErrorStateData.shimmerLayoutId ?: R.layout.shimmer_home_order)
                            })
                        }

                    LoadingErrorState.ERROR ->
                        NitroOverlay<NitroOverlayData>(context).apply {
                            setItem(ExoDispatchAdapter.createOverlayData(1).apply {
                                setSizeType(getSizeType(loadingErrorStateData.overlaySizeType, 1))
                                // The no content view type follows connectivity at build time: 1
                                // when a network is available, 0 when not. The view is not rebuilt
                                // if connectivity changes later.
                                setNcvType(if (NetworkUtils.isNetworkAvailable()) 1 else 0)
                                setNcvRefreshClickListener {
                                    // Retry only works if the request supplied onRetryAction; with
                                    // null, tapping refresh does nothing.
                                    loadingErrorStateData.onRetryAction?.invoke()
                                }
                            })
                        }

                    LoadingErrorState.EMPTY ->
                        NitroOverlay<NitroOverlayData>(context).apply {
                            setItem(ExoDispatchAdapter.createOverlayData(1).apply {
                                setSizeType(getSizeType(loadingErrorStateData.overlaySizeType, 4))
                                // EMPTY always uses no content type 2, whatever the connectivity.
                                setNcvType(2)
                                setNcvRefreshClickListener {
                                    loadingErrorStateData.onRetryAction?.invoke()
                                }
                            })
                        }

                    LoadingErrorState.NONE ->
                        NitroOverlay<NitroOverlayData>(context).apply {
                            setItem(ExoDispatchAdapter.createOverlayData(0).apply {
                                setSizeType(getSizeType(loadingErrorStateData.overlaySizeType, 5))
                            })
                        }

                    else -> View(context)
                }
            }
            // BOXING overlays use size fallback 2 in every state, and LOADING uses progress bar
            // type 0 with no shimmer layout.
            ApiRequestType.BOXING -> {
                when (loadingErrorStateData.state) {
                    LoadingErrorState.LOADING ->
                        NitroOverlay<NitroOverlayData>(context).apply {
                            setItem(ExoDispatchAdapter.createOverlayData(2).apply {
                                setSizeType(getSizeType(loadingErrorStateData.overlaySizeType, 2))
                                setProgressBarType(0)
                            })
                        }

                    LoadingErrorState.ERROR ->
                        NitroOverlay<NitroOverlayData>(context).apply {
                            setItem(ExoDispatchAdapter.createOverlayData(1).apply {
                                setSizeType(getSizeType(loadingErrorStateData.overlaySizeType, 2))
                                // Unlike HOME, the BOXING error passes its connectivity-based type
                                // through a NoContentViewData object rather than setNcvType.
                                setNoContentViewData(
                                    NoContentViewData(
                                        if (NetworkUtils.isNetworkAvailable()) {
                                            1
                                        } else {
                                            0
                                        }
                                    )
                                )
                                setNcvRefreshClickListener {
                                    loadingErrorStateData.onRetryAction?.invoke()
                                }
                            })
                        }


                    LoadingErrorState.EMPTY ->
                        NitroOverlay<NitroOverlayData>(context).apply {
                            setItem(ExoDispatchAdapter.createOverlayData(1).apply {
                                setSizeType(getSizeType(loadingErrorStateData.overlaySizeType, 2))
                                setNcvType(2)
                                setNcvRefreshClickListener {
                                    loadingErrorStateData.onRetryAction?.invoke()
                                }
                            })
                        }

                    LoadingErrorState.NONE ->
                        NitroOverlay<NitroOverlayData>(context).apply {
                            // BOXING NONE builds NitroOverlayData directly with overlay type 0
                            // instead of going through ExoDispatchAdapter.
                            setItem(NitroOverlayData().apply {
                                setOverlayType(0)
                                setSizeType(getSizeType(loadingErrorStateData.overlaySizeType, 2))
                            })
                        }

                    else -> View(context)
                }
            }
            else -> View(context)
        }
    }

    /**
     * Updates an overlay made earlier by createLoadingErrorView when the request state changes,
     * replacing its item rather than creating a new view. Views that are not a NitroOverlay, such
     * as the plain View from the fallback branches, are left untouched. The size fallbacks here
     * are set on their own and do not all match the create path.
     */
    override fun applyLoadingErrorState(
        view: View,
        loadingErrorStateData: LoadingErrorStateData
    ) {
        (view as? NitroOverlay<NitroOverlayData>)?.let { loadingLayout ->
            when (loadingErrorStateData.requestType) {
                ApiRequestType.BOXING -> {
                    when (loadingErrorStateData.state) {
                        // Same LOADING data as at creation: overlay 2, size fallback 2, progress
                        // bar type 0.
                        LoadingErrorState.LOADING -> {
                            loadingLayout.setItem(
                                ExoDispatchAdapter.createOverlayData(2)
                                    .apply {
                                        setSizeType(
                                            getSizeType(
                                                loadingErrorStateData.overlaySizeType,
                                                2
                                            )
                                        )
                                        setProgressBarType(0)
                                    }
                            )
                        }

                        LoadingErrorState.ERROR -> {
                            loadingLayout.setItem(ExoDispatchAdapter.createOverlayData(1)
                                .apply {
                                    setSizeType(
                                        getSizeType(
                                            loadingErrorStateData.overlaySizeType,
                                            2
                                        )
                                    )
                                    // Connectivity is checked again at the moment of the state
                                    // change, so a retry that fails while offline shows the
                                    // offline variant (type 0).
                                    setNoContentViewData(
                                        NoContentViewData(
                                            if (NetworkUtils.isNetworkAvailable()) 1
                                            else 0
                                        )
                                    )
                                    setNcvRefreshClickListener {
                                        loadingErrorStateData.onRetryAction?.invoke()
                                    }
                                })
                        }

                        LoadingErrorState.EMPTY -> {
                            loadingLayout.setItem(ExoDispatchAdapter.createOverlayData(1)
                                .apply {
                                    setSizeType(
                                        getSizeType(
                                            loadingErrorStateData.overlaySizeType,
                                            2
                                        )
                                    )
                                    setNcvType(2)
                                    setNcvRefreshClickListener {
                                        loadingErrorStateData.onRetryAction?.invoke()
                                    }
                                })
                        }

                        // NONE falls back to size 0 here when the request has no overlay size
                        // type.
                        LoadingErrorState.NONE -> {
                            loadingLayout.setItem(ExoDispatchAdapter.createOverlayData(0)
                                .apply {
                                    setSizeType(
                                        getSizeType(
                                            loadingErrorStateData.overlaySizeType,
                                            0
                                        )
                                    )
                                })
                        }

                        else -> {
                            // ignore
                        }
                    }
                }

                // HOME LOADING and ERROR reuse the fallbacks from creation (5 and 1), while EMPTY
                // here falls back to 5 and NONE to 0.
                ApiRequestType.HOME -> {
                    when (loadingErrorStateData.state) {
                        LoadingErrorState.LOADING -> {
                            loadingLayout.setItem(
                                ExoDispatchAdapter.createOverlayData(3)
                                    .apply {
                                        setSizeType(
                                            getSizeType(
                                                loadingErrorStateData.overlaySizeType,
                                                5
                                            )
                                        )
                                        setProgressBarType(1)
                                        // A shimmer layout passed with this state update replaces
                                        // the default home order shimmer.
                                        setShimmerLayoutID(
                                            loadingErrorStateData.shimmerLayoutId ?: R.layout.shimmer_home_order
                                        )
                                    }
                            )
                        }

                        LoadingErrorState.ERROR -> {
                            loadingLayout.setItem(ExoDispatchAdapter.createOverlayData(1)
                                .apply {
                                    setSizeType(
                                        getSizeType(
                                            loadingErrorStateData.overlaySizeType,
                                            1
                                        )
                                    )
                                    setNcvType(
                                        if (NetworkUtils.isNetworkAvailable()) 1
                                        else 0
                                    )
                                    setNcvRefreshClickListener {
                                        loadingErrorStateData.onRetryAction?.invoke()
                                    }
                                })
                        }

                        LoadingErrorState.EMPTY -> {
                            loadingLayout.setItem(ExoDispatchAdapter.createOverlayData(1)
                                .apply {
                                    setSizeType(
                                        getSizeType(
                                            loadingErrorStateData.overlaySizeType,
                                            5
                                        )
                                    )
                                    setNcvType(2)
                                    setNcvRefreshClickListener {
                                        loadingErrorStateData.onRetryAction?.invoke()
                                    }
                                })
                        }

                        LoadingErrorState.NONE -> {
                            loadingLayout.setItem(ExoDispatchAdapter.createOverlayData(0)
                                .apply {
                                    setSizeType(
                                        getSizeType(
                                            loadingErrorStateData.overlaySizeType,
                                            0
                                        )
                                    )
                                })
                        }

                        else -> {
                            // ignore
                        }
                    }
                }

                else -> {
                    // ignore
                }
            }
        }
    }

    /**
     * Starts a device location fetch for the SDK only when location services are on and permission
     * is granted. Otherwise it returns without touching callbackHolder, so the caller gets no
     * update at all.
     */
    override fun refreshLocation(
        activity: FragmentActivity,
        callbackHolder: CallbackHolder?,
        locationUpdateType: LocationUpdateType
    ) {
        if (LocationKitState.isLocationServiceEnabled() && LocationKitState.hasLocationPermission()) {
            // The listener wrapping callbackHolder is registered before the fetch starts, so it is
            // in place when the fetched location is delivered.
            LocationKitState.getInstance().addLocationUpdateListener(LocationUpdateCallback(callbackHolder))
            com.google.android.play.core.integrity.LastOrderHolder.fetchDeviceLocation(LocationKitState.getInstance(), activity)
        }
    }

    /**
     * Builds the SDK's UserAddress from the current location kit state. A missing, zero or
     * negative address id becomes -1; for example, 0 gives -1 and 42 stays 42. Entity title and
     * name may be null when there is no current location.
     */
    fun getUserAddress(): UserAddress {
        return UserAddress(
            addressId = LocationKitState.getCurrentLocation()?.addressId
                ?.takeIf { it > 0 } ?: -1,
            location = getLocationDetails(),
            entityTitle = LocationKitState.getCurrentLocation()?.entityTitle,
            entityName = LocationKitState.getCurrentLocation()?.entityName
        )
    }

    /**
     * Always returns LocationDetails. Each coordinate comes from the current location's latLng
     * when there is one, and otherwise from the latitude or longitude stored directly on
     * locationData.
     */
    fun getLocationDetails(): LocationDetails {
        return LocationKitState.getInstance().locationData.let {
            it.getLocation()?.latLng.let { zomatoLatLng ->
                LocationDetails(
                    zomatoLatLng?.latitude ?: it.latitude,
                    zomatoLatLng?.longitude ?: it.longitude
                )
            }
        }
    }

    /**
     * The install bottom sheet deeplink never reaches the router. With an intent, the screen is
     * relaunched carrying a marker extra, and CLEAR_TOP|SINGLE_TOP reuses an existing instance.
     * Without an intent, the Calvizo feed is opened as a custom bottom sheet action.
     */
    fun handleDeeplink(context: Context, intent: Intent?, deeplink: String) {
        // Exact string match. Any other deeplink, including variants of this one, takes the
        // routing branch below.
        if (deeplink == "zomato://grocery/install_bottom_sheet") {
            if (intent != null) {
                // The marker extra's key is the deeplink string itself, set to true, so the
                // relaunched screen reads this same key.
                intent.putExtra("zomato://grocery/install_bottom_sheet", true)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                (context as? Activity)
                    ?.takeIf { !it.isFinishing and !it.isDestroyed }?.let { activity ->
                        activity.startActivity(intent)
                    }
            } else {
                // A non-Activity context, or one that is finishing or destroyed, skips the
                // relaunch in the branch above. This branch runs only when there is no intent.
                ActionItemData(
                    "open_custom_bottom_sheet",
                    CustomBottomSheetActionData(
                        "PAGE_CALVIZO",
                        BlinkitFeedBottomSheetData()
                    )
                ).let { actionItemData ->
                    handleActionItem(context, actionItemData)
                }
            }
        } else {
            // The session launch is recorded only when the host app type is not CALVIZO.
            if (HostAppUtils.getHostAppType() != HostAppType.CALVIZO) {
                AttributeUpdates.updateSessionLaunch(SessionLaunchModel(deeplink))
            }
            DeeplinkRouter.openDeeplink(context, deeplink.replace("grocery/", ""))
        }

    }

    /**
     * Passes all four nullable values straight through; no check is done here.
     */
    override fun openUnifiedChat(context: Context?, orderId: String?, deliveryCvId: String?, callId: String?) {
        UnifiedChatHelper.openChat(context, orderId, deliveryCvId, callId)
    }

    override fun getZUtilFlag(): Boolean {
        return ZUtil.isFlagEnabled()
    }

    /**
     * Runs the interface's default first, then opens the host location search. The context must be
     * an Activity, since the cast throws otherwise. If no starter is registered, only the default
     * runs.
     */
    override fun openAddressSelection(context: Context, addressSelectionType: AddressSelectionType) {
        super.openAddressSelection(context, addressSelectionType)
        // Uses request code 666, the same code as openCart, so both picks come back under one
        // result code.
        androidx.compose.ui.util.LocationSearchStarters.starter?.let { config ->
            config.startLocationSearchForResult(
                context as Activity,
                getLocationSearchConfig(addressSelectionType),
                666
            )
        }
    }

    /**
     * Opening the cart means picking a delivery address through the cart-page search setup from
     * getLocationSearchConfig. The context must be an Activity.
     */
    override fun openCart(context: Context) {
        androidx.compose.ui.util.LocationSearchStarters.starter?.let { config ->
            config.startLocationSearchForResult(
                context as Activity,
                getLocationSearchConfig(AddressSelectionType.SOURCE_CART),
                666
            )
        }
    }

    /**
     * Converts the SDK's bottom sheet data into the host GenericBottomSheetData and lets
     * CrystalActionHandler show it. Action data of any other type, or a null item, shows nothing.
     */
    override fun showGenericBottomSheet(actionItemData: ActionItemData?, activity: FragmentActivity) {
        (actionItemData?.actionData as? QdGenericBottomSheetData)?.let {
            // The arguments are positional. Header title and subtitle, items, api data, both
            // buttons, bottom text, overlay cross flag and type are copied, a literal true fills
            // one flag, and the remaining slots are null.
            CrystalActionHandler.instance.performAction(
                ActionItemData(
                    null,
                    GenericBottomSheetData(
                        GenericBottomSheetData.Header(
                            it.header?.title,
                            it.header?.subtitle
                        ),
                        it.items,
                        null,
                        it.apiData,
                        it.bottomButton,
                        it.bottomButton2,
                        it.bottomText,
                        null,
                        it.shouldShowOverlayCross,
                        true,
                        it.type,
                        null,
                        null
                    )
                ),
                activity,
                flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
            )
        }
    }

    /**
     * The context must be a non-null Activity for the cast to pass. A finishing or destroyed
     * activity opens nothing.
     */
    override fun openChromeTab(context: Context?, url: String?) {
        (context as Activity).takeIf { !it.isFinishing and !it.isDestroyed }?.let { activity ->
            ZChromeCustomTab.open(activity, url)
        }
    }

    /**
     * Logs a custom event to Jumbo, with the whole attribute map serialized to one JSON string by
     * Gson. A null map is written as the JSON text null.
     */
    override fun trackEvent(eventName: String, map: Map<String, Any?>?) {
        val builder = CustomEventMetrics.builder()
        builder.eventName = eventName
        builder.eventData = NetworkKit.getGson2().toJson(map)
        Jumbo.logEvent(builder.build())
    }

    /**
     * Suspends the caller until XAccessTokenCallback resumes it with the token or throws the
     * network failure into this coroutine.
     */
    override suspend fun fetchAccessToken(): String {
        return suspendCancellableCoroutine { continuation ->
            service.getCalvizoAccessToken()
                .enqueue(XAccessTokenCallback(continuation))
        }
    }

    /**
     * Reads the cached token from preferences first and calls the network only when it is empty.
     * The first call fetches it, and XAccessTokenCallback stores it, so later calls return the
     * cached value without a request.
     */
    override suspend fun getAccessToken(): String {
        var accessToken: String = BasePreferencesManager.getString("b_access_token", "") ?: ""
        if (accessToken.isNullOrEmpty()) {
            accessToken = fetchAccessToken()
        }
        return accessToken
    }

    /**
     * Passes every argument unchanged to the interface's default implementation; host-specific
     * action handling would go here.
     */
    override fun handleAction(
        actionType: String,
        actionData: String,
        screenName: String,
        pageId: String?,
        impressionId: String?,
        shadowThemingEnabled: Boolean,
    ) {
        super.handleAction(actionType, actionData, screenName, pageId, impressionId, shadowThemingEnabled)
    }

    /**
     * Reports SDK API failures as quick delivery screen failures tagged with the source label. A
     * null throwable sends a null stack trace.
     */
    override fun reportApiException(apiExceptionData: ApiExceptionData) {
        ScreenFailureAnalytics.trackScreenFailure(
            SCREEN_FAILURE_TYPE.QUICK_DELIVERY_SDK,
            apiExceptionData.throwable?.stackTraceToString(),
            "calvizo",
        )
    }

    /**
     * Nothing is added beyond the interface's default.
     */
    override fun onPageRendered(renderedPage: RenderedPage) {
        super.onPageRendered(renderedPage)
    }

    /**
     * Sets up the SDK once per process; with resetIfInitialised it runs again. Calls after the
     * first with the flag false return without doing anything. If this object has not run yet but
     * QuickDeliveryLib already reports itself initialized, it throws unless a reset is asked for.
     */
    fun initialize(context: Context, resetIfInitialised: Boolean) {
        if (!isInitialised || resetIfInitialised) {
            isInitialised = true
            if (QuickDeliveryLib.isInitialized && !resetIfInitialised) {
                throw IllegalStateException("Cannot call init() if SDK is already initialised")
            }
            // The library state is set before anything else, so the startup task and later setup
            // can reach this callback and context.
            QuickDeliveryLib.appContext = context
            QuickDeliveryLib.isInitialized = true
            QuickDeliveryLib.quickDeliverySDKCallback = this

            // The startup task is queued on the background executor. If no executor is set, the
            // task is skipped silently.
            ExecutorProvider.backgroundExecutor?.execute(HomeStartupTask(context, 1))

            // Caches the device's Android ID the first time it is missing
            val preferences = PreferencesHolder.instance
            val storedAndroidId = preferences.getString("android_id", "")
            val contentResolver = context.contentResolver
            // An empty stored value means no id has been cached, so this runs only while the
            // preference is still empty.
            if (storedAndroidId == "") {
                try {
                    val androidId: String = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
                    preferences.putString("android_id", if (androidId.isNotEmpty()) androidId else "")
                } catch (e: Exception) {
                    // Any failure while reading or saving the id is logged through the SDK
                    // callback, and setup carries on.
                    QuickDeliveryLib.getSdkCallback().logAndPrintException(e)
                }
            }

            // Activity lifecycle tracking and the atomic UI application are set only when the
            // given context is the Application itself; any other context skips them.
            val application = context as? Application
            application?.apply {
                AtomicInitHolder.application = this
                registerActivityLifecycleCallbacks(
                    QuickDeliveryLib.activityLifecycleHandler
                )
            }

            ResourceUtils.context = context
            // An existing database instance is reused. Otherwise one is built under a lock on
            // AppDatabase and stored. With fallbackToDestructiveMigration, Room drops and
            // recreates the tables when no migration path exists, which loses stored data.
            val database = AppDatabase.instance ?: synchronized(AppDatabase) {
                val builder = Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "quick_delivery")
                builder.fallbackToDestructiveMigration()
                builder.build().also { AppDatabase.instance = it }
            }
            QuickDeliveryLib.database = database
            // Started only after QuickDeliveryLib.database is set, so background work finds the
            // database.
            BackgroundServiceManager.start()

            // Maps each action type string to its action data class; "calvizo_deeplink" and
            // "deeplink" share one class.
            androidx.camera.core.impl.utils.CommonsKitConfig.actionDataClasses = mapOf(
                "calvizo_deeplink" to CalvizoDeeplinkActionData::class.java,
                "deeplink" to CalvizoDeeplinkActionData::class.java,
                "modify_cart" to CalvizoModifyCartActionData::class.java,
                "reinit_cart" to CalvizoReInitCartActionData::class.java,
                "refresh_cart" to CalvizoRefreshCartActionData::class.java,
                "sync_user_session" to CalvizoSyncUserSessionActionData::class.java,
                "modal" to CalvizoGenericDialogData::class.java,
                "insert_widget" to QdInsertWidgetActionData::class.java,
                "fetch_api" to QdFetchApiActionData::class.java,
                "open_buy_more_bottom_sheet" to ProductBuyMoreResponseModel::class.java,
                "age_consent_dialog" to AgeConsentDialogActionData :: class.java,
                "change_page_uri" to ChangePageUriActionData::class.java
            )

            // CommonsKitConfig gets the raw context passed in, not its applicationContext.
            androidx.camera.core.impl.utils.CommonsKitConfig.appContext = context

            androidx.camera.core.impl.utils.CommonsKitConfig.hostInterceptors = arrayListOf(
                QuickDeliveryLoggerInterceptors()
            )

            androidx.camera.core.impl.utils.CommonsKitConfig.loadingErrorStateViewProvider = QuickDeliveryLoadingErrorAdapter()

            // Runs after ResourceUtils.context was set above. When the config is enabled, this
            // later assignment replaces it with a locale-wrapped application context, so string
            // lookups use that locale.
            if (ZomatoApp.instance.config.isEnabled()) {
                ResourceUtils.context = VernacContextWrapper
                    .wrap(
                        context.applicationContext,
                        ZomatoApp.instance.vernacInitProvider.get().getLocale()
                    )
            }

            val hostAppSecret = "YOUR_HOST_APP_SECRET"
            // Sets the host app identity read through HostAppUtils. The version values are passed
            // through exactly as written.
            HostAppUtils.hostAppConstants = HostAppInfo(
                HostAppType.ZOMATO,
                HostAppFlavor.DEV,
                hostAppSecret,
                VersionInfo(1710018380, "18.3.8"),
                VersionInfo(1009002001, "9.2.1"),
                80141015
            )
        }
    }

    /**
     * Bridges the Retrofit callback to the coroutine waiting in fetchAccessToken. Each path
     * resumes the continuation exactly once.
     */
    class XAccessTokenCallback(
        private val continuation: CancellableContinuation<String>
    ) : APICallback<CalviZoAccessTokenData>() {
        override fun onResponseImpl(
            call: Call<CalviZoAccessTokenData>?,
            response: Response<CalviZoAccessTokenData>?
        ) {
            // The token is stored even when the body or token is null, before the user ids are
            // updated.
            response?.body()?.accessToken.let {
                BasePreferencesManager.putString("b_access_token", it)
            }
            // User and channel ids go to the SDK from the same body; either may be null.
            QuickDeliveryLib.updateUserIdentifiers(
                response?.body()?.user?.userId,
                response?.body()?.user?.channelUserID
            )
            // A missing body or token resumes with an empty string, so getAccessToken returns
            // empty and will fetch again on its next call.
            continuation.resume(response?.body()?.accessToken ?: "")
        }

        override fun onFailureImpl(call: Call<CalviZoAccessTokenData>?, throwable: Throwable?) {
            // The failure is wrapped in a new Exception and thrown into the waiting coroutine, so
            // the fetchAccessToken caller gets it as an exception.
            continuation.resumeWithException(Exception(throwable))
        }
    }

    @JvmField
    var addressUpdatesEnabled = false

    /**
     * Set once initialize has run; it stops repeated setup unless a reset is asked for.
     */
    @JvmField
    var isInitialised = false
}
