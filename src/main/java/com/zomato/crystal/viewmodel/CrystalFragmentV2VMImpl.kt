package com.zomato.crystal.viewmodel

import com.zomato.crystal.data.MastHeadCarouselConfig
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.commons.common.CommonEventData
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.CustomEventMetrics
import com.zomato.crystal.data.CrystalResponseV2
import com.zomato.crystal.data.DeliveryBgData
import com.zomato.crystal.data.HeaderData
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.crystal.repository.CrystalRepository
import com.zomato.crystal.util.PollDataTrackingDTO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

/**
 * The order-tracking page's state: loads the order's page, then polls its status as often as the
 * latest response asks (its retry interval times pollingDelayMultiplier).
 */
open class CrystalFragmentV2VMImpl(
    val orderId: String,
    /** Where the app keeps its cached files; the rider assets go in a folder under it. */
    private val cacheDirectory: File?,
    val repository: CrystalRepository = CrystalRepository()
) : ViewModel() {

    /** The order's tab on the tracking page: its order id. */
    @JvmField
    val tabId: String = orderId

    class Factory(private val orderId: String, private val cacheDirectory: File?) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = CrystalFragmentV2VMImpl(orderId, cacheDirectory) as T
    }

    val crystalResponseMutableLiveData: MutableLiveData<CrystalResponseV2?> = repository.crystalResponseLiveData
    val crystalResponseLiveData: LiveData<CrystalResponseV2?> get() = crystalResponseMutableLiveData
    val errorLiveData: LiveData<Throwable?> get() = repository.errorLiveData

    var isPollingEnabled = true
        private set
    var pollingDelayMultiplier = 1L

    private val handler = Handler(Looper.getMainLooper())
    private var pollingTask: Runnable? = null

    /** A snippet of the page changed in place (a rating given): the page redraws it. */
    val snippetUpdateEvent = MutableLiveData<CommonEventData<*>>()

    /** The ids of the page's restaurant-rating and type-2 crystal snippets. */
    var restaurantRatingSnippetId: String? = "restaurant_rating_snippet"
    var crystalType2SnippetId: String? = "crystal_snippet_type_2"

    /** The header's title and subtitle, as the latest response has them. */
    val subtitleLiveData = MutableLiveData<Pair<TextData?, TextData?>>()

    fun getHeaderData(): HeaderData? = crystalResponseMutableLiveData.value?.headerData

    /** The unpacked rider asset folder, once downloaded. */
    val riderAssetLiveData = MutableLiveData<File>()
    private var riderAssetRequested = false

    /**
     * The first response starts the polling; PollingRunnable keeps it going. A rider asset the
     * response names is downloaded once. Every response hands the order to the app's active orders.
     */
    private val responseObserver = Observer<CrystalResponseV2?> {
        it?.headerData?.let { header -> subtitleLiveData.value = Pair(header.title, header.subtitle) }
        // Each load keeps the order among the app's active orders.
        it?.let { response -> addOrderToCache(response, orderId) }
        val riderAsset = it?.riderAssetData
        if (riderAsset != null && !riderAssetRequested) {
            riderAssetRequested = true
            viewModelScope.launch(Dispatchers.IO) {
                downloadRiderAsset(riderAsset)
                riderAssetsDirectory()?.let { dir -> riderAssetLiveData.postValue(File(dir, "rider-assets")) }
            }
        }
        if (it != null && pollingTask == null) {
            it.stateConfigData?.mqttConfig?.retryTimeDiff?.let { seconds ->
                schedulePolling(seconds * 1000 * pollingDelayMultiplier, SOURCE_POLLING)
            }
        }
    }

    init {
        crystalResponseMutableLiveData.observeForever(responseObserver)
    }

    fun loadOrderDetails() {
        repository.pollOrderStatus(orderId, "", SOURCE_PAGE_LOAD)
    }

    /** The status polls sent so far: when each went out and the delay it was scheduled with. */
    val pollDataTrackingList: MutableList<PollDataTrackingDTO> = mutableListOf()

    /** Asks for the order's page again, telling the server the status already shown. */
    fun fetchData(isPageLoad: Boolean, source: String?) {
        val orderStatus = crystalResponseMutableLiveData.value?.orderDetails?.status?.name ?: ""
        repository.pollOrderStatus(orderId, orderStatus, source ?: if (isPageLoad) SOURCE_PAGE_LOAD else SOURCE_POLLING)
    }

    fun schedulePolling(delayMillis: Long, source: String) {
        pollingTask?.let { handler.removeCallbacks(it) }
        val task = Runnable { PollingRunnable(this, source).invoke() }
        pollingTask = task
        handler.postDelayed(task, delayMillis)
    }

    fun riderAssetsDirectory(): File? =
        cacheDirectory?.let { File(it, "rider_assets") }?.takeIf { it.isDirectory || it.mkdirs() }

    fun trackRiderAssetEvent(eventName: String) {
        Jumbo.logEvent(CustomEventMetrics.create(eventName, orderId))
    }

    /** The header's delivery background, drawn [padding] px tall below the [topInset]. */
    /**
     * What the page must show before anything else (its blockers): an alert, a tooltip (at most once; none while
     * [isTooltipDisabled]), a click action, an app rating or a notification permission prompt.
     */
    val alertEvent = MutableLiveData<CommonEventData<AlertData?>>()
    val tooltipEvent = MutableLiveData<CommonEventData<TooltipActionData?>>()
    val actionItemLiveData = MutableLiveData<ActionItemData?>()
    val showAppRatingEvent = MutableLiveData<Boolean>()
    val notificationPermissionEvent = MutableLiveData<Boolean>()
    var isTooltipDisabled = false
    var isTooltipShown = false

    /** The v3 page's names for the same. */
    val appRatingEvent: MutableLiveData<Boolean>
        get() = showAppRatingEvent
    val isTooltipSuppressed: Boolean
        get() = isTooltipDisabled

    fun handleActionItem(clickAction: ActionItemData?) {
        actionItemLiveData.value = clickAction
    }

    fun handleClickAction(clickAction: ActionItemData?) = handleActionItem(clickAction)

    val deliveryBgLiveData = MutableLiveData<Triple<Int, DeliveryBgData?, Int?>>()

    fun setDeliveryBgData(padding: Int, data: DeliveryBgData?, topInset: Int?) {
        deliveryBgLiveData.value = Triple(padding, data, topInset)
    }

    /** The same, under the name the v3 page uses. */
    fun updateDeliveryBackground(padding: Int, data: DeliveryBgData?, topInset: Int?) = setDeliveryBgData(padding, data, topInset)

    /** The header's top margin: below the top inset, never more than the header's height. */
    fun getHeaderOffset(headerHeight: Int, topInset: Int): Int = topInset.coerceAtMost(headerHeight)

    /** The mast head carousel's items and config; the carousel is on while it holds a config. */
    private val mastHeadCarousel = MutableLiveData<Pair<List<UniversalRvData>?, MastHeadCarouselConfig?>?>()

    fun getMastHeadCarouselData(): MutableLiveData<Pair<List<UniversalRvData>?, MastHeadCarouselConfig?>?> = mastHeadCarousel

    fun isMastHeadCarouselEnabled(): Boolean = mastHeadCarousel.value?.second != null

    /** The page's height with its header collapsed. */
    val collapsedHeightLiveData = MutableLiveData<Int>()

    fun setCollapsedHeight(height: Int) {
        collapsedHeightLiveData.value = height
    }

    fun setPollingEnabled(shouldPoll: Boolean?) {
        isPollingEnabled = shouldPoll ?: true
    }

    fun pausePolling() {
        pollingTask?.let { handler.removeCallbacks(it) }
        pollingTask = null
    }

    override fun onCleared() {
        pausePolling()
        crystalResponseMutableLiveData.removeObserver(responseObserver)
    }

    companion object {
        const val SOURCE_PAGE_LOAD = "page_load"
        const val SOURCE_POLLING = "polling"
    }
}
