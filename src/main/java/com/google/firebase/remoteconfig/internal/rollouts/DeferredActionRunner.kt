/*
 * Runs one of thirty UI steps as a single Runnable: the caller passes a kind constant, a target
 * and an argument, and run() casts the target and argument to the types that kind expects and then
 * performs the step. Each instance keeps only its three constructor values and shares no state
 * with other instances. Many branches first check that the fragment is still added and that its
 * activity is neither finishing nor destroyed, so a run that arrives after the screen is gone does
 * nothing. Several branches size bottom sheets: they set the peek height on the view's parent and
 * then give the view itself the same height. Any kind that has no branch of its own, including
 * KIND_TRIVIA_SET_VIEW, falls through to the final else branch.
 */
package com.google.firebase.remoteconfig.internal.rollouts

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.media3.extractor.DispatchingCallback
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.remoteconfig.interop.rollouts.c_2
import com.google.firebase.remoteconfig.interop.rollouts.d_2
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.CrystalBottomSheetFragmentV2
import com.library.zomato.ordering.data.OpenAddOnRecommendationModel
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusFragment
import com.library.zomato.ordering.home.ContainerScrollHelper
import com.library.zomato.ordering.menucart.rv.data.cart.MakeOrderCancelDialogV2
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationTabRvData
import com.library.zomato.ordering.menucart.views.AddOnRecommendationFragment
import com.library.zomato.ordering.menucart.views.BaseCartFragment
import com.library.zomato.ordering.menucart.views.CartAnimatedFragment
import com.library.zomato.ordering.menucart.views.CartOosRecommendationFragment
import com.library.zomato.ordering.menucart.views.MenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.menucart.views.OosBottomSheetCallback
import com.library.zomato.ordering.preferences.view.UserPreferenceBottomSheetFragment
import com.library.zomato.ordering.searchv14.AutoSuggestionV14Fragment
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.library.zomato.ordering.searchv14.data.SearchBlankStateAPIResponse
import com.library.zomato.ordering.searchv14.filterv14.FilterRangeListener
import com.library.zomato.ordering.searchv14.filterv14.FilterV14Fragment
import com.library.zomato.ordering.smartmenu.SmartMenuFragment
import com.library.zomato.ordering.uikit.OrderingUikitTracker
import com.library.zomato.ordering.views.ClearCartBottomSheet
import com.library.zomato.ordering.zomatoAwards.ZomatoAwardsFragment
import com.pinelabs.pineperks.screens.components.CardCvvTextView
import com.zomato.android.zcommons.filters.bottomsheet.FiltersBottomSheet
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetData
import com.zomato.android.zcommons.legacyViews.utils.ViewUtils
import com.zomato.commons.common.CommonEventData
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.crystal.data.DeliveryBgData
import com.zomato.crystal.data.HeaderData
import com.zomato.crystal.data.TooltipData
import com.zomato.crystal.util.CrystalTooltipUtil as CrystalTooltipHelper
import com.zomato.crystal.v3.viewmodel.CrystalFragmentV3VMImpl
import com.zomato.crystal.v3.views.CrystalFragmentV3
import com.zomato.crystal.v3.views.CrystalFragmentV3Runnable
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.crystal.view.CrystalFragmentV2Callback
import com.zomato.crystal.view.CrystalMapFragment
import com.zomato.crystal.view.snippets.viewholder.CrystalHeaderView
import com.zomato.dining.search.filters.DiningFilterFragment
import com.zomato.gamification.trivia.views.TriviaViewAnimator
import com.zomato.sushilib.utils.color.ColorResolver
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.lib.data.action.BlockerData
import com.zomato.ui.lib.data.action.BlockerType
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.organisms.snippets.rescards.v2type10.UpdateItemQuantityPayload
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.timer.type3.TimerSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.timer.type3.TimerSnippetType3Payload
import com.zomato.ui.lib.utils.UiViewUtils
import com.zomato.ui.lib.utils.ViewAnimation
import com.zomato.ui.lib.utils.rv.viewrenderer.FormFieldPayloadRenderer
import java.lang.ref.WeakReference

/**
 * Runs one of several deferred UI actions, chosen by [kind], on [target] with [argument].
 */
class DeferredActionRunner(
    val kind: Int,
    val target: Any?,
    val argument: Any?,
) : Runnable {
    /**
     * Dispatches on kind. Each branch casts target and argument with as, so a value of the wrong
     * type for that kind throws. Only nullable casts such as UniversalRvData?, String? or View?
     * accept null. Branches wrapped in run { } use return@run to leave just that branch early;
     * nothing follows the when, so leaving early has the same effect as finishing.
     */
    override fun run() {
        when (kind) {
            // Casts both values and passes the argument to the target. There is no guard, so a
            // failed cast throws.
            KIND_ROLLOUT_UPDATE -> {
                val t = target as d_2
                val a = argument as c_2
                t.a(a)
            }

            // Finds the item by equality with indexOf, so only its first occurrence is removed. A
            // null argument, or an item no longer in the adapter, gives -1 and leaves the list
            // unchanged.
            KIND_REMOVE_ITEM -> {
                val t = target as CrystalBottomSheetFragmentV2
                val a = argument as UniversalRvData?
                val items = t.adapter?.items
                if (items != null) {
                    val index = items.indexOf(a)
                    if (index > -1) {
                        // Removes the trailing separator together with the item
                        if (index + 1 < items.size &&
                            t.adapter?.getItemAt(index + 1) is SnippetConfigSeparatorType
                        ) {
                            // This removes the item and the separator at index + 1 together,
                            // including a separator in the last position; for example, with size
                            // 5 and index 3 both go.
                            t.adapter?.removeItems(index, 2)
                        } else {
                            t.adapter?.removeItem(index)
                        }
                    }
                }
            }

            // Shows the tour tooltip anchored to the page header title, with an OK label and a
            // femto spacing offset. The guards stop it when the fragment is detached, has no
            // activity, or its activity is finishing or destroyed.
            KIND_DPS_TOOLTIP -> {
                run {
                    val t = target as DinePaymentStatusFragment
                    val message = argument as String?
                    val f: Fragment? = if (t.isAdded) t else null
                    val fragment = f ?: return@run
                    val activity = fragment.activity ?: return@run
                    if (activity.isFinishing || activity.isDestroyed) {
                        return@run
                    }
                    val helper = t.tooltipHelper
                    val headerTitle = t.pageHeaderTitle
                    // A null message falls back to the switch-order tour string resource.
                    val text = message ?: activity.getString(R.string.tour_message_switch_order)
                    helper.showTooltip(
                        activity, headerTitle, text,
                        ResourceUtils.getString(R.string.ok), true,
                        ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                    )
                }
            }

            // The target is the adapter and the argument is a list of ids. An item is handled only
            // if it is Identifiable and its id, once trimmed, is in the list; for example, an id
            // of " 12 " matches "12". Items without an id are skipped.
            KIND_DPS_OPEN_TRACK_ORDER -> {
                val t = target as UniversalAdapter
                val a = argument as List<Any?>
                t.items.forEachIndexed { index, item ->
                    val id = (item as? Identifiable)?.id ?: return@forEachIndexed
                    if (a.contains(id.trim())) {
                        val data = ListUtils2.getItemSafely(index, t.items)
                        ContainerScrollHelper.updateItemQuantities(data, emptyMap())
                        // The ResetItemQuantity payload tells RecyclerView to do a partial rebind
                        // of that row, not a full one.
                        t.notifyItemChanged(index, UpdateItemQuantityPayload.ResetItemQuantity())
                    }
                }
            }

            KIND_MOQ_OPEN -> {
                val t = target as MakeOrderCancelDialogV2
                val a = argument as ViewAnimation
                MakeOrderCancelDialogV2.playAnimation(t, a)
            }

            // Acts only when the cart adapter holds a TimerSnippetDataType3 item. The position
            // found is where the update payload is delivered.
            KIND_CLEAR_CART_TIMER -> {
                run {
                    val t = target as BaseCartFragment
                    // takeIf maps a missing timer (-1) to null, so a timer at any position is
                    // tracked and updated. The argument is cast only after an index is found.
                    val index = t.cartAdapter.items.indexOfFirst { it is TimerSnippetDataType3 }
                        .takeIf { it >= 0 }
                    if (index != null) {
                        // Tracks the timer with status "success" and three null extras, then
                        // rebinds the timer row with UpdateState(true).
                        OrderingUikitTracker.trackTimerSnippet(
                            argument as TimerSnippetDataType3,
                            "success",
                            null,
                            null,
                            null,
                        )
                        t.cartAdapter.notifyItemChanged(index, TimerSnippetType3Payload.UpdateState(true))
                    }
                }
            }

            // The target is the sheet's content view, and the behavior is read from that view's
            // parent. BottomSheetBehavior.from throws if the parent's layout params do not carry a
            // BottomSheetBehavior. The callback added wraps the fragment so that it receives the
            // sheet's state changes.
            KIND_OOS_SHOW -> {
                run {
                    val t = target as View
                    val a = argument as CartOosRecommendationFragment
                    val bs = BottomSheetBehavior.from(t.parent as View) as? BottomSheetBehavior<*>
                    bs?.addBottomSheetCallback(OosBottomSheetCallback(a))
                }
            }

            KIND_ANIMATED_CART_RESTART -> {
                val t = target as CartAnimatedFragment
                val a = argument as ViewAnimation
                t.animatedView.startAnimation(a)
            }

            // Scrolls the customisation view model to the tab with the argument's tabId and tags
            // the source as "tab". A detached fragment or a null argument ends the branch, and a
            // null view model turns the call into a no-op through ?.
            KIND_CUSTOMIZATION_TAB_SCROLL -> {
                run {
                    val t = target as MenuCustomizationFragment
                    if (!t.isAdded) return@run
                    val a = argument as MenuCustomisationTabRvData? ?: return@run
                    val sectionId = a.tabId
                    t.getCustomisationViewModel()?.scrollToTab(sectionId, "tab")
                }
            }

            // Opens the add-on recommendation sheet on the fragment's child fragment manager under
            // a fixed tag, so the sheet belongs to that fragment. It does not open if the fragment
            // is detached or the activity is missing, finishing or destroyed.
            KIND_ADDON_RECOMMENDATION_SHOW -> {
                run {
                    val t = target as MenuTabFragment
                    val a = argument as OpenAddOnRecommendationModel
                    if (!t.isAdded) return@run
                    val activity = t.activity ?: return@run
                    if (activity.isFinishing) return@run
                    if (activity.isDestroyed) return@run
                    val sheet = AddOnRecommendationFragment.newInstance(a)
                    sheet.show(t.childFragmentManager, "AddOnRecommendationFragment")
                }
            }

            // Caps a sheet at 60 percent of screen height. With a 2000 px screen, peekMax is 1200:
            // a 1500 px view gets a peek height and view height of 1200, while a 1000 px view is
            // left alone. Only the target is used here.
            KIND_PREFERENCES_NARROW_PEEK -> {
                val a = target as View
                val height = a.height
                val peekMax = (com.zomato.ui.android.utils.ViewUtils.getScreenHeight() * 0.6f).toInt()
                if (height > peekMax) {
                    // The peek height is set on the parent, which holds the behavior, before the
                    // view itself is resized to the same cap.
                    DispatchingCallback.setPeekHeight(a.parent as View, "from(...)", peekMax, false)
                    com.zomato.ui.android.utils.ViewUtils.setViewHeight(a, peekMax)
                }
            }

            KIND_AUTOSUGGESTION_V14_SHOW -> {
                val t = target as AutoSuggestionV14Fragment
                val a = argument as SearchBlankStateAPIResponse
                t.renderBlankState(a)
            }

            // Merges newly loaded search items into the adapter. When a tab rail allows it, only
            // the part below that rail is replaced; otherwise the whole list is set.
            KIND_SEARCH_TABS_SPLIT -> {
                run {
                    val t = target as SearchV14Fragment
                    val a = argument as List<UniversalRvData>
                    val f: Fragment? = if (t.isAdded) t else null
                    val fragment = f ?: return@run
                    val activity = fragment.activity ?: return@run
                    if (activity.isFinishing || activity.isDestroyed) {
                        return@run
                    }
                    // In the new list, finds the tab whose tabId, as a string, equals the view
                    // model's tabLayoutId. The result is -1 when no tab matches.
                    val tabId = a.indexOfFirst {
                        it is BaseTabSnippet && it.tabId?.toString() == t.getSearchViewModel().tabLayoutId
                    }
                    val data = ListUtils2.getItemSafely(tabId, a) as? BaseTabSnippet
                    // Then finds that same tab in the current adapter, but only if its config sets
                    // reloadDataBelowTabRail. takeIf turns -1 into null, which sends control to
                    // the fallback branch.
                    val tabRailPosition = t.getSearchAdapter().items.indexOfFirst {
                        it is BaseTabSnippet && it.tabId == data?.tabId &&
                            it.tabConfig?.reloadDataBelowTabRail == true
                    }.takeIf { it in 0 until t.getSearchAdapter().itemCount }
                    if (tabRailPosition != null) {
                        // Example: the adapter holds [h, tab7, x, y] with tab7 set to reload, and
                        // the new list is [s, tab7, p, q]. That gives tabId 1 and a rail position
                        // of 1, so x and y are removed and p and q are appended after the rail,
                        // leaving [h, tab7, p, q].
                        val start = tabRailPosition + 1
                        val items = t.getSearchAdapter().items
                        items.removeAll(items.subList(start, t.getSearchAdapter().itemCount).toList())
                        items.addAll(a.subList(tabId + 1, a.size))
                        t.getSearchAdapter().notifyItemRangeChanged(start, t.getSearchAdapter().itemCount)
                    } else {
                        // Fallback: uses the position returned by findLastInteractedTabPosotion,
                        // again only if the tab there has reloadDataBelowTabRail set to true. A
                        // false or null value gives null.
                        val lastInteractedTabPos = t.getSearchViewModel()
                            .findLastInteractedTabPosotion(t.getSearchAdapter().items)
                        val reloadBelowRailPos =
                            ListUtils2.getItemSafely(lastInteractedTabPos, t.getSearchAdapter().items)?.let {
                                (it as? BaseTabSnippet)?.tabConfig?.reloadDataBelowTabRail
                                    ?.takeIf { reloads -> reloads }
                                    ?.let { lastInteractedTabPos }
                            }
                        if (reloadBelowRailPos != null) {
                            val start = reloadBelowRailPos + 1
                            val items = t.getSearchAdapter().items
                            items.removeAll(items.subList(start, t.getSearchAdapter().itemCount).toList())
                            // Here the whole new list is appended after that rail, except that a
                            // leading SnippetConfigSeparatorType is dropped.
                            items.addAll(
                                a.subList(
                                    (if (a.firstOrNull() is SnippetConfigSeparatorType) 1 else 0),
                                    a.size,
                                ),
                            )
                            t.getSearchAdapter().notifyItemRangeChanged(start, t.getSearchAdapter().itemCount)
                        } else {
                            // If neither position has a reloading rail, the adapter's data is
                            // replaced entirely.
                            t.getSearchAdapter().setData(a)
                        }
                    }
                }
            }

            // Sizes the filter sheet to the fragment's peek height, then removes the bottom
            // margins of the list and the range bar container.
            KIND_FILTER_PEEK -> {
                val t = target as FilterV14Fragment
                val a = argument as View?
                val peekHeight = t.getPeekHeight()
                if (a != null) {
                    // The peek height is set on the parent only when a view was passed.
                    DispatchingCallback.setPeekHeight(a.parent as View, "from(...)", peekHeight, false)
                }
                com.zomato.ui.android.utils.ViewUtils.setViewHeight(a, peekHeight)
                t.recyclerView?.let {
                    UiViewUtils.setBottomMargin(it, 0)
                }
                t.rangeBarContainer?.let {
                    UiViewUtils.setBottomMargin(it, 0)
                }
            }

            // Builds the price range slider only when there are more than two filter items. With
            // two or fewer, or with a null list (which counts as 0), the container is hidden.
            KIND_FILTER_PRICE_SLIDER_SHOW -> {
                run {
                    val t = target as FilterV14Fragment
                    val a = argument as FilterObject.FilterContainer
                    val filterItems = a.filterItemList
                    val itemsSize = filterItems?.size ?: 0
                    if (itemsSize > 2) {
                        // Styles the bar first, then sets one tick per item, so the ticks run from
                        // 1 to itemsSize.
                        t.rangeBar?.apply {
                            reset()
                            isRangeEnabled = true
                            invalidate()
                            setDrawTicks(true)
                            setLineThickness(
                                ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_micro),
                            )
                            setThumbSize(
                                ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_alone),
                            )
                            setShowLabels(true)
                            setThumbColor(ResourceUtils.getColorFromAttr(R.attr.themeColor400))
                            setDisabledLineColor(
                                ResourceUtils.getColor(R.color.sushi_grey_100),
                            )
                            setTypeFace(t.typeface)
                            setTickCount(itemsSize)
                            val mPitstopLabels = HashMap<Int, String>()
                            val rangeColorList = HashMap<Int, Int>()
                            var index = 1
                            var start = Int.MIN_VALUE
                            var end = Int.MIN_VALUE
                            // Ticks are 1-based: list item k-1 maps to tick k. start takes the
                            // first applied tick, and end takes the last applied tick after it.
                            // For example, five items applied at 2, 3 and 4 give start 2 and end
                            // 4.
                            while (index <= itemsSize) {
                                val item = filterItems?.get(index - 1)
                                if (item != null && item.isApplied) {
                                    if (start == Int.MIN_VALUE) {
                                        start = index
                                    } else {
                                        end = index
                                    }
                                }
                                // Missing text becomes an empty label. Each tick gets a colour
                                // resolved from the item's active colour type and tint, using an
                                // empty type and a tint of 0 when they are absent.
                                mPitstopLabels[index] = item?.textData?.text ?: ""
                                rangeColorList[index] = ColorResolver(t.requireContext()).apply {
                                    color = item?.activeColorData?.type ?: ""
                                    tint = item?.activeColorData?.tint?.toInt() ?: 0
                                }.resolve()
                                index++
                            }
                            // Falls back to the full range when no valid applied range is found
                            if (start == Int.MIN_VALUE || end == Int.MIN_VALUE || start >= end) {
                                // For example, a single applied item at 3 leaves end at MIN_VALUE,
                                // so with five items the range becomes 1 to 5.
                                start = 1
                                end = itemsSize
                            }
                            // A positive value already stored on the fragment is kept, so a range
                            // chosen earlier survives this rebuild. Only a value of 0 or below is
                            // replaced with the computed start or end.
                            t.rangeStart = t.rangeStart.takeIf { it > 0 } ?: start
                            t.rangeEnd = t.rangeEnd.takeIf { it > 0 } ?: end
                            setMinRestrictedValue(2)
                            setPitstopLabels(mPitstopLabels)
                            setRangeColor(rangeColorList)
                            setRangeIndices(t.rangeStart, t.rangeEnd)
                            t.rangeValueText?.text =
                                FilterV14Fragment.getRangeText(filterItems, t.rangeEnd, itemsSize)
                            setRangeListener(FilterRangeListener(t, filterItems))
                        }
                        t.rangeTitle?.text = a.textData?.text ?: ""
                        // The value text is set again from the bar's realEndValue minus one, which
                        // overwrites the text computed from rangeEnd inside apply.
                        t.rangeBar?.let {
                            t.rangeValueText?.text = FilterV14Fragment.getRangeText(
                                filterItems,
                                it.realEndValue - 1,
                                itemsSize,
                            )
                        }
                        t.rangeBarContainer?.visibility = View.VISIBLE
                    } else {
                        t.rangeBarContainer?.visibility = View.GONE
                    }
                }
            }

            KIND_SMART_MENU_SNIPPET_IMPRESSION_DONE -> {
                val t = target as SmartMenuFragment
                val a = argument as String?
                t.pendingIds.remove(a)
            }

            // Sizes the clear-cart sheet to the header plus the button row; measured heights of
            // 300 and 120 give a peek height and view height of 420. It reads measuredHeight, so
            // both layouts must already have been measured, or they add 0.
            KIND_CLEAR_CART_MEASURE -> {
                run {
                    val t = target as View
                    val a = argument as ClearCartBottomSheet
                    // Raises the root layout by pico spacing before the sheet is resized. A
                    // missing root is skipped.
                    t.findViewById<ConstraintLayout>(R.id.root)?.setElevation(
                        ResourceUtils.getDimension(R.dimen.sushi_spacing_pico),
                    )
                    val h = a.headerLayout.measuredHeight + a.buttonLayout.measuredHeight
                    DispatchingCallback.setPeekHeight(t.parent as View, "from(...)", h, false)
                    com.zomato.ui.android.utils.ViewUtils.setViewHeight(t, h)
                }
            }

            // Fades the awards content back in. It removes the content's touch listener, sets the
            // overlay alpha from the argument (0 when null), and stores the fade animator on the
            // fragment before starting it.
            KIND_AWARDS_FADE_IN -> {
                run {
                    val t = target as ZomatoAwardsFragment
                    val a = argument as Float?
                    val f: Fragment? = if (t.isAdded) t else null
                    val fragment = f ?: return@run
                    val activity = fragment.activity ?: return@run
                    if (activity.isFinishing || activity.isDestroyed) {
                        return@run
                    }
                    t.contentContainer?.setOnTouchListener(null)
                    t.backgroundOverlay?.alpha = a ?: 0f
                    t.fadeAnimator = t.contentContainer?.let {
                        AnimatorUtil.getFadeAnimator(it, fadeIn = true)
                    }
                    t.fadeAnimator?.start()
                    // The bottom container is shown when either the bottom-button LiveData or the
                    // FAB LiveData holds a value, and hidden otherwise.
                    t.bottomContainer?.visibility =
                        if (t.getAwardsViewModel().bottomButtonLD.value != null ||
                            t.getAwardsViewModel().awardsFabDataLD.value != null
                        ) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    t.isOverlayShown = false
                }
            }

            KIND_CVV_ACTION_FLAG -> {
                CardCvvTextView.a(target as TextView, argument as String)
            }

            // Uses the frame's current height as the peek height. The sheet container is looked up
            // in the dialog by the material design_bottom_sheet id, and a missing dialog or
            // container ends the branch.
            KIND_FILTERS_PEEK -> {
                run {
                    val t = target as FiltersBottomSheet
                    val a = argument as FrameLayout
                    val peekHeight = a.height
                    val bs = t.dialog?.findViewById<FrameLayout>(
                        R.id.design_bottom_sheet,
                    ) ?: return@run
                    BottomSheetBehavior.from(bs).setPeekHeight(peekHeight, false)
                }
            }

            // Sends a RequestFocus payload to each FormFieldDataType2 row that has an input field
            // whose id equals the config's inputFieldId. The ids are compared case-sensitively. If
            // several rows match, each one is rebound partially.
            KIND_GENERIC_FORM_REQUEST_FOCUS -> {
                run {
                    val t = target as GenericFormBottomSheet
                    val a = argument as GenericFormBottomSheetData.ConsumeFocusConfig
                    val fragment = if (t.isAdded) t else null
                    val f = fragment ?: return@run
                    val activity = f.activity ?: return@run
                    if (activity.isFinishing || activity.isDestroyed) {
                        return@run
                    }
                    t.adapter?.items?.let {
                        for ((index, item) in it.withIndex()) {
                            if (item is FormFieldDataType2) {
                                val focusField =
                                    item.inputFields?.find { inputField ->
                                        inputField.id.equals(a.inputFieldId, false)
                                    }
                                if (focusField != null) {
                                    t.adapter?.notifyItemChanged(
                                        index,
                                        FormFieldPayloadRenderer.Payload.RequestFocus(a.inputFieldId),
                                    )
                                }
                            }
                        }
                    }
                }
            }

            // Makes the list visible, and replaces its data only when its adapter is a
            // UniversalAdapter. With any other adapter the view becomes visible but its content is
            // unchanged.
            KIND_TABS_ANIMATED_INTERIM -> {
                run {
                    val t = target as RecyclerView
                    val a = argument as List<UniversalRvData>
                    t.visibility = View.VISIBLE
                    val adapter = t.adapter
                    val shimmerAdapter = adapter as? UniversalAdapter
                    shimmerAdapter?.setData(a)
                }
            }

            // The target is the blocker and the argument is the view model. The blocker's type
            // chooses which view-model event or call receives it. Any other type does nothing.
            KIND_BLOCKER_PROCESS -> {
                val t = target as BlockerData
                val a = argument as CrystalFragmentV3VMImpl
                when (t.type) {
                    BlockerType.ALERT ->
                        a.alertEvent.value =
                            CommonEventData(t.alert)

                    BlockerType.APP_RATING -> a.appRatingEvent.value = true
                    BlockerType.CLICK_ACTION -> a.handleClickAction(t.clickAction)

                    // The share-order tour tooltip is emitted at most once per stored preference.
                    // It requires the flag to still be false and tooltips not to be suppressed;
                    // the flag is written right after, so later blockers of this type skip it.
                    BlockerType.TOOLTIP -> {
                        if (!BasePreferencesManager.getBoolean(
                                "key_share_order_tour",
                                false,
                            ) && !a.isTooltipSuppressed
                        ) {
                            a.tooltipEvent.value =
                                CommonEventData(t.tooltip)
                            BasePreferencesManager.putBoolean("key_share_order_tour", true)
                            a.isTooltipShown = true
                        }
                    }

                    BlockerType.NOTIFICATION_PERMISSION -> a.notificationPermissionEvent.value = true
                    else -> {}
                }
            }

            // Fits the Crystal bottom sheet below the header and sets the header's margin, but
            // only while the fragment is attached and its activity is alive.
            KIND_MAST_HEAD_ANIM -> {
                run {
                    val t = target as CrystalFragmentV3
                    val a = argument as DeliveryBgData?
                    val f: Fragment? = if (t.isAdded) t else null
                    val fragment = f ?: return@run
                    val activity = fragment.activity ?: return@run
                    if (activity.isFinishing || activity.isDestroyed) {
                        return@run
                    }
                    val headerHeight = t.getHeaderHeight()
                    // Worked numbers: a 2000 px screen, a 400 px header and a topInset of 50 give
                    // y = 350 and leave 1650 below it. With a 150 px bottom layout, the sheet's
                    // maxHeight is 1500. A null context or bottom layout counts as 0.
                    val y = headerHeight - (t.topInset ?: 0)
                    val rangeBarTopPadding = AtomicViewUtils.getScreenHeight() - y
                    val bottomLayoutHeight = t.context?.let {
                        t.bottomLayout?.let { it1 -> AtomicViewUtils.measureViewHeight(it, it1, 0) }
                    } ?: 0
                    t.bottomSheetBehavior?.maxHeight = rangeBarTopPadding - bottomLayoutHeight
                    val progress =
                        t.viewModel?.getHeaderOffset(headerHeight, t.topInset ?: 0)
                    if (progress != null) {
                        (t.headerView as? CrystalHeaderView)?.setTopMargin(progress)
                    }
                    // The masthead carousel setup runs only while initialHeaderOffset is null.
                    // Assigning it here (the header offset plus the header height, or 0) makes
                    // later runs skip this block.
                    if (t.viewModel?.isMastHeadCarouselEnabled() == true && t.initialHeaderOffset == null) {
                        t.initialHeaderOffset = progress?.let { it + headerHeight } ?: 0
                        t.viewModel?.getMastHeadCarouselData()?.value?.second?.let { config ->
                            if (t.initialHeaderOffset != null && t.viewModel?.isMastHeadCarouselEnabled() != false) {
                                val sushiSpacingEx =
                                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                                val topHypeSpace = AtomicViewUtils.dpToPx(148)
                                val launchpadGrosFooter = t.mastHeadView?.height ?: 0
                                val collapsedCrystal =
                                    ResourceUtils.getDimensionPixelOffset(R.dimen.crystal_collapsed_margin)
                                // The collapsed height is: collapsed margin + masthead height +
                                // 148 dp - initial offset + extra spacing. size_7 is then added on
                                // top to give the scroll end.
                                val collapsingLayoutMinHeight =
                                    collapsedCrystal + launchpadGrosFooter +
                                        topHypeSpace -
                                        (t.initialHeaderOffset ?: 0) + sushiSpacingEx
                                val crystalScrollViewEnd =
                                    ResourceUtils.getDimensionPixelOffset(R.dimen.size_7) +
                                        collapsingLayoutMinHeight
                                t.viewModel?.setCollapsedHeight(crystalScrollViewEnd)
                                t.scrollView?.isNestedScrollingEnabled = true
                                (t.headerView as? CrystalHeaderView)?.apply {
                                    headerData?.isCollapsable = true
                                    collapseIndicator?.visibility =
                                        if (headerData?.isCollapsable == true) {
                                            View.VISIBLE
                                        } else {
                                            View.GONE
                                        }
                                }
                                // The trigger delay is multiplied by 1000 before being posted on
                                // the fragment's animation handler, so a delay of 2 waits 2000 ms.
                                config.animationTriggerDelay?.let { delay ->
                                    t.animationHandler.postDelayed(
                                        CrystalFragmentV3Runnable(t, 1),
                                        (delay.toInt() * 1000).toLong(),
                                    )
                                }
                            }
                        }
                    }
                    // Runs on every attached pass, whether or not the carousel is enabled, with y
                    // and the nullable background data.
                    t.viewModel?.updateDeliveryBackground(y, a, t.topInset)
                }
            }

            KIND_HEADER_REFRESH -> {
                val t = target as CrystalFragmentV2
                val a = argument as HeaderData
                t.setHeaderData(a)
            }

            // Shows a tooltip with the title from the argument and a fixed grey-on-black icon. It
            // needs the fragment to be attached, a live activity, and a non-null headerContainer.
            KIND_TOOLTIP_SHOW -> {
                run {
                    val t = target as CrystalFragmentV2
                    val a = argument as TooltipData?
                    val f: Fragment? = if (t.isAdded) t else null
                    val fragment = f ?: return@run
                    val activity = fragment.activity ?: return@run
                    if (activity.isFinishing || activity.isDestroyed) {
                        return@run
                    }
                    if (t.headerContainer == null) return@run
                    val title = a?.title
                    val iconColor = ColorData("grey", "600")
                    val iconBgColor = ColorData("black", "500")
                    val borderColor =
                        Border(
                            colors = arrayListOf(
                                ColorData("black", "500"),
                            ),
                        )
                    val iconData =
                        IconData(
                            code = "e93d",
                            color = iconColor,
                            border = borderColor,
                            bgColor = iconBgColor,
                        )
                    val t2 = TooltipActionData(
                        text = title,
                        bgColor = null,
                        iconLeft = iconData,
                    )
                    // The activity is passed in a WeakReference, and the view lifecycle owner is
                    // passed together with a callback that wraps the fragment.
                    CrystalTooltipHelper.showTooltip(
                        t2,
                        t.rootLayout!!,
                        WeakReference(activity),
                        t.viewLifecycleOwner,
                        CrystalFragmentV2Callback(t),
                    )
                }
            }

            // Runs the argument only while the activity exists and is neither finishing nor
            // destroyed. It then clears the map's camera-idle listener, so later idle events no
            // longer reach any listener that was set. A null googleMap skips the clearing.
            KIND_ONMAP_LOAD -> {
                run {
                    val t = target as CrystalMapFragment
                    val a = argument as Runnable
                    val activity = t.activity
                    if (activity == null || activity.isFinishing || activity.isDestroyed) {
                        return@run
                    }
                    a.run()
                    t.googleMap?.setOnCameraIdleListener(null)
                }
            }

            // Delegates to applyPeekHeight, which reads the same target and argument.
            KIND_BOTTOMSHEET_PEEK -> applyPeekHeight()

            KIND_MOVE_VIEW -> {
                run {
                    val t = target as ViewGroup
                    val a = argument as ViewGroup
                    t.removeView(a)
                }
            }

            else -> {
                // Every kind without its own branch arrives here, including KIND_TRIVIA_SET_VIEW
                // (29) and any unknown value. It is handled as a trivia text-switcher binding, so
                // a mismatched kind fails at these casts.
                run {
                    val t = target as TriviaViewAnimator
                    val a = argument as TextSwitcher
                    TriviaViewAnimator.bindTextSwitcher(t, a)
                }
            }
        }
    }

    /**
     * Applies the same sizing as KIND_FILTER_PEEK, but to the dining filter fragment. The peek
     * height goes on the argument view's parent when that view is non-null. The view takes that
     * height through the legacy ViewUtils, and the list and range bar containers lose their bottom
     * margins.
     */
    private fun applyPeekHeight() {
        val t = target as DiningFilterFragment
        val height = t.getPeekHeight()
        val view = argument as View?
        if (view != null) {
            DispatchingCallback.setPeekHeight(view.parent as View, "from(...)", height, false)
        }
        ViewUtils.setHeight(view, height)
        t.recyclerView?.let { UiViewUtils.setBottomMargin(it, 0) }
        t.rangeBarContainer?.let { UiViewUtils.setBottomMargin(it, 0) }
    }

    /**
     * The kinds run from 0 to 29 with no gaps or repeats. A caller must pair each kind with the
     * target and argument types that its branch casts to.
     */
    companion object {
        const val KIND_ROLLOUT_UPDATE = 0

        const val KIND_REMOVE_ITEM = 1

        const val KIND_DPS_TOOLTIP = 2

        const val KIND_DPS_OPEN_TRACK_ORDER = 3

        const val KIND_MOQ_OPEN = 4

        const val KIND_CLEAR_CART_TIMER = 5

        const val KIND_OOS_SHOW = 6

        const val KIND_ANIMATED_CART_RESTART = 7

        const val KIND_CUSTOMIZATION_TAB_SCROLL = 8

        const val KIND_ADDON_RECOMMENDATION_SHOW = 9

        const val KIND_PREFERENCES_NARROW_PEEK = 10

        const val KIND_AUTOSUGGESTION_V14_SHOW = 11

        const val KIND_SEARCH_TABS_SPLIT = 12

        const val KIND_FILTER_PEEK = 13

        const val KIND_FILTER_PRICE_SLIDER_SHOW = 14

        const val KIND_SMART_MENU_SNIPPET_IMPRESSION_DONE = 15

        const val KIND_CLEAR_CART_MEASURE = 16

        const val KIND_AWARDS_FADE_IN = 17

        const val KIND_CVV_ACTION_FLAG = 18

        const val KIND_FILTERS_PEEK = 19

        const val KIND_GENERIC_FORM_REQUEST_FOCUS = 20

        const val KIND_TABS_ANIMATED_INTERIM = 21

        const val KIND_BLOCKER_PROCESS = 22

        const val KIND_MAST_HEAD_ANIM = 23

        const val KIND_HEADER_REFRESH = 24

        const val KIND_TOOLTIP_SHOW = 25

        const val KIND_ONMAP_LOAD = 26

        const val KIND_BOTTOMSHEET_PEEK = 27

        const val KIND_MOVE_VIEW = 28

        const val KIND_TRIVIA_SET_VIEW = 29
    }
}
