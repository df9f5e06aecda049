/*
 * Merges CrystalViewModel, CrystalBottomSheetViewModel and CrystalActionsViewModel into one
 * view-model contract for the order-tracking screen. On top of those, it adds streams and commands
 * for the map, toolbar, timeline, payment, polling, picture-in-picture and invoice download. The
 * screen observes the LiveData members and drives the model through the functions. Polling is
 * resumed, paused and switched with resumePolling, pausePolling and setPollingEnabled. Reloads go
 * through reloadCrystalData, refreshCrystalPage and refreshOrderStatus. Sheet and map geometry
 * flow through updateBottomSheetPeek, updateBottomSheetState and updateGoogleMapPadding. Shared
 * state such as the response, tab and status items is exposed read-only, except invoiceHelper and
 * the inherited bottomSheetHeight.
 */
package com.zomato.crystal.viewmodel

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.zomato.commons.common.CommonEventData
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.crystal.data.ActiveOrder
import com.zomato.crystal.data.CrystalResponseV2
import com.zomato.crystal.data.HeaderData
import com.zomato.crystal.init.InitializationException
import com.zomato.crystal.util.DownloadInvoiceHelper
import com.zomato.crystal.view.CrystalActivityV2
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.crystal.type5.CrystalType5SnippetItem
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.InstructionsSnippetV2View
import payments.zomato.paymentkit.models.PaymentInstrument

interface CrystalFragmentViewModel : CrystalViewModel, CrystalBottomSheetViewModel, CrystalActionsViewModel {
    val animationLiveData: MutableLiveData<*>
    /**
     * A MediatorLiveData, so its value can be assembled from several other LiveData sources.
     */
    val mainLiveData: MediatorLiveData<*>
    val ratingLiveData: MutableLiveData<*>
    val timelineLiveData: MutableLiveData<*>
    val bannerLiveData: MutableLiveData<*>
    val visibilityLiveData: MutableLiveData<*>
    val locationLiveData: MutableLiveData<*>
    val helpLiveData: MutableLiveData<*>
    val couponLiveData: MutableLiveData<*>
    val animationStatusLiveData: MutableLiveData<*>
    val orderStatusLiveData: MutableLiveData<*>
    val mapPaddingLiveData: MutableLiveData<*>
    val swipeRefreshLiveData: MutableLiveData<*>
    val instructionsLiveData: MutableLiveData<*>
    val stateLiveData: MutableLiveData<*>
    /**
     * This is null until header data is available, so readers must handle its absence.
     */
    val headerData: HeaderData?
    override val tabId: String
    /**
     * Narrows the nullable currentRvPosition from CrystalBottomSheetViewModel to a non-null Int,
     * so every implementation must always supply a position.
     */
    override val currentRvPosition: Int
    val couponStatusLiveData: MutableLiveData<*>
    val paymentLiveData: MutableLiveData<*>
    val toolbarVisibilityLiveData: MediatorLiveData<*>
    val shareLiveData: MutableLiveData<*>
    val tooltipLiveData: MutableLiveData<*>
    val paymentMethodLiveData: MutableLiveData<*>
    val supportLiveData: MutableLiveData<*>
    val deliveryLiveData: MutableLiveData<*>
    val actionStatusLiveData: MutableLiveData<*>
    val retryPollingLiveData: MutableLiveData<*>
    val errorLiveData: MutableLiveData<*>
    val invoiceDownloadLiveData: MutableLiveData<*>
    val animationLastIdLiveData: MutableLiveData<*>
    /**
     * A var, so a helper can be attached or cleared after the view model is built. Callers must
     * handle null.
     */
    var invoiceHelper: DownloadInvoiceHelper?
    val addressLiveData: MutableLiveData<*>
    val offlineLiveData: MutableLiveData<*>
    val subtitleLiveData: MutableLiveData<*>
    val orderStatusContainerLiveData: LiveData<HeaderData?>
    val orderStatusTimelineRvLiveData: LiveData<List<UniversalRvData?>?>
    val orderStatusMediator: MediatorLiveData<*>
    /**
     * A SingleLiveEvent typed Void, so it fires a one-off dismiss signal with no payload.
     * cancelEventLiveData works the same way.
     */
    val dismissEventLiveData: SingleLiveEvent<Void>
    val isPipMode: Boolean
    val riderAssetLiveData: MutableLiveData<*>
    val cancelEventLiveData: SingleLiveEvent<Void>
    val showShimmerLiveData: LiveData<Boolean?>
    val nonMapAndImageStateEvent: LiveData<CommonEventData<Pair<Boolean, Boolean>?>>
    val bottomSheetStateLiveData: MutableLiveData<*>
    val carouselStateLiveData: MutableLiveData<*>
    /**
     * A read-only view of the response. Callers cannot push a new response through this property.
     */
    val crystalResponseLiveData: LiveData<CrystalResponseV2?>
    val shouldEnablePollingLD: LiveData<Boolean?>
    val crystalTypeLiveData: MutableLiveData<*>
    val showToolbarShimmerLiveData: LiveData<Boolean?>
    val closeCrystalEventLiveData: LiveData<CommonEventData<Boolean?>>
    /**
     * Exposed as a mutable ArrayList, so callers can change it in place, unlike the read-only
     * orderStatusTimelineRvLiveData.
     */
    val orderStatusItems: ArrayList<UniversalRvData?>
    val ratingStateLiveData: MutableLiveData<*>
    val isOrderDelivered: Boolean
    val isMapReady: Boolean
    val isMapVisible: Boolean

    fun updateType5Snippet(snippet: CrystalType5SnippetItem?, shouldRefreshLayout: Boolean?)
    fun switchActiveOrder(activeOrder: ActiveOrder?)
    fun reloadCrystalData()
    fun selectTab(tabId: String?)
    fun refreshCrystalPage()
    fun loadOrderDetails()
    fun hideMap()
    fun resumePolling()
    fun pausePolling()
    fun clearOrderState()
    fun hideOverlay()
    fun expandBottomSheet()
    fun onBackPressed()
    /**
     * The old status arrives as a Long while the new one is a nullable String, so the two cannot
     * be compared directly.
     */
    fun trackOrderStatusChange(oldStatus: Long, newStatus: String?, isWaiting: Boolean)
    fun updateBaseFragmentContainerheight(height: Int)
    fun updateToolbarIcon(iconData: IconData?, forceHide: Boolean)
    fun showTooltip(tooltipData: TooltipActionData, clickableView: View?)
    fun hideToolbar()
    /**
     * Both parameters default to null, so callers may pass nothing. In Kotlin, overriding
     * implementations inherit these defaults and cannot declare their own.
     */
    fun onPaymentInstrumentSelected(paymentInstrument: PaymentInstrument? = null, isFromPayNow: Boolean? = null)
    /**
     * The annotation only affects Java callers, who must handle InitializationException. Kotlin
     * callers are not forced to catch it.
     */
    @Throws(InitializationException::class)
    fun handleAppUpdate(updateInfo: AppUpdateInfo?): Boolean
    fun dismissBottomSheet()
    fun setPollingEnabled(shouldPoll: Boolean?)
    fun updatePipState(state: CrystalActivityV2.PIPState?)
    fun blockRefresh(shouldBlock: Boolean)
    fun showCancelDialog()
    fun handleOrderUpdate(orderId: String, code: Long, orderStatus: String?)
    fun setRefreshEnabled(isRefreshEnabled: Boolean)
    fun setCrystalMapVisible(shouldHide: Boolean)
    fun setSnackbarVisible(show: Boolean)
    fun refreshOrderStatus()
    fun handleOrderAction(
        actionItemData: ActionItemData?, tabId: String?, callback: InstructionsSnippetV2View.Interaction?
    )
    fun onVideoSoundToggled(isMuted: Boolean)
    fun updateGoogleMapPadding(totalScrolled: Int?, visibleHeight: Int?)
    fun updateBottomSheetPeek(peekHeight: Int)
    fun handleIfAnchorHeightHasChanged(anchorHeight: Int)
    fun updateBottomSheetState(newState: Int)
    fun handleBottomSheetDrag()

}
