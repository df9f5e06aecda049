package com.application.zomato.newRestaurant.view

import android.view.MotionEvent
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.databinding.ResMenuCartBinding
import com.application.zomato.newRestaurant.viewholders.ResHeaderViewHolder
import com.application.zomato.newRestaurant.viewmodel.ResMenuViewModel
import com.application.zomato.newRestaurant.viewmodel.ResMenuViewModelImpl
import com.library.zomato.ordering.action.OpenNavigationActionSheetData
import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.zomato.android.zcommons.bookmark.data.BookmarkResponseData
import com.zomato.android.zcommons.bottomsheets.BottomSheetListener
import com.zomato.android.zcommons.genericbottomsheet.GenericBottomSheetListener
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.utils.CommonsInteraction
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.performance.monitoring.MonitorPerformance
import com.zomato.restaurantkit.newRestaurant.v14respage.models.BookmarkUserActionButtonData
import com.zomato.restaurantkit.newRestaurant.v14respage.models.UserActionButton
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.RestaurantActivityInteraction
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.RestaurantActivityInteractionImpl
import com.zomato.ui.android.tabs.customtablayout.CustomTabLayout
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.DataInteraction
import com.zomato.ui.atomiclib.utils.ListUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.planwidget.type4.PlanWidgetType4ViewHolder
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetListener
import com.zomato.ui.lib.utils.UiViewUtils
import com.zomato.ui.lib.utils.rv.data.HorizontalSnapRvData

@MonitorPerformance(reportJank = true)
open class ResMenuCartActivity : 
    MenuCartActivity(),
    RestaurantActivityInteraction,
    CustomTabLayout.TabListener,
    BottomSheetListener,
    GenericBottomSheetListener,
    ResMenuViewModelImpl.Interaction,
    NavigationActionSheet.Listener,
    MenuTabFragment.Listener,
    TabSnippetListener,
    GenericFormBottomSheet.Listener,
    PlanWidgetType4ViewHolder.Listener,
    CommonsInteraction,
    DataInteraction {
    var lastOffset: Int? = null
    var viewModel: ResMenuViewModel? = null
    var recyclerView: RecyclerView? = null
    var adapter: UniversalAdapter? = null
    var binding: ResMenuCartBinding? = null
    var infoBarAdapter: ResHeaderViewHolder? = null
    var cachedFillTopSnippets: Boolean? = null
    var aspectRatioValue = 0.0f
    var appBarOffset = 0.0f
    var isScrollingDown = false
    var lastShownTime: Long = 0L
    var currentTabIndex: Int = 0
    val interaction = RestaurantActivityInteractionImpl()
    var appBarState: AppBarStateChangeListener.State = AppBarStateChangeListener.State.IDLE
    val expandedLiveData: MutableLiveData<Boolean>

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // With the menu cart hidden or a null event, nothing is recorded and dispatch is left
        // untouched.
        if (!shouldShowMenuCart() || ev == null) {
            return super.dispatchTouchEvent(ev)
        }

        val yOffset: Float
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // ACTION_DOWN records the start point (y in aspectRatioValue, x in appBarOffset),
                // the time, and a snapshot of lastOffset. ACTION_MOVE and ACTION_UP measure
                // against these values. The down event itself is always passed to children.
                expandedLiveData.value = true
                aspectRatioValue = ev.y
                appBarOffset = ev.x
                lastShownTime = System.currentTimeMillis()

                currentTabIndex = lastOffset ?: 0

                return super.dispatchTouchEvent(ev)
            }

            MotionEvent.ACTION_MOVE -> {
                // Top edge of the list on screen
                val coordinates = IntArray(2)
                recyclerView?.getLocationOnScreen(coordinates)
                // getLocationOnScreen fills [x, y], so index 1 is the list's top edge on screen.
                // If that entry is missing, 0f is used, which sends the gesture down the normal
                // dispatch path below.
                yOffset = ListUtils.getSafely(1, coordinates.toList())?.toFloat() ?: 0f
                // The list top is above the down point, so the touch began inside the list and is
                // dispatched normally.
                if (yOffset < aspectRatioValue) {
                    return super.dispatchTouchEvent(ev)
                }
                else {
                    //If appbar is collapsed then let appbar handle the scroll
                    if (appBarState == AppBarStateChangeListener.State.COLLAPSED) {
                        return super.dispatchTouchEvent(ev)
                    }
                    recyclerView?.apply {
                        // The touch began above the list top, in the header area.
                        if (yOffset > aspectRatioValue) {
                            val x = ev.x
                            val y = ev.y

                            // Direction is judged against the oldest batched sample. Without
                            // history, only the 2 px rule below applies.
                            if (ev.historySize > 0) {
                                val prevX = ev.getHistoricalX(0)
                                val prevY = ev.getHistoricalY(0)

                                val disY = Math.abs(y - prevY)
                                val disX = Math.abs(x - prevX)
                                // Ties count as vertical. Example: previous (100,300), now
                                // (103,310) gives disY 10 >= disX 3, so offset = lastOffset + 10.
                                if (disY >= disX) {
                                    val offset = (lastOffset ?: 0) + (y - prevY)
                                    // Move the app bar along with the vertical drag

                                    if (cachedFillTopSnippets != true) {
                                        // A zero vertical step within 200 ms of ACTION_DOWN is
                                        // passed through as a possible tap instead of moving the
                                        // app bar.
                                        if (y - prevY == 0.0f && System.currentTimeMillis() - lastShownTime < 200) {
                                            isScrollingDown = ev.rawY < aspectRatioValue
                                            expandedLiveData.value = true
                                            return super.dispatchTouchEvent(ev)
                                        }
                                        animateAppBarOffset(offset.toInt(), false)
                                    }
                                    // A vertical move is always consumed here, even when
                                    // cachedFillTopSnippets is true and nothing animates, so
                                    // children never see it.
                                    return true
                                }
                                else {
                                    // For a mostly horizontal move with cachedFillTopSnippets
                                    // true, the move is swallowed once y has drifted 2 px or more
                                    // from the down y. Example: down 500, now 503 gives 3 >= 2, so
                                    // it is consumed.
                                    if (cachedFillTopSnippets == true) {
                                        val yv = Math.abs(aspectRatioValue)
                                        val yv2 = Math.abs(ev.y)
                                        if (Math.abs(yv - yv2) >= 2) {
                                            return true
                                        }
                                    }
                                    return super.dispatchTouchEvent(ev)
                                }
                            }
                            else {
                                if (cachedFillTopSnippets == true) {
                                    val yv = Math.abs(aspectRatioValue)
                                    val yv2 = Math.abs(ev.y)
                                    if (Math.abs(yv - yv2) >= 2) {
                                        return true
                                    }
                                }
                            }
                        }
                        else {
                            if (cachedFillTopSnippets == true) {
                                val yv = Math.abs(aspectRatioValue)
                                val yv2 = Math.abs(ev.y)
                                if (Math.abs(yv - yv2) >= 2) {
                                    return true
                                }
                            }
                        }
                    } ?: run {
                        if (cachedFillTopSnippets == true) {
                            val yv = Math.abs(aspectRatioValue)
                            val yv2 = Math.abs(ev.y)
                            if (Math.abs(yv - yv2) >= 2) {
                                return true
                            }
                        }
                    }
                    return super.dispatchTouchEvent(ev)
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                isScrollingDown = ev.rawY < aspectRatioValue

                val coordinates = IntArray(2)
                recyclerView?.getLocationOnScreen(coordinates)
                yOffset = ListUtils.getSafely(1, coordinates.toList())?.toFloat() ?: 0f

                // Special release handling applies only when a top carousel exists or the list top
                // is at or below the down y.
                if (viewModel?.pageHeader?.value?.topCarouselData != null || yOffset >= aspectRatioValue) {
                    //Calculate difference and return accordingly.
                    if ((Math.abs(Math.abs(ev.y) - Math.abs(aspectRatioValue))) < (Math.abs(Math.abs(ev.x) - Math.abs(
                            appBarOffset
                        )))) {
                            expandedLiveData.value = true
                            return super.dispatchTouchEvent(ev)
                    }
                    else {
                        //If appbar is collapsed then let the appbar handle the scroll
                        if (appBarState != AppBarStateChangeListener.State.COLLAPSED) {
                            // The release is consumed, and the app bar set to collapsed, only if
                            // lastOffset has moved more than 10 from the snapshot taken at
                            // ACTION_DOWN and at least 50 ms have passed. Example: snapshot 0,
                            // lastOffset -40, 120 ms gives false, and children never get this
                            // ACTION_UP, so no click fires.
                            if (Math.abs(
                                            Math.abs(lastOffset ?: 0) - Math.abs(
                                                    currentTabIndex
                                            )
                                    ) > 10
                                    &&
                                    System.currentTimeMillis() - lastShownTime >= 50
                            ) {
                                expandedLiveData.value = false
                                return true
                            }
                        }
                        // Any release that is not consumed leaves the app bar expanded.
                        expandedLiveData.value = true
                        return super.dispatchTouchEvent(ev)
                    }
                }
                else {
                    return super.dispatchTouchEvent(ev)
                }
            }

            else -> {
                return super.dispatchTouchEvent(ev)
            }
        }
    }

    final override fun onBookmarkUpdated(resId: String, favourite: Any?, sourceId: String, isFav: Boolean) {
        // Every adapter item is visited. Items nested in horizontal lists and carousels are
        // updated by their inner index. The bookmarkId is taken only when favourite is
        // BookmarkResponseData, otherwise null.
        adapter?.items?.forEachIndexed { index, element ->
            (element as? HorizontalRvData ?: element as? HorizontalSnapRvData)?.let { hrv ->
                hrv.horizontalListItems?.forEachIndexed { itemIndex, universalRvData ->
                    UiViewUtils.updateBookmarkInAdapter(adapter, universalRvData, isFav, resId, index, itemIndex, true, null, favourite, sourceId, (favourite as? BookmarkResponseData)?.bookmarkId, 64)
                }
            }
            (element as? ZCarouselGalleryRvData)?.let { gallery ->
                gallery.data?.forEachIndexed { itemIndex, item ->
                    item.snippetData?.let { card ->
                        UiViewUtils.updateBookmarkInCarousel(adapter, card as? UniversalRvData, isFav, resId, index, itemIndex, false, element, favourite, sourceId, (favourite as? BookmarkResponseData)?.bookmarkId)
                    }
                }
            }
            // The top-level item is always updated too, with inner index 0, after any nested
            // items.
            UiViewUtils.updateBookmarkInAdapter(adapter, element, isFav, resId, index, 0, false, null, favourite, sourceId, (favourite as? BookmarkResponseData)?.bookmarkId, 112)
        }
    }

    /**
     * This is a no-op unless the app bar uses ResMenuAppbarLayoutBehaviour.
     */
    final override fun setAppBarScrollable(makeAppBarScrollable: Boolean) {
        ((binding?.appBarLayout?.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as? ResMenuAppbarLayoutBehaviour)?.scrollEnabled =
            makeAppBarScrollable
    }

    final override fun getRestaurantId(): Int? = getResMenuInitModel()?.resId

    /**
     * The shimmer_type param wins, then the stored preference, defaulting to "v1". The result is
     * null when initModel is not a MenuCartInitModel.
     */
    fun getShimmerType(): String? = if (initModel is MenuCartInitModel) {
        (initModel as MenuCartInitModel).params?.get("shimmer_type")
            ?: BasePreferencesManager.getString("menu_shimmer_version", "v1")
    }
    else {
        null
    }

    final override fun updateBookmarkState(isFav: Boolean?) {
        // Only the first matching button of each kind is updated: the bookmark action inside the
        // action sheet, then a standalone bookmark button.
        binding?.infoBarViewModel?.apply {
            infoBarData?.buttons?.firstOrNull {
                it?.type == UserActionButton.TYPE_ACTION_SHEET
            }?.apply {
                (data)?.apply {
                    (clickAction?.actionData as? OpenNavigationActionSheetData)
                            ?.actions?.firstOrNull { it?.type == UserActionButton.TYPE_BOOKMARK }
                            ?.apply {
                                (data as? BookmarkUserActionButtonData)?.setBookmarked(
                                        isFav
                                )
                            }
                }
            }
            infoBarData?.buttons?.firstOrNull {
                it?.type == UserActionButton.TYPE_BOOKMARK
            }?.apply {
                (data)?.apply {
                    (this as? BookmarkUserActionButtonData)?.setBookmarked(
                            isFav
                    )
                }
            }
            // A single refresh follows both updates.
            infoBarAdapter?.notifyChange()
        }
    }

    final override fun handleSnippetsWithButton(list: List<UniversalRvData>, clickAction: ButtonData?) {
        interaction.handleSnippetsWithButton(list, clickAction)
    }
}
