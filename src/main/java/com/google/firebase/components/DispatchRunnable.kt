/*
 * Runs one of many unrelated UI, event and library tasks, chosen by an integer kind given at
 * construction along with two untyped arguments, so one Runnable class can stand in for many small
 * posted tasks. On each run, the matching branch casts target and extra to the types it needs,
 * acts on state those objects own, and returns. The runnable never changes its own fields. Several
 * fragment branches first require the fragment to be added and its activity to be neither
 * finishing nor destroyed, and otherwise do nothing. Layout branches read view heights when they
 * run, so their results depend on layout having already happened.
 */
package com.google.firebase.components

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.view.View
import android.widget.TextView
import androidx.camera.core.ImageCapture
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.google.android.gms.common.api.internal.DispatchingClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.concurrent.h_2
import com.google.firebase.events.Event
import com.google.firebase.events.EventHandler
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.util.Timer
import com.google.firebase.perf.v1.ApplicationProcessState
import com.library.zomato.ordering.data.OpenAddOnRecommendationModel
import com.library.zomato.ordering.home.ContainerScrollHelper
import com.library.zomato.ordering.home.HomeSpacingConfigV2
import com.library.zomato.ordering.home.bounceback.BounceBackManagerImpl
import com.library.zomato.ordering.menucart.helpers.SubcategoryRailHelper
import com.library.zomato.ordering.menucart.rv.data.MenuSubcategoryRailItemData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartActionListener
import com.library.zomato.ordering.menucart.viewmodels.MenuFragmentViewModelImpl
import com.library.zomato.ordering.menucart.views.AddOnRecommendationFragment
import com.library.zomato.ordering.menucart.views.AlphaUpdateListener
import com.library.zomato.ordering.menucart.views.AnimationEndListener
import com.library.zomato.ordering.menucart.views.MenuSearchFragment
import com.library.zomato.ordering.menucart.views.OffsetUpdateListener
import com.library.zomato.ordering.nitro.cart.recyclerview.SpecialInstructionsBottomSheetV2
import com.library.zomato.ordering.searchv14.filterv14.FilterV14Fragment
import com.library.zomato.ordering.searchv14.filterv14.RangeChangeListener
import com.library.zomato.ordering.searchv14.filterv14.ViewClickListener
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.library.zomato.ordering.views.InputTextBottomSheet
import com.pinelabs.pineperks.screens.activities.SelfieValidationView
import com.pinelabs.pineperks.screens.components.CardExpiryDateTextView
import com.zomato.android.zcommons.baseinterface.BaseActivity
import com.zomato.android.zcommons.data.PageCustomData
import com.zomato.android.zcommons.data.page.SearchPageThemeSwitchUpdateData
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.fullPageAnimationActivity.FullPageAnimationActivity
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.zStories.ZStoryFragmentType4
import com.zomato.cartkit.basecart.BaseCartFragment
import com.zomato.cartkit.genericcartV2.GenericCartFragment
import com.zomato.commons.common.CommonEventData
import com.zomato.commons.events.BusEvent
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ListHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.crystal.data.CrystalOffersData
import com.zomato.crystal.data.TooltipData
import com.zomato.crystal.util.CrystalTooltipUtil
import com.zomato.crystal.v3.views.CrystalFragmentV3
import com.zomato.crystal.v3.views.CrystalTopFragmentV3
import com.zomato.crystal.v3.views.TooltipCallback
import com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl
import com.zomato.dining.search.filters.DiningFilterFragment
import com.zomato.dining.search.filters.FilterRangeListener
import com.zomato.gamification.handcricket.gameplay.HCGamePlayFragment
import com.zomato.gamification.handcricket.lobby.HCLobbyFragment
import com.zomato.library.locations.address.activity.AddressFormActivity
import com.zomato.library.locations.address.viewmodel.AddressFormState
import com.zomato.library.locations.fragment.LocationCorrectionPromptFragment
import com.zomato.library.locations.fragment.UpdateLocationPromptFragment
import com.zomato.sushilib.utils.color.ColorPaletteHelper
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.zomato.ui.atomiclib.data.interfaces.IdProvider
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.molecules.ShimmerView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.ListUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.lib.data.action.AddBounceBackSnippetActionData
import com.zomato.ui.lib.data.action.BlockerData
import com.zomato.ui.lib.data.action.BlockerType
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.OfferSnippetHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.UiViewUtils
import com.zomato.zdatakit.utils.Utils
import java.lang.ref.WeakReference
import java.util.concurrent.Callable
import kotlin.jvm.internal.Ref

/**
 * Runnable whose branch is picked by kind. Each value of kind fixes the runtime types expected of target and
 * extra, and a mismatched pairing only fails with ClassCastException when run executes. Any kind without
 * its own branch, 17 excepted, falls to the last branch, which expects an
 * UpdateLocationPromptFragment and a View.
 */
class DispatchRunnable(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val extra: Any?) : Runnable {
    /**
     * Every cast and side effect happens here, when the runnable executes, not when it is built. A
     * bare return inside a let block leaves run itself, because let is inline, so nothing after it
     * in that branch executes.
     */
    override fun run() {
        when (kind) {
            // The entry's key is the handler and receives the event. The entry's value is never
            // read. Both casts are unchecked generic casts, so a handler for a different event
            // type only fails inside handle.
            0 -> (target as Map.Entry<EventHandler<Any>, *>).key.handle(extra as Event<Any>)
            1 -> {
                // The Callable executes synchronously on the thread running this runnable. Its
                // outcome is then routed through the object reached via the extra argument.
                val callable = target as Callable<*>
                val completer = extra as h_2.a
                try {
                    // On success, the call's value is passed on to j. The catch below means any
                    // Exception, but not an Error, is passed to k instead, so exactly one of the
                    // two is invoked per run.
                    val result = callable.call()
                    completer.`this$0`.j(result)
                } catch (e: Exception) {
                    completer.`this$0`.k(e)
                }
            }
            // The builder is turned into a value with w and handed, together with the
            // FOREGROUND_BACKGROUND process state, to c on the trace's b field.
            2 -> (target as AppStartTrace).b.c(
                (extra as com.google.firebase.perf.v1.j_2.Builder).w(),
                ApplicationProcessState.FOREGROUND_BACKGROUND
            )
            3 -> {
                val collector = target as com.google.firebase.perf.session.gauges.a_2
                // f is given the Timer. Only a non-null result is appended to the collector's a
                // list, so a null result leaves the list unchanged.
                collector.f(extra as Timer)?.let { r ->
                    collector.a.add(r)
                }
            }
            4 -> {
                // Same pattern as kind 3, but for the other collector type, whose results go into
                // its b list.
                val collector = target as com.google.firebase.perf.session.gauges.c_2
                collector.f(extra as Timer)?.let { r ->
                    collector.b.add(r)
                }
            }
            5 -> {
                // target carries the rail to add, and extra is the manager that owns the home list
                // and its adapter. Nothing happens unless the action names an anchor snippet ID.
                val data = target as AddBounceBackSnippetActionData
                val impl = extra as BounceBackManagerImpl
                val bounceBackData = impl.bounceBackData
                val adapter = impl.recyclerView?.adapter as? UniversalAdapter
                val recyclerView = impl.recyclerView
                // Looks up the rail bookkeeping for this action. The map from it records which IDs
                // were added under each anchor. A null map is still passed on below.
                val data3 = ContainerScrollHelper.getBounceBackRailData(bounceBackData, data)
                val bounceBackRailMap = data3?.bounceBackRailMap
                val anchorSnippetId = data.anchorSnippetID
                if (anchorSnippetId != null) {
                    // The anchor's current adapter position is searched in the live item list. A
                    // null adapter gives a null list to search.
                    val anchorPosition = ContainerScrollHelper.getSnippetPosition(anchorSnippetId, adapter?.items)
                    // The rail goes directly below the anchor. For example, an anchor at position
                    // 4 gives insertPosition 5. A null, -1 or Int.MIN_VALUE position becomes -1,
                    // which means no insertion.
                    val insertPosition =
                        if (anchorPosition != null && anchorPosition != -1 && anchorPosition != Int.MIN_VALUE) {
                            anchorPosition + 1
                        } else {
                            -1
                        }
                    // The incoming items are curated first. Every curated item's ID, or null for
                    // items without IdProvider, is recorded against the anchor, even if the
                    // insertion later does not happen.
                    val curatedItems = SearchResultCurator.curateItems(data.items)
                    for (item in curatedItems) {
                        ContainerScrollHelper.addToBounceBackRail(
                            data.anchorSnippetID,
                            (item as? IdProvider)?.id,
                            bounceBackRailMap
                        )
                    }
                    // A new list is built so that an optional spacer can be appended after the
                    // curated items without changing the action's own item list.
                    val itemsToAdd = ArrayList<UniversalRvData>()
                    itemsToAdd.addAll(curatedItems)
                    // Reads the item currently sitting at the insert position, which is the
                    // snippet that will end up just after the rail.
                    val nextItem = adapter?.getItemAt(insertPosition)
                    val bgColorProvider = nextItem as? BgColorProvider
                    if (bgColorProvider?.bgColor != null) {
                        // Separate the rail from a following snippet that draws its own background
                        if (!HomeSpacingConfigV2.hasSpacingConfig(bgColorProvider)) {
                            // The spacer always uses the same fixed ID and is recorded in the rail
                            // map like the other items.
                            val emptySnippet = EmptySnippetData()
                            emptySnippet.id = "bounce_back_rail_empty_snippet"
                            itemsToAdd.add(emptySnippet)
                            ContainerScrollHelper.addToBounceBackRail(
                                data.anchorSnippetID,
                                "bounce_back_rail_empty_snippet",
                                bounceBackRailMap
                            )
                        }
                    }
                    // The items are inserted, and the action marked consumed, only when a valid
                    // position was found. Otherwise actionConsumed stays untouched.
                    if (insertPosition != -1) {
                        adapter?.insertItems(insertPosition, itemsToAdd)
                        data.actionConsumed = true
                    }
                    // Decorations are refreshed whenever an anchor ID exists, even when nothing
                    // was inserted.
                    recyclerView?.invalidateItemDecorations()
                }
            }
            6 -> {
                val railHelper = target as SubcategoryRailHelper
                // index counts every adapter item, including ones that are not rail items, so it
                // always equals the adapter position used for notifyItemChanged.
                var index = 0
                for (data in railHelper.railAdapter.items) {
                    if (data is MenuSubcategoryRailItemData) {
                        val categoryId = data.zMenuCategory.id
                        val isSelected = data.isSelected
                        // extra is the category ID to select. A null ID matches only items whose
                        // category ID is also null.
                        val requiredId = extra as String?
                        if (categoryId == requiredId && !isSelected) {
                            // Select the item matching the requested category
                            data.isSelected = true
                            // The Payload carries the new selected state, so the adapter can bind
                            // a partial update instead of rebinding the whole item.
                            railHelper.railAdapter.notifyItemChanged(index, MenuSubcategoryRailItemData.Payload(true))
                            // onItemSelected runs only for items that change from unselected to
                            // selected. An item that already matches and is already selected
                            // triggers nothing. With duplicate matching IDs, each newly selected
                            // match triggers its own call.
                            railHelper.onItemSelected(index, true)
                        } else if (categoryId != requiredId && isSelected) {
                            // Deselect an item that no longer matches
                            data.isSelected = false
                            railHelper.railAdapter.notifyItemChanged(index, MenuSubcategoryRailItemData.Payload(false))
                        }
                    }
                    index++
                }
            }

            // The action item is handed to the menu view model as is, with no checks.
            7 -> (target as MenuFragmentViewModelImpl).handleActionItem(extra as ActionItemData)

            8 -> {
                // Fades and slides the view in from above. extra is the callback to run when the
                // fade finishes.
                val view = target as View
                view.alpha = 0.0f
                view.visibility = View.VISIBLE
                // The measured height is used first, then a positive layout height. If neither is
                // positive, for example an unmeasured view with WRAP_CONTENT, the height is 0 and
                // only the fade is visible.
                val height = view.height.takeIf { it > 0 }
                    ?: view.layoutParams.height.takeIf { it > 0 }
                    ?: 0
                // The offset animates from minus the height to 0. For a 120 px view, it runs from
                // -120 to 0 over the same 300 ms as the alpha fade.
                val offsetAnimator = ValueAnimator.ofInt(-height, 0)
                val alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f)
                offsetAnimator.duration = 300L
                alphaAnimator.duration = 300L
                offsetAnimator.addUpdateListener(OffsetUpdateListener(view, 0))
                alphaAnimator.addUpdateListener(AlphaUpdateListener(view, 0))
                // The end callback is attached only to the alpha animator. Because both animators
                // share the same duration, the callback fires at about the same time the slide
                // ends.
                alphaAnimator.addListener(AnimationEndListener(extra as () -> Unit))
                offsetAnimator.start()
                alphaAnimator.start()
            }

            9 -> {
                val target1 = target as MenuSearchFragment
                val payload1: OpenAddOnRecommendationModel = extra as OpenAddOnRecommendationModel
                (if (target1.isAdded) target1 else null)?.let {
                    val activity = it.activity
                    // The sheet is shown only while the fragment is added and its host activity is
                    // alive. Otherwise the return leaves run with nothing shown.
                    if (activity == null || activity.isFinishing || activity.isDestroyed) {
                        return
                    }
                    // The sheet is attached to the search fragment's child fragment manager under
                    // a fixed tag, so it is tied to that fragment's lifecycle.
                    AddOnRecommendationFragment.newInstance(payload1).show(
                        it.childFragmentManager,
                        "AddOnRecommendationFragment"
                    )
                }
            }

            10 -> {
                val target1 = target as SpecialInstructionsBottomSheetV2
                val payload = extra as View
                // The same dialog height is applied to the inner content container, the bottom
                // sheet, and the passed view, keeping all three the same size.
                val dialogHeight = target1.dialogHeight
                UiViewUtils.updateHeight(target1.contentContainerLayout, dialogHeight)
                SpecialInstructionsBottomSheetV2.updateBottomSheetHeight(payload, dialogHeight)
                ViewUtils.setViewHeight(payload, dialogHeight)
            }

            11 -> {
                // Builds a two-thumb range bar from a filter container. Containers with two or
                // fewer items hide the range section instead.
                val payload1 = target as FilterV14Fragment
                val rangeFilter = extra as FilterObject.FilterContainer
                val filterItemList = rangeFilter.filterItemList
                if ((filterItemList?.size ?: 0) > 2) {
                    // range bar
                    var size = filterItemList?.size ?: 0
                    payload1.rangeBar?.let { rangeBar ->
                        rangeBar.reset()
                        // The bar is reset before it is configured, so settings from an earlier
                        // container do not carry over to this one.
                        rangeBar.isRangeSelectMode = true
                        rangeBar.invalidate()
                        rangeBar.setLineThickness(ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_nano))
                        rangeBar.setThumbSize(ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_alone))
                        rangeBar.setPitstopsVisible(true)
                        rangeBar.setPitstopTextSize(ResourceUtils.getDimensionPixelOffset(R.dimen.z_spacing_10))
                        rangeBar.setThumbColor(ResourceUtils.getThemeColor(R.attr.themeColor400))
                        rangeBar.setDisabledLineColor(ResourceUtils.getColor(R.color.sushi_grey_100))
                        rangeBar.setTypeFace(payload1.typeface)
                        // There is one pitstop per filter item, and pitstops are 1-based. Pitstop
                        // i shows the item at list index i - 1.
                        rangeBar.setPitstopCount(size)
                        val pitstopMap = HashMap<Int, String>()
                        val rangeColor = HashMap<Int, String>()
                        // Integer.MIN_VALUE marks "not found". selectedMax ends up holding the
                        // first applied pitstop, and selectedMin is overwritten by every later
                        // applied pitstop, so it ends up holding the last one.
                        var selectedMax = Integer.MIN_VALUE
                        var selectedMin = Integer.MIN_VALUE
                        for (i in 1..size) {
                            val item = filterItemList?.get(i - 1)
                            val text = item?.textData?.text ?: ""
                            // The item texts go into pitstopMap, which is passed to
                            // setBubbleLabels. A missing text becomes an empty label.
                            pitstopMap[i] = text
                            if (item != null && item.isApplied) {
                                if (selectedMax == Integer.MIN_VALUE) {
                                    selectedMax = i
                                } else {
                                    selectedMin = i
                                }
                            }
                            // The map named rangeColor actually holds pitstop labels. The first
                            // pitstop gets the container's top label, the last gets the bottom
                            // label, and every middle pitstop gets an empty string.
                            if (i == 1) {
                                val topText = rangeFilter.topLabel ?: ""
                                rangeColor[i] = topText
                            } else if (i == size) {
                                val bottomText = rangeFilter.bottomLabel ?: ""
                                rangeColor[i] = bottomText
                            } else {
                                rangeColor[i] = ""
                            }
                        }
                        rangeBar.setBubbleLabels(pitstopMap)
                        rangeBar.setPitstopLabels(rangeColor)
                        rangeBar.setRangeColor(null)
                        // With 5 items applied at pitstops 2 and 4, the default range is 2..4.
                        // With at most one applied item, the default becomes 1..5, which is the
                        // whole bar.
                        if (selectedMax != Integer.MIN_VALUE && selectedMin != Integer.MIN_VALUE && selectedMax < selectedMin) {
                            size = selectedMin
                        } else {
                            selectedMax = 1
                        }
                        // A positive rangeStart or rangeEnd already stored on the fragment wins
                        // over the default computed from the applied items, so an earlier choice
                        // survives a rebuild.
                        payload1.rangeStart = if (payload1.rangeStart > 0) payload1.rangeStart else selectedMax
                        payload1.rangeEnd = if (payload1.rangeEnd > 0) payload1.rangeEnd else size
                        rangeBar.setSelectedRange(payload1.rangeStart, payload1.rangeEnd)
                        // Later thumb moves are reported through a listener that holds both the
                        // fragment and this item list.
                        rangeBar.setRangeListener(RangeChangeListener(payload1, filterItemList))
                    }
                    // The title is set even when the fragment has no range bar.
                    payload1.titleTextView?.text = rangeFilter.textData?.text ?: ""
                    // The bar's real values are 1-based pitstops, so 1 is subtracted from each to
                    // turn them into list indexes before building the summary text.
                    payload1.rangeBar?.let { rangeBar2 ->
                        payload1.selectedRangeTextView?.text = FilterV14Fragment.getSelectedRangeText(
                            filterItemList,
                            rangeBar2.realStartValue - 1,
                            rangeBar2.realEndValue - 1
                        )
                    }
                    payload1.rangeContainer?.visibility = View.VISIBLE
                } else {
                    payload1.rangeContainer?.visibility = View.GONE
                }
            }

            12 -> {
                val target1 = target as View
                val payload = extra as InputTextBottomSheet
                // The sheet height is capped at a share of the screen. For example, with a 2000 px
                // screen and a ratio of 0.6, a 1500 px view is capped to 1200, while a 900 px view
                // keeps 900.
                val height = Math.min(target1.height, (ViewUtils.getScreenHeight() * payload.heightRatio).toInt())
                // The view's parent must carry a BottomSheetBehavior, or from throws. The false
                // argument sets the peek height without animating it.
                BottomSheetBehavior.from(target1.parent as View).setPeekHeight(height, false)
                // The same capped height is written into the view's own layout params, so the view
                // and the peek height agree.
                target1.layoutParams.height = height
            }

            13 -> {
                val target1 = target as SelfieValidationView.ImageSavedCallback
                val selfieView = target1.`this$0`
                // Called once a CameraX capture has been saved. It switches the view to preview
                // mode and shows the saved file.
                SelfieValidationView.showPreview(selfieView)
                val savedUri = (extra as ImageCapture.OutputFileResults).savedUri
                // The URI is cleared first because ImageView skips reloading when it is given the
                // same URI again. A retake saved to the same URI would otherwise keep showing the
                // old image.
                SelfieValidationView.getSelfieImageView(selfieView).setImageURI(null)
                SelfieValidationView.getSelfieImageView(selfieView).setImageURI(savedUri)
                // The confirm listener holds the saved URI, and the retake listener holds only the
                // callback.
                SelfieValidationView.getConfirmButton(selfieView).setOnClickListener(CartActionListener(15, target1, savedUri))
                SelfieValidationView.getRetakeButton(selfieView).setOnClickListener(ViewClickListener(target1, 8))
            }

            // Delegates formatting of the expiry text to CardExpiryDateTextView, passing the text
            // view and the new string.
            14 -> CardExpiryDateTextView.updateText(target as TextView, extra as String)

            15 -> {
                val currentActivity = target as BaseActivity
                val event = extra as BusEvent
                // The bus event's data is used only if it is PageCustomData. For a search page,
                // its page data is stored on the intent, or null if it is not a
                // SearchPageThemeSwitchUpdateData.
                val pageCustomData = event.data as? PageCustomData
                if (pageCustomData?.pageType == "search") {
                    currentActivity.intent.putExtra(
                        "recreated_for_theme_switch_data",
                        pageCustomData?.pageData as? SearchPageThemeSwitchUpdateData
                    )
                }
                // recreate reuses this activity's intent, so both extras can be read by the new
                // instance. The flag is set for every page type, not just search.
                currentActivity.intent.putExtra("recreated_for_theme_switch", true)
                currentActivity.recreate()
            }

            16 -> {
                val currentActivity = target as FullPageAnimationActivity
                val timeOUt = extra as Ref.BooleanRef
                // All dismiss actions run in list order before the screen can close.
                currentActivity.animationData?.dismissActionList?.let {
                    it.forEach { action ->
                        currentActivity.handleAction(action)
                    }
                }
                // A Ref.BooleanRef is shared and mutable, so its value is read when this runs, not
                // when the runnable was created.
                if (timeOUt.element) {
                    currentActivity.closeScreen()
                }
            }
            18 -> {
                val target1 = target as BaseCartFragment
                target1.contentContainer?.let {
                    val payload1 = extra as ZTextView
                    // The bottom padding is the base padding plus the text's height when it is
                    // visible, plus the extra padding. For example, 16 + 40 + 8 gives 64. The
                    // other three sides use defaultPadding.
                    var height = target1.bottomPadding
                    // A text view that is not VISIBLE adds nothing. Its height is read at run
                    // time, so it should already be laid out.
                    if (payload1.visibility == View.VISIBLE) height += payload1.height
                    height += target1.extraBottomPadding
                    it.setPadding(target1.defaultPadding, target1.defaultPadding, target1.defaultPadding, height)
                }
            }
            19 -> {
                val target1: GenericCartFragment = target as GenericCartFragment
                // Same padding rule as kind 18, applied to the generic cart's container reached
                // through its binding. Nothing happens if the binding or the container is null.
                target1.binding?.contentContainer?.let {
                    val payload1: ZTextView = extra as ZTextView
                    var bottom: Int = target1.bottomPadding
                    if (payload1.visibility == View.VISIBLE) bottom += payload1.height
                    bottom += (target1.extraBottomPadding)
                    it.setPadding(target1.defaultPadding, target1.defaultPadding, target1.defaultPadding, bottom)
                }
            }
            // This branch sits after 19, but every when branch tests a distinct constant, so the
            // order does not change which one runs.
            17 -> {
                val target1 = target as ZStoryFragmentType4
                (if (target1.isAdded) target1 else null)?.let {
                    val activity = it.activity
                    if (activity == null || activity.isFinishing || activity.isDestroyed) {
                        return
                    }
                    // binding is asserted non-null and will throw if the fragment has no binding
                    // at this point.
                    val payload1 = extra as ObjectAnimator
                    val binding = target1.binding!!
                    // The passed animator is played backwards from its current state.
                    payload1.reverse()
                    binding.overlayView.alpha = 1f
                    // Both fades run shorter than the fragment's animation duration. With a 300 ms
                    // duration, the overlay fades over 250 ms and the background over 200 ms.
                    // setListener(null) drops any listener left on each view's shared animator.
                    binding.overlayView.animate().alpha(0f).setDuration((target1.animationDuration - 50).toLong()).setListener(null)
                    binding.backgroundView.alpha = 1f
                    binding.backgroundView.animate().alpha(0f).setDuration((target1.animationDuration - 100).toLong()).setListener(null)
                    // The animating flag is cleared right away, before the fades have finished.
                    target1.isOverlayAnimating = false
                }
            }
            20 -> {
                val target1: CrystalFragmentV3 = target as CrystalFragmentV3
                val payload1: TooltipData? = extra as TooltipData?
                (if (target1.isAdded) target1 else null)?.let {
                    val activity = it.activity
                    if (activity == null || activity.isFinishing || activity.isDestroyed) {
                        return
                    }
                    // A tooltip is shown only when an anchor exists. tooltipContainer is asserted
                    // non-null at that point.
                    if (target1.tooltipAnchor != null) {
                        // The icon is built with fixed colors and a fixed glyph code. Only the
                        // title comes from the payload, and a null payload gives a null title.
                        val iconColor = ColorData("grey", "600")
                        val iconBgColor = ColorData("black", "500")
                        val border = Border(strokeColors = arrayListOf(ColorData("black", "500")))
                        val iconData = IconData(
                            code = "e93d", color = iconColor,
                            border = border, bgColor = iconBgColor
                        )
                        // The activity is passed through a WeakReference, and the view lifecycle
                        // owner bounds how long the tooltip lives.
                        CrystalTooltipUtil.showTooltip(
                            TooltipActionData(
                                payload1?.title, null, null, null, null, null, null, null, iconData
                            ),
                            target1.tooltipContainer!!,
                            WeakReference(activity),
                            target1.viewLifecycleOwner,
                            TooltipCallback(target1)
                        )
                    }
                }
            }
            21 -> {
                val target1: CrystalFragmentV3 = target as CrystalFragmentV3
                val payload1: TransitionSet = extra as TransitionSet
                // The overlay is hidden before the transition starts. TransitionManager then
                // animates later changes under transitionRoot using the passed set.
                target1.overlayView?.visibility = View.GONE
                TransitionManager.beginDelayedTransition(target1.transitionRoot, payload1)
            }
            22 -> {
                val target1: CrystalTopFragmentV3 = target as CrystalTopFragmentV3
                val data: CrystalOffersData = extra as CrystalOffersData
                (if (target1.isAdded) target1 else null)?.let {
                    val activity = it.activity
                    if (activity == null || activity.isFinishing || activity.isDestroyed) {
                        return
                    }
                    // The direction button is shown whenever a map view exists.
                    target1.mapView?.setDirectionButtonVisibility(true)
                    if (target1.mapView != null) {
                        val data2: SnippetResponseData? =
                            data.timelineDataV2?.orderStatusTimelineData?.let { list ->
                                ListUtils.getItemOrNull(0, list) as SnippetResponseData?
                            }
                        val itemListResponse: SnippetItemListResponse? =
                            data2?.snippetData as? SnippetItemListResponse
                        val data3: UniversalRvData? =
                            itemListResponse?.itemList?.let { list -> ListUtils.getItemOrNull(0, list) as UniversalRvData? }
                        val timelineSnippetId: V2ImageTextSnippetType79Data? =
                            data3 as? V2ImageTextSnippetType79Data
                        val status: String? = timelineSnippetId?.id
                        val buttonClickHandler = DispatchingClickListener(target1, 3)
                        data.offerPillButton
                    }
                    // The offers container is made visible at zero alpha and then faded in over
                    // 150 ms. The !! throws if the container is null.
                    target1.offersContainer?.alpha = 0.0f
                    target1.offersContainer?.visibility = View.VISIBLE
                    AnimatorUtil.fadeIn(target1.offersContainer!!, 150L).start()
                    val h1: ArrayList<OfferSnippetHelper>? = target1.offerSnippets
                    // Offer snippets that already exist are reused: each is reset to full scale
                    // and faded in over 50 ms, and no new ones are built.
                    if (h1 != null && !h1.isEmpty()) {
                        for (offerMapView in h1) {
                            offerMapView.scaleX = 1.0f
                            offerMapView.scaleY = 1.0f
                            offerMapView.visibility = View.VISIBLE
                            AnimatorUtil.fadeIn(offerMapView, 50L).start()
                        }
                    } else {
                        val markerData = data.markerData
                        if (markerData != null) {
                            // Without a marker point on the map, the return leaves run, so no
                            // snippets are added and onOffersShown is not called.
                            val offerMapCenterPoint = target1.mapView?.getMarkerPoint(markerData) ?: return
                            // Up to three offers, at indexes 0, 1 and 2, are placed around the
                            // marker. A missing offer passes null snippet data.
                            val data4 = ListUtils.getItemOrNull(0, data.offers) as SnippetResponseData?
                            val topOfferSnippet: CrystalOfferSnippetData? =
                                data4?.snippetData as? CrystalOfferSnippetData
                            // The two float arguments come from the device width and the view
                            // model's offset. With a 1080 px width and an offset of 100, the top
                            // snippet gets 54 and -30. With no offset value, the second argument
                            // is 0.
                            CrystalTopFragmentV3.addOfferSnippet(
                                target1,
                                topOfferSnippet,
                                data.config?.shimmerMaxCount,
                                offerMapCenterPoint,
                                AtomicViewUtils.getDeviceWidth(activity) * 0.05f,
                                (target1.viewModel?.getOffsetLiveData()?.value as Int?)?.let { offset ->
                                    (offset * -0.3).toFloat()
                                } ?: 0.0f
                            )
                            // Same placement as the top snippet, but the factors are -0.25 of the
                            // width and -0.4 of the offset. With a 1080 px width and an offset of
                            // 100, this gives -270 and -40.
                            val data5 = ListUtils.getItemOrNull(1, data.offers) as SnippetResponseData?
                            val midOfferSnippet: CrystalOfferSnippetData? =
                                data5?.snippetData as? CrystalOfferSnippetData
                            CrystalTopFragmentV3.addOfferSnippet(
                                target1,
                                midOfferSnippet,
                                data.config?.shimmerMaxCount,
                                offerMapCenterPoint,
                                AtomicViewUtils.getDeviceWidth(activity) * -0.25f,
                                (target1.viewModel?.getOffsetLiveData()?.value as Int?)?.times(-0.4f) ?: 0.0f
                            )
                            // The bottom snippet uses -0.45 of the width and -0.14 of the offset.
                            // With a 1080 px width and an offset of 100, this gives -486 and -14.
                            val data6 = ListUtils.getItemOrNull(2, data.offers) as SnippetResponseData?
                            val bottomOfferSnippet: CrystalOfferSnippetData? =
                                data6?.snippetData as? CrystalOfferSnippetData
                            CrystalTopFragmentV3.addOfferSnippet(
                                target1,
                                bottomOfferSnippet,
                                data.config?.shimmerMaxCount,
                                offerMapCenterPoint,
                                AtomicViewUtils.getDeviceWidth(activity) * -0.45f,
                                (target1.viewModel?.getOffsetLiveData()?.value as Int?)?.times(-0.14f) ?: 0.0f
                            )
                            // The view model is told the offers are shown before the snippets are
                            // revealed around the marker point.
                            target1.viewModel?.onOffersShown()
                            CrystalTopFragmentV3.showOffers(
                                target1,
                                offerMapCenterPoint
                            )
                        }
                    }
                }
            }
            23 -> {
                val blockerData = target as BlockerData
                val viewModel = extra as CrystalFragmentV2VMImpl
                // Handles a blocker by its type through the view model's events. Types not listed
                // here are ignored.
                when (blockerData.type) {
                    BlockerType.TOOLTIP -> {
                        // The tooltip is shown at most once per install. The stored flag is
                        // checked and then set, and the tooltip is also skipped while the view
                        // model has tooltips disabled.
                        if (!BasePreferencesManager.getBoolean("key_share_order_tour", false) && !viewModel.isTooltipDisabled) {
                            viewModel.tooltipEvent.value = CommonEventData(
                                blockerData.tooltip
                            )
                            BasePreferencesManager.putBoolean("key_share_order_tour", true)
                            viewModel.isTooltipShown = true
                        }
                    }

                    // The alert is handed to observers as a one-off event with no extra checks.
                    BlockerType.ALERT -> {
                        viewModel.alertEvent.value = CommonEventData(
                            blockerData.alert
                        )
                    }

                    // The blocker's click action is routed through the same action handler as
                    // other actions.
                    BlockerType.CLICK_ACTION -> {
                        viewModel.handleActionItem(blockerData.clickAction)
                    }

                    BlockerType.APP_RATING -> {
                        viewModel.showAppRatingEvent.value = true
                    }

                    BlockerType.NOTIFICATION_PERMISSION -> {
                        viewModel.notificationPermissionEvent.value = true
                    }

                    else -> {}
                }
            }
            24 -> {
                // Builds a single-thumb range bar for a dining filter. Containers with two or
                // fewer items hide the range section instead.
                val diningFragment = target as DiningFilterFragment
                val container = extra as FilterObject.FilterContainer
                val filterItemList = container.filterItemList
                if ((filterItemList?.size ?: 0) > 2) {
                    var size = filterItemList?.size ?: 0
                    diningFragment.rangeBar?.let { rangeBar ->
                        rangeBar.reset()
                        // The bar is reset and switched to single-select before it is configured,
                        // so an earlier setup does not leak into this one.
                        rangeBar.isSingleSelectMode = true
                        rangeBar.invalidate()
                        rangeBar.setPitstopsVisible(true)
                        rangeBar.setLabelsVisible(true)
                        rangeBar.setLineThickness(ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro))
                        rangeBar.setThumbSize(ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_alone))
                        rangeBar.setDisabledLineColor(ResourceUtils.getColor(R.color.sushi_grey_100))
                        rangeBar.setTypeFace(diningFragment.typeface)
                        // There is one pitstop per item, and pitstops are 1-based. Pitstop i maps
                        // to list index i - 1.
                        rangeBar.setPitstopCount(size)
                        val pitstopLabels = HashMap<Int, String>()
                        val rangeColors = HashMap<Int, Int>()
                        var selectedIndex = -1
                        // Each pass can overwrite selectedItem and selectedIndex, so the last
                        // applied item, or the last item matching the previous selection's key,
                        // wins. For 4 items with only item 3 applied, the thumb goes to pitstop 3.
                        for (i in 1..size) {
                            val item = filterItemList?.get(i - 1)
                            if (item == null || !item.isApplied) {
                                // Keep the previously selected item if it is still in the list
                                val key = item?.key
                                // The comparison reads the previously stored selectedItem. Once an
                                // earlier item in this loop has replaced it, later keys are
                                // compared against that new item.
                                if (key != null && key == diningFragment.selectedItem?.key) {
                                    diningFragment.selectedItem = item
                                    selectedIndex = i
                                }
                            } else {
                                diningFragment.selectedItem = item
                                selectedIndex = i
                            }
                            pitstopLabels[i] = item?.textData?.text ?: ""
                            // A new palette helper is created for each item. The item's color type
                            // and tint resolve into the color for that pitstop. A missing color
                            // gives an empty name and a tint of 0.
                            val colorHelper = ColorPaletteHelper(diningFragment.requireContext())
                            colorHelper.colorName = item?.activeColorData?.type ?: ""
                            colorHelper.tint = item?.activeColorData?.tint?.toInt() ?: 0
                            rangeColors[i] = colorHelper.resolveColor()
                        }
                        // With no selected item in the list, the last item is chosen and the thumb
                        // stays on the last pitstop (size). Otherwise the thumb moves to the
                        // 1-based index of the selected item.
                        if (selectedIndex == -1) {
                            diningFragment.selectedItem = filterItemList?.let {
                                ListHelper.getOrNull(size - 1, it) as FilterObject.FilterItem?
                            }
                        } else {
                            size = selectedIndex
                        }
                        // The minimum restricted value is fixed at 2 for every container.
                        rangeBar.setMinRestrictedValue(2)
                        rangeBar.setPitstopLabels(pitstopLabels)
                        rangeBar.setRangeColor(rangeColors)
                        // size now holds either the selected item's pitstop or the last pitstop.
                        rangeBar.setSelectedValue(size)
                        // The listener receives the list, the fragment, and the first item's key,
                        // or an empty string for an empty first slot.
                        val firstKey = filterItemList?.let {
                            ListHelper.getOrNull(0, it) as FilterObject.FilterItem?
                        }?.key ?: ""
                        rangeBar.setSingleRangeListener(FilterRangeListener(filterItemList, diningFragment, firstKey))
                    }
                    diningFragment.titleTextView?.text = container.textData?.text ?: ""
                    // The summary is the selected item's text followed by " +". With no selected
                    // item, it reads just " +".
                    diningFragment.selectedValueTextView?.text =
                        (diningFragment.selectedItem?.textData?.text ?: "") + " +"
                    diningFragment.rangeContainer?.visibility = View.VISIBLE
                } else {
                    diningFragment.rangeContainer?.visibility = View.GONE
                }
            }
            25 -> {
                // The lambda in extra runs only while the game fragment is added and its activity
                // is alive. Otherwise nothing happens.
                val handCricketGamePlayFragment = target as HCGamePlayFragment
                val lambda = extra as () -> Unit
                (if (handCricketGamePlayFragment.isAdded) handCricketGamePlayFragment else null)?.let { fragment ->
                    val activity = fragment.activity
                    if (activity == null || activity.isFinishing || activity.isDestroyed) {
                        return
                    }
                    lambda.invoke()
                }
            }
            26 -> {
                (extra as HCLobbyFragment).let { handCricketLobbyFragment ->
                    val overlayData = target as NitroOverlayData
                    // An overlay type of 3 shows the dark background, and any other type hides it.
                    if (overlayData.overlayType == 3) {
                        handCricketLobbyFragment.overlayBackground?.visibility = View.VISIBLE
                    } else {
                        handCricketLobbyFragment.overlayBackground?.visibility = View.GONE
                    }
                    // Type 0 hides the header, and every other type shows it. So type 3 shows both
                    // the background and the header.
                    if (overlayData.overlayType == 0) {
                        handCricketLobbyFragment.headerView?.visibility = View.GONE
                    } else {
                        handCricketLobbyFragment.headerView?.visibility = View.VISIBLE
                    }
                    // The shimmer layout is set on the overlay data before setItem, so the overlay
                    // uses the hand-cricket shimmer when it binds.
                    handCricketLobbyFragment.nitroOverlay?.let {
                        overlayData.shimmerLayoutID = R.layout.shimmer_hand_cricket
                        it.setItem(overlayData)
                    }
                    handCricketLobbyFragment.nitroOverlay?.let {
                        // The overlay is sized to the full device height. Its layout params are
                        // changed in place.
                        it.layoutParams?.height = AtomicViewUtils.getDeviceHeight()
                    }
                    // Both backgrounds are made transparent only while the fragment has a context.
                    handCricketLobbyFragment.context?.let {
                        handCricketLobbyFragment.nitroOverlay?.let { overlay ->
                            overlay.findViewById<ShimmerView>(R.id.shimmer_view)?.setBackgroundColor(
                                ContextCompat.getColor(it, R.color.color_transparent)
                            )
                        }
                        handCricketLobbyFragment.nitroOverlay?.setBackgroundColor(
                            ContextCompat.getColor(
                                it,
                                R.color.color_transparent
                            )
                        )
                    }
                }
            }
            27 -> {
                (target as AddressFormState).let { formState ->
                    val activity = extra as AddressFormActivity
                    // Two passes are used. The first copies every changed item from the form state
                    // into the adapter's list, and the second notifies each position. A position
                    // with no item in the state is skipped in the first pass but still notified.
                    formState.changedItems.forEach { addState ->
                        // Replace the adapter items with the updated data
                        (ListUtils.getItemOrNull(addState.getPosition(), formState.items) as UniversalRvData?)?.let {
                            // The adapter list is modified in place, without any notification at
                            // this step.
                            activity.adapter?.items?.set(
                                addState.getPosition(),
                                it
                            )
                        }
                    }
                    // Notify the adapter of each changed position
                    formState.changedItems.forEach { updatedState ->
                        activity.adapter?.notifyItemChanged(updatedState.getPosition(), updatedState)
                    }
                }
            }
            28 -> {
                (target as LocationCorrectionPromptFragment).let { locationCorrectionPromptFragment ->
                    val view = extra as View
                    // Nothing is resized while the host activity is invalid.
                    if (!Utils.isActivityInvalid(locationCorrectionPromptFragment.activity)) {
                        // The sheet height is the sum of the measured heights of the prompt's
                        // parts, counting any missing part as 0, plus four extra spacings. For
                        // example, 900 px of parts plus 4 × 24 gives 996.
                        var finalHeight = (locationCorrectionPromptFragment.headerContainer?.measuredHeight ?: 0) +
                                (locationCorrectionPromptFragment.titleView?.measuredHeight ?: 0) +
                                (locationCorrectionPromptFragment.subtitleView?.measuredHeight ?: 0) +
                                (locationCorrectionPromptFragment.addressContainer?.measuredHeight ?: 0) +
                                (locationCorrectionPromptFragment.mapContainer?.measuredHeight ?: 0) +
                                (locationCorrectionPromptFragment.primaryButton?.measuredHeight ?: 0) +
                                (locationCorrectionPromptFragment.secondaryButton?.measuredHeight ?: 0)
                        finalHeight += (ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra) * 4)
                        // The computed height is applied as the peek height of the view's parent,
                        // without animation.
                        androidx.media3.extractor.DispatchingCallback.setPeekHeight(
                            view.parent as View, "from(...)", finalHeight,
                            false
                        )
                        // The view itself is given the same height, so the sheet and its content
                        // match.
                        ViewUtils.setViewHeight(view, finalHeight)
                    }
                }
            }
            else -> {
                (target as UpdateLocationPromptFragment).let { locationCorrectionPromptFragment ->
                    val view = extra as View
                    (if (locationCorrectionPromptFragment.isAdded) locationCorrectionPromptFragment else null)?.let { locUpdatePromptFragment ->
                        val activity = locUpdatePromptFragment.activity
                        // This branch covers kind 29 and every other unlisted kind. It requires an
                        // added fragment and a live activity, and returns otherwise.
                        if (activity == null || activity.isFinishing || activity.isDestroyed) {
                            return
                        }
                        // Only two parts are summed here, the cross button container and the
                        // constraint layout. Both are used without null checks, so they must
                        // already be set.
                        var finalHeight = locationCorrectionPromptFragment.crossButtonContainer.measuredHeight
                        finalHeight += locationCorrectionPromptFragment.constraintLayout.measuredHeight
                        // Like kind 28, the summed height becomes the parent's peek height and
                        // then the view's own height.
                        androidx.media3.extractor.DispatchingCallback.setPeekHeight(
                            view.parent as View, "from(...)", finalHeight,
                            false
                        )
                        ViewUtils.setViewHeight(view, finalHeight)
                    }
                }
            }
        }
    }
}
