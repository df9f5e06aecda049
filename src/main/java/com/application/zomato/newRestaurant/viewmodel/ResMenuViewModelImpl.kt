package com.application.zomato.newRestaurant.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.library.zomato.jumbo2.tables.CustomEventMetrics
import com.library.zomato.ordering.data.BottomButtons
import com.library.zomato.ordering.data.MasterApiResponseData
import com.library.zomato.ordering.data.NavigationActions
import com.library.zomato.ordering.data.NavigationHeaderData
import com.library.zomato.ordering.data.OrpConfig
import com.library.zomato.ordering.data.PageHeaderData
import com.library.zomato.ordering.data.TabsMetadata
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.library.zomato.ordering.menucart.repo.MasterDataSource
import com.library.zomato.ordering.menucart.viewmodels.MenuCartViewModel
import com.zomato.android.zcommons.zStories.data.ZStoriesResponseData
import com.zomato.commons.common.ConsumableEvent
import com.zomato.commons.logging.AppLogger
import com.zomato.commons.network.Resource
import com.zomato.notifications.permission.NotificationPermissionModel
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.service.ResDataFetcherImpl
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.BlockerItemData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import java.lang.ref.WeakReference
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * The restaurant page's view model: it fetches the restaurant's master data (POST gw/restaurant/{id}/master)
 * when made and on [refresh]; every part of it that the page draws is read from it (or from [source]'s) as it arrives, and the page hears of a new header and of the
 * first load through its [Interaction]. The menu/cart view model of the page
 * ([menuCartViewModelProvider]) takes the cart bar's actions.
 */
class ResMenuViewModelImpl(
    private val initModel: ResMenuInitModel,
    private val menuCartViewModelProvider: () -> MenuCartViewModel?,
    private val interactionRef: WeakReference<out Interaction>,
    private val source: MasterDataSource = MasterDataSource.Factory.create(),
) : ResMenuViewModel(source) {

    /** What the view model asks of the page. */
    interface Interaction {
        /** The page header changed: the page redraws what depends on it. */
        fun onHeaderStateChanged()

        /** The master data arrived the first time: the page runs what its launch intent asked for. */
        fun handleLaunchIntent()

        /** A click action of the cart bar's buttons. */
        fun handleClickAction(data: ActionItemData?)
    }

    class Factory(
        private val initModel: ResMenuInitModel,
        private val menuCartViewModelProvider: () -> MenuCartViewModel?,
        private val interactionRef: WeakReference<out Interaction>,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            ResMenuViewModelImpl(initModel, menuCartViewModelProvider, interactionRef) as T
    }

    override val resId: Int? = initModel.resId

    private val masterData = MediatorLiveData<Resource<MasterApiResponseData>>().apply {
        addSource(source.getMasterData()) { value = it }
    }

    /** The master data the page drew last, kept by [updateCachedData]. */
    var cachedData: MasterApiResponseData? = null
        private set

    private var launched = false

    private fun <T> fromMaster(read: (MasterApiResponseData) -> T?): LiveData<T?> =
        MediatorLiveData<T?>().apply {
            addSource(masterData) { resource ->
                val data = resource?.data ?: return@addSource
                if (resource.status == Resource.Status.SUCCESS) value = read(data)
            }
        }

    override val pageHeader: LiveData<PageHeaderData?> = MediatorLiveData<PageHeaderData?>().apply {
        addSource(masterData) { resource ->
            val data = resource?.data ?: return@addSource
            if (resource.status != Resource.Status.SUCCESS) return@addSource
            value = data.pageHeaderData
            interactionRef.get()?.onHeaderStateChanged()
            if (!launched) {
                launched = true
                interactionRef.get()?.handleLaunchIntent()
            }
        }
    }
    override val navigationHeader: LiveData<NavigationHeaderData?> = fromMaster { it.navigationHeader }
    override val navigationActions: LiveData<NavigationActions?> = fromMaster { it.getNavigationActions() }
    override val orpConfig: LiveData<OrpConfig?> = fromMaster { it.orpConfig }
    override val tabsLD: LiveData<TabsMetadata?> = fromMaster { it.tabsMetadata }
    override val topSnippetsLD: LiveData<List<UniversalRvData?>?> =
        fromMaster { data -> data.topSnippets?.map { it.snippetData as? UniversalRvData } }
    override val blockerItemsLD: LiveData<List<BlockerItemData>?> = fromMaster { it.getBlockerItems() }
    override val resMetaData: LiveData<Map<String, Any>?> = fromMaster { it.resMetadata }

    override val showFullLoader: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(masterData) { value = it?.status == Resource.Status.LOADING }
    }

    private val buttonLoader = MutableLiveData<Boolean>()
    override val buttonLoaderDataLD: LiveData<Boolean> = buttonLoader

    private val bottomButtons = MutableLiveData<BottomButtons?>()
    override val bottomButtonUpdateLD: LiveData<BottomButtons?> = bottomButtons

    private val snippetUpdate = MutableLiveData<Triple<List<UniversalRvData?>?, Int?, UniversalRvData>?>()
    override val snippetUpdateLD: LiveData<Triple<List<UniversalRvData?>?, Int?, UniversalRvData>?> = snippetUpdate
    override val storiesDataLD: LiveData<Resource<ZStoriesResponseData>?> = MutableLiveData()
    override val openIndividualPhotoEvent: LiveData<ConsumableEvent<Any>> = MutableLiveData()
    override val notificationPermissionLD: LiveData<NotificationPermissionModel?> = MutableLiveData()

    /** A tapped accordion row of the page's list opens or closes: the list is posted again with that row. */
    override fun onAccordionSnippetType1ExpandClicked(data: AccordionSnippetDataType1) {
        val expand = data.isExpanded?.not() ?: return
        data.isExpanded = expand
        val rows = topSnippetsLD.value?.filterNotNull() ?: return
        snippetUpdate.value = Triple(rows, rows.indexOf(data).takeIf { it >= 0 }, data)
    }

    /** The body the last [refresh] asked to send. */
    var postBodyParams: String? = null
        private set

    override fun refresh(postBodyParams: String?) {
        this.postBodyParams = postBodyParams
        source.setLoading(true)
        fetchMasterData()
    }

    init {
        fetchMasterData()
    }

    /** Loads the master data, with the deep link's query params and the last [refresh]'s body; a failure keeps the data shown. */
    private fun fetchMasterData() {
        masterData.value = Resource.loading(masterData.value?.data)
        val form = HashMap<String, String>()
        initModel.queryParams?.takeIf { it.isNotEmpty() }?.let { form["query_params"] = it }
        postBodyParams?.let { form["postback_params"] = it }
        viewModelScope.launch {
            val response = try {
                ResDataFetcherImpl.api.getMenuMasterData(initModel.resId, form)
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                AppLogger.logException(e)
                null
            }
            masterData.value = response?.let { Resource.success(it) } ?: Resource.error(data = masterData.value?.data)
        }
    }

    override fun fetchForOnboarding() {
        // Without the first master data there is nothing to refresh for a new location yet.
        if (masterData.value?.data != null) refresh(postBodyParams)
    }

    override fun updateCachedData() {
        cachedData = masterData.value?.data
    }

    /** The coupon is applied in the cart: the cart pill shows its loader while the cart opens. */
    override fun applyCoupon() {
        val menuCart = menuCartViewModelProvider() ?: return
        buttonLoader.value = true
        menuCart.openCart(true)
    }

    override fun onCartViewed() {
        buttonLoader.value = false
        menuCartViewModelProvider()?.openCart(true)
    }

    override fun logStatsForActionButtonClick() {
        CustomEventMetrics.EventRecord().apply {
            eventName = "res_menu_action_button_click"
            var1 = resId?.toString()
        }.send()
    }

    /** A tapped restaurant card runs the action of the part tapped, else the card's own. */
    override fun onRestaurantClick(data: ZResCardBaseData?, clickAction: ActionItemData?, resCardClickAction: ActionItemData?) {
        interactionRef.get()?.handleClickAction(resCardClickAction ?: clickAction)
    }

    override fun onBottomButtonClicked(sourceData: BottomButtons?) {
        bottomButtons.value = sourceData
        val action = sourceData?.rightButton?.clickAction ?: sourceData?.leftButton?.clickAction
        interactionRef.get()?.handleClickAction(action)
    }
}
