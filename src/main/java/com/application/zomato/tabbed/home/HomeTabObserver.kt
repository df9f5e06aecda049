/*
 * Routes a LiveData change to one of several handlers, chosen by the integer kind fixed at
 * construction, and casts the stored target to the type that handler needs. Kind 0 passes an
 * Event's Boolean payload to a HomePipLifecycleObserver. Kind 1 turns DynamicDrawerData into rows
 * for a DrawerFragment's adapter. Kind 2 syncs a CartFragmentViewModel's open state with its
 * repository, refetching or replaying cart data. Kind 3 copies TabFloatingViewData into a
 * MediatorLiveData, and any other kind runs the menu FAB tour check. The observer keeps no state
 * beyond target and kind, so a target that does not match its kind throws ClassCastException on
 * the first change.
 */
package com.application.zomato.tabbed.home

import android.view.View
import androidx.lifecycle.MediatorLiveData
import com.application.zomato.R
import com.application.zomato.tabbed.fragment.TabbedFragmentObserver
import com.application.zomato.user.drawer.DrawerClickHandlerImpl
import com.application.zomato.user.drawer.DrawerDataCurator
import com.application.zomato.user.drawer.DrawerFragment
import com.application.zomato.user.drawer.data.DrawerHeaderListingData
import com.application.zomato.user.drawer.data.DrawerImageData
import com.application.zomato.user.drawer.data.DrawerListingData
import com.application.zomato.user.drawer.data.DrawerTextTagData
import com.application.zomato.user.drawer.data.DynamicDrawerData
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.menucart.repo.CartPageLoadCallType
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel
import com.library.zomato.ordering.menucart.viewmodels.MenuTabFragmentViewModelImpl
import com.zomato.android.zcommons.tabbed.data.ActionItemsBarData
import com.zomato.android.zcommons.tabbed.data.TabFloatingViewData
import com.zomato.commons.common.ConsumableEvent
import com.zomato.commons.events.Event
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.CommonsHelper as CollectionHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.lifecycle.LifecycleObserver
import com.zomato.lifecycle.LiveDataMediator as LifecycleUtils
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.text.ZTextRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.listing.TextListingData
import com.zomato.ui.lib.data.listing.TextTagItemData
import com.zomato.ui.lib.organisms.separator.resseparator.ResSeperatorData
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import java.lang.ref.WeakReference

/**
 * Shared observer that dispatches a change to one of several targets, selected by [kind].
 */
class HomeTabObserver(val target: Any, val kind: Int) : LifecycleObserver {

    /**
     * Kind 0 is handled inline and every other kind goes through handleOtherKinds. Only kind 0 and
     * kinds 1 and 3 read the incoming value; the cart and FAB tour handlers ignore it and read
     * their target's current state instead.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // The cast is not nullable, so a null value or any value that is not an Event
                // throws here. The payload is then cast with as?, so a non-Boolean payload reaches
                // onPipStateChanged as null rather than throwing.
                val event = value as Event
                val t = target as HomePipLifecycleObserver
                val payload = event.data
                t.onPipStateChanged(payload as? Boolean)
            }
            else -> handleOtherKinds(value)
        }
    }

    /**
     * Posts true to the show-FAB-tour LiveData only when every nested gate passes: the TTL is
     * nonzero, the full TTL has elapsed since the stored last-shown time, no FAB tooltip is set,
     * no menu overlay is set, and the menu lists no blocker items. If any gate fails, nothing is
     * posted and nothing is changed.
     */
    private fun handleFabTour() {
        val vmImpl = target as MenuTabFragmentViewModelImpl
        val menuViewModel = vmImpl.menuViewModel
        val menuLiveData = menuViewModel.getMenuFabButtonData()
        val value = menuLiveData?.value
        val tooltipConfig = value?.tooltipConfig
        // Missing FAB data, a missing tooltip config or a missing TTL all fall back to 0, and a
        // TTL of 0 turns the tour off completely.
        val tooltipInDays = tooltipConfig?.tooltipTtlInDays ?: 0L
        if (tooltipInDays != 0L) {
            // When no time has been stored, the default of 0 makes the elapsed check pass for any
            // positive TTL.
            val lastFabTourShownTime = BasePreferencesManager.getLong("last_fab_tour_shown_time_in_mill_sec", 0L)
            val currentTimeInMillis = System.currentTimeMillis()
            // The arithmetic is done in Long because tooltipInDays is a Long. For example, a TTL
            // of 3 days gives 3 × 86,400,000 = 259,200,000 ms.
            val tourInDaysInMillis = tooltipInDays * 24 * 60 * 60 * 1000
            // The comparison is strict. With a 1-day TTL and a last showing at time T, the tour
            // becomes eligible only once now is greater than T + 86,400,000.
            val isNextVisitDifferent = tourInDaysInMillis != 0L && lastFabTourShownTime + tourInDaysInMillis < currentTimeInMillis
            if (isNextVisitDifferent) {
                val isTooltipEmpty = vmImpl.fabTooltipLD.value == null
                if (isTooltipEmpty) {
                    val isOverlayEmpty = menuViewModel.getMenuOverlayLD().value == null
                    if (isOverlayEmpty) {
                        val menuRepository = menuViewModel.getMenuRepo()
                        val menuInfo = menuRepository.getMenuInfo().value?.data
                        val blockerItems = menuInfo?.blockerItems
                        // Any blocker item on the menu is enough to suppress the tour.
                        val isEmptyOrNull = CollectionHelper.isEmpty(blockerItems)
                        if (isEmptyOrNull) {
                            val showFabTourLiveData = menuViewModel.getShowFabTourLD()
                            // postValue lets this be called from any thread, and the value is
                            // delivered on the main thread.
                            showFabTourLiveData.postValue(true)
                        }
                    }
                }
            }
        }
    }

    /**
     * Covers kinds 1, 2 and 3. Every other value of kind, including negative ones, falls through
     * to the FAB tour check.
     */
    private fun handleOtherKinds(value: Any?) {
        when (kind) {
            1 -> {
                // Null drawer data gives an empty row list. The adapter then receives no rows, but
                // the content view is still made visible.
                val data = value as DynamicDrawerData?
                val fragment = target as DrawerFragment
                // A new click handler is built on every change. Its action event, if it has one,
                // is observed under the fragment's view lifecycle owner through
                // TabbedFragmentObserver kind 2, so that observation ends with the fragment's
                // view.
                val clickHandler = DrawerClickHandlerImpl(WeakReference(fragment.activity), fragment.clickActionListener)
                val actionEvent = clickHandler.actionEvent
                if (actionEvent != null) {
                    LifecycleUtils.observe(actionEvent, fragment.viewLifecycleOwner, TabbedFragmentObserver(fragment, 2))
                }
                // With no adapter, no rows are built at all, yet the content view and overlay
                // below are still updated.
                val adapter = fragment.adapter
                if (adapter != null) {
                    DrawerDataCurator()
                    // The filter is used only to decide whether a DrawerTextTagData section keeps
                    // its bottom container.
                    val interaction = androidx.appcompat.app.DrawerBottomContainerFilter(fragment)
                    // Rows are appended in section order, and one section may add several rows. A
                    // section whose data matches none of the types below adds nothing.
                    val items = ArrayList<UniversalRvData>()
                    data?.sections?.forEach { section ->
                        when (val sectionData = section.data) {
                            is ActionItemsBarData -> {
                                // The bar itself gets zero top and bottom margins. Each of its
                                // items gets its own padding and start margin below.
                                val layoutConfig = LayoutConfigData()
                                layoutConfig.marginTop = R.dimen.dimen_0
                                layoutConfig.marginBottom = R.dimen.dimen_0
                                // Layout configs are written onto the incoming item objects in
                                // place, and that same list is then passed into the new bar.
                                sectionData.actionItemsData?.forEachIndexed { index, item ->
                                    val itemLayoutConfig = LayoutConfigData()
                                    itemLayoutConfig.paddingStart = R.dimen.sushi_spacing_mini
                                    itemLayoutConfig.paddingEnd = R.dimen.sushi_spacing_mini
                                    itemLayoutConfig.paddingTop = R.dimen.sushi_spacing_extra
                                    itemLayoutConfig.paddingBottom = R.dimen.sushi_spacing_extra
                                    // Only the first item sits flush against the start edge
                                    itemLayoutConfig.marginStart = if (index == 0) R.dimen.dimen_0 else R.dimen.sushi_spacing_base
                                    item.layoutConfigData = itemLayoutConfig
                                }
                                // A new bar is built rather than reusing sectionData, so the
                                // zero-margin layout replaces whatever layout the section carried.
                                // The base spacing dimension fills both numeric arguments, and the
                                // last argument is false.
                                items.add(
                                    ActionItemsBarData(
                                        sectionData.actionItemsData,
                                        layoutConfig,
                                        ResourceUtils.getDimension(R.dimen.sushi_spacing_base),
                                        ResourceUtils.getDimension(R.dimen.sushi_spacing_base),
                                        false
                                    )
                                )
                            }
                            is DrawerHeaderListingData -> {
                                val title = sectionData.title
                                // The header row is rounded and has a background. Together with
                                // the listing rows that follow, it forms one card.
                                items.add(
                                    ZTextRvData(
                                        ZTextData.Companion.create(34, title, textColor = R.color.sushi_grey_900),
                                        DrawerDataCurator.getSpacingConfiguration(
                                            ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra),
                                            ResourceUtils.getDimensionPixelSize(R.dimen.dimen_0)
                                        ),
                                        showBackground = true,
                                        cornerRadius = ResourceUtils.getDimension(R.dimen.sushi_spacing_base)
                                    )
                                )
                                val listingItems = sectionData.items
                                // With 3 items, indices 0 and 1 get separators and no bottom
                                // radius, while index 2 gets no separator and the base bottom
                                // radius that closes the card. A single item counts as last, so it
                                // gets no separator and a rounded bottom.
                                listingItems.forEachIndexed { index, item ->
                                    val isLast = index == listingItems.size - 1
                                    val listingData = TextListingData(
                                        TextData(item.title?.text),
                                        item.icon,
                                        item.tag,
                                        item.clickAction,
                                        DrawerDataCurator.getSpacingConfiguration(
                                            ResourceUtils.getDimensionPixelSize(R.dimen.dimen_0),
                                            ResourceUtils.getDimensionPixelSize(R.dimen.dimen_0)
                                        ),
                                        bottomRadius = if (isLast) ResourceUtils.getDimension(R.dimen.sushi_spacing_base) else null,
                                        showSeparator = !isLast
                                    )
                                    // Tracking lists come from each listing item, not from the
                                    // enclosing section.
                                    listingData.trackingDataList = item.trackingDataList
                                    listingData.cleverTapTrackingDataList = item.cleverTapTrackingDataList
                                    items.add(listingData)
                                }
                            }
                            is DrawerTextTagData -> {
                                val title = sectionData.title
                                val tag = sectionData.tag
                                val clickAction = sectionData.clickAction
                                val icon = sectionData.icon
                                // Extra top spacing and zero bottom spacing separate this card
                                // from the row before it.
                                val spacingConfiguration = DrawerDataCurator.getSpacingConfiguration(
                                    ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra),
                                    ResourceUtils.getDimensionPixelSize(R.dimen.dimen_0)
                                )
                                val ratingData = sectionData.ratingData
                                val bottomContainerData = sectionData.bottomContainer
                                // The bottom container is built only when it is present and
                                // interaction.canShow returns true for its id. Otherwise the item is
                                // shown without one.
                                val bottomContainer = if (bottomContainerData != null && interaction.canShow(bottomContainerData.id)) {
                                    val container = TextTagItemData.BottomContainer(
                                        bottomContainerData.id,
                                        bottomContainerData.title,
                                        bottomContainerData.image,
                                        bottomContainerData.rightIcon,
                                        bottomContainerData.gradientColorData,
                                        bottomContainerData.clickAction
                                    )
                                    // Base tracking data from the source container is copied onto
                                    // the new one.
                                    container.extractAndSaveBaseTrackingData(bottomContainerData)
                                    container
                                } else {
                                    null
                                }
                                // Both corners use the same radius, so each text-tag section is
                                // drawn as its own rounded card.
                                val topRadius = ResourceUtils.getDimension(R.dimen.sushi_spacing_base)
                                val bottomRadius = ResourceUtils.getDimension(R.dimen.sushi_spacing_base)
                                val toggleData = sectionData.toggleData
                                val textTagItemData = TextTagItemData(
                                    title,
                                    tag,
                                    clickAction,
                                    icon,
                                    spacingConfiguration,
                                    ratingData,
                                    topRadius = topRadius,
                                    bottomRadius = bottomRadius,
                                    bottomContainer = bottomContainer,
                                    toggleData = toggleData
                                )
                                // Unlike the header listing rows, the content description and
                                // tracking here come from the section itself.
                                textTagItemData.contentDescription = section.contentDescription
                                textTagItemData.trackingDataList = section.trackingDataList
                                textTagItemData.cleverTapTrackingDataList = section.cleverTapTrackingDataList
                                items.add(textTagItemData)
                            }
                            is DrawerListingData -> {
                                // Each item becomes its own row with extra top spacing. The base
                                // dimension fills both trailing positional arguments, and no
                                // separator or last-item handling is applied.
                                val listingItems = sectionData.items
                                items.addAll(
                                    listingItems.map { item ->
                                        TextListingData(
                                            TextData(item.title?.text),
                                            item.icon,
                                            item.tag,
                                            item.clickAction,
                                            DrawerDataCurator.getSpacingConfiguration(
                                                ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra),
                                                ResourceUtils.getDimensionPixelSize(R.dimen.dimen_0)
                                            ),
                                            ResourceUtils.getDimension(R.dimen.sushi_spacing_base),
                                            ResourceUtils.getDimension(R.dimen.sushi_spacing_base)
                                        )
                                    }
                                )
                            }
                            is DrawerImageData -> {
                                // The first four constructor arguments are null. Only the image,
                                // the click action and the background color are taken from the
                                // section.
                                val snippetData = ImageTextSnippetDataType12(
                                    null,
                                    null,
                                    null,
                                    null,
                                    sectionData.image,
                                    sectionData.clickAction,
                                    bgColor = sectionData.bgColor
                                )
                                snippetData.trackingDataList = section.trackingDataList
                                snippetData.cleverTapTrackingDataList = section.cleverTapTrackingDataList
                                // showSeparator is nullable, so only an explicit true adds the
                                // separator. When added, it is placed before the image snippet.
                                if (sectionData.showSeparator == true) {
                                    val separatorData = ResSeperatorData(
                                        spacingConfiguration = DrawerDataCurator.getSpacingConfiguration(
                                            ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra),
                                            ResourceUtils.getDimensionPixelSize(R.dimen.dimen_0)
                                        )
                                    )
                                    // Vertical padding on the separator is turned off, leaving
                                    // only the spacing configuration around it.
                                    separatorData.topPaddingEnabled = false
                                    separatorData.bottomPaddingEnabled = false
                                    items.add(separatorData)
                                }
                                items.add(snippetData)
                            }
                        }
                    }
                    // The adapter gets the complete list in one call, after every section has been
                    // processed.
                    adapter.setItems(items)
                }
                // These two steps run whether or not an adapter existed or data was null. The
                // overlay always gets DineUtils overlay data, whatever the drawer content is.
                fragment.contentView?.visibility = View.VISIBLE
                fragment.overlay?.setItem(DineUtils.getOverlayData())
            }
            2 -> {
                // The incoming value is ignored, and the repository's current visibility drives
                // both branches.
                val model = target as CartFragmentViewModel
                val cartVisibilityLD = model.cartVisibilityLD
                val cartRepo = model.cartRepo
                // Visibility is posted, but isCartOpenLD, cartLD and bottomSheetLD are assigned
                // through value. LiveData allows that only on the main thread, so this branch must
                // run there.
                cartVisibilityLD.postValue(cartRepo.isCartVisible())
                val isCartVisible = cartRepo.isCartVisible()
                val isCartOpenLD = model.isCartOpenLD
                if (isCartVisible) {
                    cartRepo.isCartOpened = true
                    isCartOpenLD.value = true
                    // Cache check example: with a ttl of 30,000 ms and a fetch 10,000 ms ago,
                    // 10,000 < 30,000, so the cached path is taken. A missing cache config gives a
                    // ttl of 0, so any non-negative elapsed time triggers an EXPIRED fetch.
                    val timeSinceFetch = System.currentTimeMillis() - cartRepo.lastCartFetchTime
                    val cartDataProvider = cartRepo.cartDataProvider
                    val ttl = cartDataProvider.cartCacheConfig?.ttl ?: 0L
                    if (timeSinceFetch >= ttl) {
                        cartRepo.fetchCart(callType = CartPageLoadCallType.EXPIRED)
                    } else {
                        // Cached data is replayed only when it exists and a view-cart click
                        // timestamp is recorded. Otherwise, within the TTL, nothing is fetched or
                        // replayed.
                        val cartData = cartRepo.cartDataLD.value
                        if (cartData != null && cartDataProvider.viewCartClickTimestamp != 0L) {
                            cartDataProvider.viewCartClickTimestamp
                            val cartFetchJob = cartRepo.cartFetchJob
                            // The call type is CONCURRENT while cartFetchJob is active. It
                            // is NOT_EXPIRED otherwise, including when there is no job.
                            cartRepo.handleCartData(
                                cartData,
                                if (cartFetchJob?.isActive == true) CartPageLoadCallType.CONCURRENT else CartPageLoadCallType.NOT_EXPIRED,
                                model.cartInitModel
                            )
                            // The repository's click timestamp is cleared once the cached data has
                            // been handed over.
                            cartRepo.viewCartClickTimestamp = 0L
                        }
                    }
                    // onCartShown runs for every visible cart, whether it was refetched, replayed
                    // or left as is.
                    model.onCartShown()
                } else {
                    // When the cart is hidden, the open flag is cleared and a dismiss event
                    // carrying Pair(false, null) is posted. The cart and bottom-sheet values are
                    // also nulled, so observers see empty state.
                    isCartOpenLD.value = false
                    model.cartDismissEvent.postValue(ConsumableEvent(Pair(false, null)))
                    model.cartLD.value = null
                    model.bottomSheetLD.value = null
                }
            }
            3 -> {
                // A null value is passed through unchanged and clears the floating view data.
                val data = value as TabFloatingViewData?
                @Suppress("UNCHECKED_CAST")
                val liveData = target as MediatorLiveData<TabFloatingViewData?>
                liveData.value = data
            }
            else -> {
                // The change value is not used on this path.
                handleFabTour()
            }
        }
    }
}
