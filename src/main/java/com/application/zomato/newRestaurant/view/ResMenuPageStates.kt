package com.application.zomato.newRestaurant.view

import android.net.ConnectivityManager
import android.net.Network
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.BlockerItemData
import com.library.zomato.ordering.data.BottomButtons
import com.zomato.ui.lib.snippets.SnippetResponseDataTypeAdapterFactory

/** The restaurant page's full-screen loader, shown while [show] is true. */
fun ResMenuCartActivity.handleOverlayLoader(show: Boolean?) {
    binding?.loaderView?.visibility = if (show == true) View.VISIBLE else View.GONE
}

/** The loader on the page's cart pill, shown while the cart button loads. */
fun ResMenuCartActivity.handleCartPill(loading: Boolean?) {
    binding?.buttonLoader?.root?.visibility = if (loading == true) View.VISIBLE else View.GONE
}

/** Puts the page's snippets into its list; empty places (null) are left out. */
fun ResMenuCartActivity.fillSnippets(data: List<UniversalRvData?>?) {
    adapter?.updateList(data?.filterNotNull())
}

/** Closes the page's scroll tooltip and its menu-expand hint (the cart was tapped). */
fun ResMenuCartActivity.removeTooltipAndSettings() {
    tooltipManager.dismissSpotlight(scrollHelper)
    binding?.zmenuExpandTooltip?.visibility = View.GONE
}

/** What must be shown before ordering here (e.g. the restaurant is closing) goes to the menu, which shows it. */
fun ResMenuCartActivity.handleBlockerItems(items: List<BlockerItemData>) {
    menuFragment.viewModel?.showBlockers(items)
}

/** The height (px) of the page's toolbar, the part of the header that stays over the top media. */
fun ResMenuCartActivity.getHeaderHeight(): Int = binding?.toolbar?.height ?: 0

/**
 * Gives the page's app bar its behaviour (the switches the page turns for the top snippet, scrolling and
 * dragging) and the listener that follows its offset.
 */
fun ResMenuCartActivity.setupAppBarLayout() {
    val appBar = binding?.appBarLayout ?: return
    (appBar.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior = ResMenuAppbarLayoutBehaviour()
    appBar.addOnOffsetChangedListener(appBarOffsetListener)
}

/** Opens the menu's search sheet headed [title], for the search started from [_source] (e.g. the toolbar). */
fun ResMenuCartActivity.openMenuSearch(title: String?, _source: String?) {
    menuFragment.openSearchBottomSheet(null, title, _source)
}

/** The helper that lays the page's cart out against its header. */
val ResMenuCartActivity.activityUIHelper: MenuCartUIHelper
    get() = MenuCartUIHelper

/** Shows the header video's sound control, marked with the video's sound state. */
fun ResMenuCartActivity.prepareVideoControls() {
    binding?.soundIcon?.text = if (videoView?.videoVM != null) VideoAllControlsType1VM.soundIconFont else null
    binding?.soundIcon?.visibility = View.VISIBLE
}

/** Reloads the page when the network comes back after it was lost, for as long as the page lives. */
fun ResMenuCartActivity.setupConnectivityHandler() {
    val manager = getSystemService(ConnectivityManager::class.java) ?: return
    val callback = object : ConnectivityManager.NetworkCallback() {
        var lost = false

        override fun onLost(network: Network) {
            lost = true
        }

        override fun onAvailable(network: Network) {
            if (!lost) return
            lost = false
            runOnUiThread { viewModel2?.refresh(null) }
        }
    }
    manager.registerDefaultNetworkCallback(callback)
    lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) = manager.unregisterNetworkCallback(callback)
    })
}

/** Lets the user tap the page's row of tabs ([enabled]) or not. */
fun ResMenuCartActivity.updateTabLayoutEnabled(enabled: Boolean) {
    binding?.customTabLayout?.isEnabled = enabled
}

/** The page's tab switched to [infoMap]'s [ResMenuCartActivity.UPDATED_MENU_TAB_KEY] (of restaurant "res_id"): the page's model keeps it. */
fun ResMenuCartActivity.handleTabSwitch(infoMap: HashMap<String, Any?>) {
    viewModel2?.selectedTabId = infoMap[ResMenuCartActivity.UPDATED_MENU_TAB_KEY] as? String
}

/** Scrolls the page's list to row [index], when it has one there. */
fun ResMenuCartActivity.scrollToSpecificRecyclerview(index: Int) {
    if (index in 0 until (adapter?.itemCount ?: 0)) recyclerView?.scrollToPosition(index)
}

/** The snippet type the server named for this item ([SnippetResponseDataTypeAdapterFactory.SNIPPET_TYPES]); null for others. */
fun UniversalRvData.typeId(): String? =
    SnippetResponseDataTypeAdapterFactory.SNIPPET_TYPES.entries.firstOrNull { it.value == javaClass }?.key

/** The top snippet [data] turns the menu's header into an avatar group: it shows in the page's top snippets. */
fun ResMenuCartActivity.transformMenuHeader(@Suppress("UNUSED_PARAMETER") data: UniversalRvData) {
    topSnippetsRecyclerView?.visibility = View.VISIBLE
}

/** The top snippet [data] is the restaurant header with tabs: it shows in the page's top snippets. */
fun ResMenuCartActivity.handleHeaderTabData(@Suppress("UNUSED_PARAMETER") data: UniversalRvData) {
    topSnippetsRecyclerView?.visibility = View.VISIBLE
}

/** The top snippet [data] is the page's carousel: it shows in the page's top snippets. */
fun ResMenuCartActivity.handleCarousel(@Suppress("UNUSED_PARAMETER") data: UniversalRvData) {
    topSnippetsRecyclerView?.visibility = View.VISIBLE
}

/** The page's bottom button takes [bar]'s right button (else its left one). */
fun ResMenuCartActivity.setupBottomButton(bar: BottomButtons) {
    setupCtaButton(bar.rightButton ?: bar.leftButton)
}

/** Takes away the page's full-screen overlay (nothing blocks ordering any more). */
fun ResMenuCartActivity.hideFullPageError() = handleOverlayLoader(false)

/** With no blockers left, the user may tap the tabs again. */
fun ResMenuCartActivity.adaptMenuTabStateAfterBlockers() = updateTabLayoutEnabled(true)

/** The page's toolbar header, which shows the navigation header's titles. */
val ResMenuCartActivity.actionHeader: ResMenuCartToolbarSectionHelper?
    get() = toolbarSectionHelper
