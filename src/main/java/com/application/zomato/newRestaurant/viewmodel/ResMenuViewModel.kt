package com.application.zomato.newRestaurant.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.data.BottomButtons
import com.library.zomato.ordering.data.NavigationActions
import com.library.zomato.ordering.data.NavigationHeaderData
import com.library.zomato.ordering.data.OrpConfig
import com.library.zomato.ordering.data.PageHeaderData
import com.library.zomato.ordering.data.TabsMetadata
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.menucart.repo.MasterDataSource
import com.zomato.android.zcommons.zStories.data.ZStoriesResponseData
import com.zomato.commons.common.ConsumableEvent
import com.zomato.commons.network.Resource
import com.zomato.notifications.permission.NotificationPermissionModel
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.BlockerItemData
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardInteraction

/**
 * What the restaurant page ([com.application.zomato.newRestaurant.view.ResMenuCartActivity])
 * reads from its view model (which also hears taps on the page's restaurant cards and snippet rows): the parts of the restaurant's master data the page draws (header,
 * navigation, tabs, top snippets, page look), the page's state and the actions of its cart bar.
 */
abstract class ResMenuViewModel(repository: MasterDataSource?) : ViewModel(), ResCardInteraction, BaseSnippetInteractionProvider {

    /** The restaurant the page shows. */
    abstract val resId: Int?

    /** Where the master data comes from. */
    @get:JvmName("repository")
    val repo: MasterDataSource? = repository

    fun getRepo(): MasterDataSource? = repo

    /** The id of the page's selected tab ("menu", "reviews", ...); null before the tabs load. */
    @get:JvmName("selectedTabIdValue")
    var selectedTabId: String? = null

    fun getSelectedTabId(): String? = selectedTabId

    var selectedTabName: String? = null

    /** Position of the selected tab in the tab list, -1 when it matches none. */
    var selectedTabPosition: Int = 0

    abstract val pageHeader: LiveData<PageHeaderData?>
    abstract val navigationHeader: LiveData<NavigationHeaderData?>
    abstract val navigationActions: LiveData<NavigationActions?>
    abstract val orpConfig: LiveData<OrpConfig?>
    abstract val tabsLD: LiveData<TabsMetadata?>
    abstract val topSnippetsLD: LiveData<List<UniversalRvData?>?>

    /** A list update: the list, the position to replace (if any) and the item to put there. */
    abstract val snippetUpdateLD: LiveData<Triple<List<UniversalRvData?>?, Int?, UniversalRvData>?>
    abstract val blockerItemsLD: LiveData<List<BlockerItemData>?>
    abstract val resMetaData: LiveData<Map<String, Any>?>
    abstract val showFullLoader: LiveData<Boolean>
    abstract val buttonLoaderDataLD: LiveData<Boolean>
    abstract val bottomButtonUpdateLD: LiveData<BottomButtons?>
    abstract val storiesDataLD: LiveData<Resource<ZStoriesResponseData>?>
    /** A photo of the page to open on its own, handed on once. */
    abstract val openIndividualPhotoEvent: LiveData<ConsumableEvent<Any>>
    abstract val notificationPermissionLD: LiveData<NotificationPermissionModel?>

    /** Loads the page again, sending [postBodyParams] with the request. */
    abstract fun refresh(postBodyParams: String?)

    /** Loads what the page shows before the user has an address (called again on each location update). */
    abstract fun fetchForOnboarding()

    /** Keeps the current master data as the page's cached copy, before a tab switch. */
    abstract fun updateCachedData()

    abstract fun applyCoupon()

    abstract fun onCartViewed()

    abstract fun logStatsForActionButtonClick()

    abstract fun onBottomButtonClicked(sourceData: BottomButtons?)
}
