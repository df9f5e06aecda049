/*
 * Holds four untyped values and, when run, picks one of twenty numbered tasks by taskType, casts
 * tag, payload and target to the types that task expects and carries it out; any other number
 * falls through to a Retrofit failure callback. Callers must place each value in the slot its task
 * reads, because a mismatched slot fails with a ClassCastException only when run() executes, not
 * at construction. The tasks include SDK event delivery, RecyclerView item refreshes behind
 * lifecycle checks, animation starts, scratch-card blocker handling and coupon visibility metrics.
 * The tasks share no state beyond what the captured objects themselves hold.
 */
package com.amazon.apay.instrumentation.logger

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.camera.camera2.internal.compat.DeferredActionRunnable
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.appsflyer.internal.AFb1rSDK
import com.facebook.FacebookException
import com.facebook.FacebookServiceException
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper
import com.facebook.login.LoginClient
import com.facebook.login.NativeAppLoginMethodHandler
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.concurrent.g_2
import com.google.firebase.concurrent.h_2
import com.google.firebase.perf.session.gauges.GaugeManager
import com.google.firebase.perf.transport.e_2
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.f_2
import com.library.zomato.ordering.menucart.models.MenuCollapsibleItemData
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.genericlisting.view.GenericListingFragment
import com.zomato.android.zcommons.genericlisting.view.ListingAnimatorListener
import com.zomato.chatsdk.chatuikit.atoms.data.ChatDateRangePickerViewData
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.chatsdk.chatuikit.data.ZiaBaseChatBubbleData
import com.zomato.chatsdk.chatuikit.data.ZiaChildVisibility
import com.zomato.chatsdk.chatuikit.molecules.data.ChatMediaInputFieldData
import com.zomato.chatsdk.chatuikit.rv.data.ChatInputTextViewData
import com.zomato.chatsdk.chatuikit.rv.renderers.ChatDateRangePickerRenderer
import com.zomato.chatsdk.chatuikit.rv.renderers.ChatInputTextViewRenderer
import com.zomato.chatsdk.chatuikit.rv.renderers.ChatMediaInputFieldRenderer
import com.zomato.chatsdk.chatuikit.snippets.ChatDynamicFormView
import com.zomato.commons.common.CommonEventData
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.logging.AppLogger
import com.zomato.crystal.init.OrderTrackingSDK
import com.zomato.crystal.util.BlockerUtils
import com.zomato.crystal.util.CrystalBlockerHelper
import com.zomato.crystal.util.ScratchCardInteraction
import com.zomato.crystal.v3.views.CrystalTopFragmentV3
import com.zomato.crystal.view.CrystalTopFragmentV2
import com.zomato.library.locations.address.v2.rv.LocationRvHolder
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.SelectSnippetPayload
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.FlagPayload
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.data.action.BlockerConfigData
import com.zomato.ui.lib.data.action.BlockerItemData
import com.zomato.ui.lib.data.action.UpdateSnippetActionData
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.OfferSnippetHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.ZV2ImageTextSnippetType44
import com.zomato.ui.lib.organisms.snippets.radiobutton.type7.ZRadioButtonSnippetType7
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardBlockerDataType1
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardIntroAnimViewData
import com.zomato.ui.lib.utils.rv.viewrenderer.FormFieldPayloadRenderer
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
import kotlin.math.abs

/**
 * Runs one of several deferred tasks, chosen by [taskType], on the captured [tag], [payload] and [target].
 */
class SwitchRunnable(
    val tag: Any?,
    val taskType: Int,
    val payload: Any?,
    val target: Any?
) : Runnable {

    /**
     * Passes its arguments to the primary constructor in a different order, so payload stays
     * payload, tag stays tag and target stays target; only the parameter types narrow, with tag as
     * a String and target as an Enum.
     */
    constructor(
        payload: Any?,
        tag: String?,
        target: Enum<*>?,
        taskType: Int
    ) : this(tag, taskType, payload, target)

    /**
     * Builds task 2. The tag becomes the fixed preferences name
     * "com.facebook.sdk.attributionTracking", the application id goes in payload and the context
     * goes in target, which is exactly where branch 2 reads them.
     */
    constructor(
        context: Context?, applicationId: String?
    ) : this("com.facebook.sdk.attributionTracking", 2, applicationId, context)

    /**
     * Every branch reads its inputs through unchecked casts at run time, so the object must have
     * been built with the matching types for its taskType. A null in a slot that is cast to a
     * non-null type also throws here rather than at construction.
     */
    override fun run() {
        when (taskType) {
            // Passes the tag string, the payload string and the logger instance from target to the
            // static KuberMetricEventsLogger.logEvent.
            0 -> {
                val s = payload as String
                val kuberMetricEventsLogger = target as KuberMetricEventsLogger
                KuberMetricEventsLogger.logEvent(tag as String, s, kuberMetricEventsLogger)
            }
            // Delegates to the static AFb1rSDK.a with the captured instance, the context and the
            // intent, in that argument order.
            1 -> {
                val context = payload as Context
                val intent = target as Intent
                AFb1rSDK.a(tag as AFb1rSDK, context, intent)
            }
            // The whole branch is skipped when the crashshield b check on the ondeviceprocessing
            // a_2 class returns true. Any throwable raised inside is handed to crashshield a_2.a
            // together with that class instead of propagating.
            2 -> {
                val context = target as Context
                val preferencesName = tag as String
                val applicationId = payload as String
                if (!com.facebook.internal.instrument.crashshield.a_2.b(com.facebook.appevents.ondeviceprocessing.a_2::class.java)) {
                    try {
                        // Mode 0 is Context.MODE_PRIVATE. The preferences file is named by tag, so
                        // the per-application key lives in that file.
                        val sharedPreferences = context.getSharedPreferences(preferencesName, 0)
                        // Each application id gets its own key, for example id 123 gives
                        // "pingForOnDevice123". A missing key and a stored 0 both read as 0, and
                        // both mean that no install ping has been recorded yet.
                        val pingKey = "pingForOnDevice$applicationId"
                        // The install event is sent only once per application id
                        if (sharedPreferences.getLong(pingKey, 0L) == 0L) {
                            // The install request has its own guard and catch, so a throwable from
                            // RemoteServiceWrapper.a.b is absorbed here and the timestamp below is
                            // still written. A failed attempt therefore is not repeated on a later
                            // run.
                            if (!com.facebook.internal.instrument.crashshield.a_2.b(RemoteServiceWrapper::class.java)) {
                                try {
                                    RemoteServiceWrapper.a.b(
                                        RemoteServiceWrapper.EventType.MOBILE_APP_INSTALL,
                                        applicationId,
                                        emptyList()
                                    )
                                } catch (throwable: Throwable) {
                                    com.facebook.internal.instrument.crashshield.a_2.a(RemoteServiceWrapper::class.java, throwable)
                                }
                            }
                            // The current time in milliseconds is nonzero, so once apply()
                            // persists it, the check above is false for this application id.
                            val editor = sharedPreferences.edit()
                            editor.putLong(pingKey, System.currentTimeMillis())
                            editor.apply()
                        }
                    } catch (throwable: Throwable) {
                        com.facebook.internal.instrument.crashshield.a_2.a(
                            com.facebook.appevents.ondeviceprocessing.a_2::class.java,
                            throwable
                        )
                    }
                }
            }
            3 -> {
                // Calls i and then o on the handler with the same request and bundle. If i throws,
                // o never runs.
                val nativeAppLoginMethodHandler = tag as NativeAppLoginMethodHandler
                val request = payload as LoginClient.Request
                val bundle = target as Bundle
                try {
                    nativeAppLoginMethodHandler.i(request, bundle)
                    nativeAppLoginMethodHandler.o(request, bundle)
                } catch (facebookServiceException: FacebookServiceException) {
                    val error = facebookServiceException.requestError
                    nativeAppLoginMethodHandler.n(request, error.d, error.a(), error.b.toString())
                } catch (facebookException: FacebookException) {
                    // Any other FacebookException is reported to n with only its message, and with
                    // nulls in the other two slots.
                    nativeAppLoginMethodHandler.n(request, null, facebookException.message, null)
                }
            }
            4 -> {
                // Wraps the runnable and the completer in a DeferredActionRunnable with code 23
                // and submits it through execute on g.a, instead of running it directly.
                val g = tag as g_2
                val completer = target as h_2.b_2
                val runnable = payload as Runnable
                g.a.execute(DeferredActionRunnable(23, runnable, completer))
            }
            // Static delegation to GaugeManager.a, with the manager instance from payload, the tag
            // string and the process state from target.
            5 -> {
                val str = tag as String
                val applicationProcessState = target as ApplicationProcessState
                GaugeManager.a(payload as GaugeManager, str, applicationProcessState)
            }
            6 -> {
                // Creates a fresh builder through the static g_2.Q and calls y on it. It then
                // stores payload, an f_2, into the builder's b field through g_2.L, and finally
                // passes the builder and the process state from target to e.d.
                val e = tag as e_2
                val b_ = com.google.firebase.perf.v1.g_2.Q()
                b_.y()
                com.google.firebase.perf.v1.g_2.L(b_.b, payload as f_2)
                e.d(b_, target as ApplicationProcessState)
            }
            7 -> {
                // Notifies only when recyclerView.t is true and the list has children. The
                // position is read from bindingAdapterPosition at run time, so it reflects adapter
                // changes made after this task was created.
                val recyclerView = tag as RecyclerView
                val universalAdapter = payload as UniversalAdapter
                val holder = target as RecyclerView.ViewHolder
                if (recyclerView.t && recyclerView.childCount != 0) {
                    // FlagPayload(false) goes out as a change payload, so it reaches the adapter's
                    // payload-aware bind rather than triggering a plain full rebind.
                    universalAdapter.notifyItemChanged(holder.bindingAdapterPosition, FlagPayload(false))
                }
            }
            8 -> {
                // Nothing in this task runs when the fragment has no view model.
                val fragment = tag as MenuTabFragment
                val universalAdapter = payload as UniversalAdapter
                val collapsibleItemData = target as MenuCollapsibleItemData
                val viewModel = fragment.viewModel
                if (viewModel != null) {
                    val items = universalAdapter.items
                    val menuCartView = viewModel.menuCartView
                    val menuItemsLiveData = viewModel.menuItemsLiveData
                    try {
                        // The live data's existing list is cleared and refilled in place from the
                        // adapter's items. The live data therefore keeps the same list instance
                        // and mirrors what the adapter shows before the collapsible item is
                        // toggled.
                        val value = menuItemsLiveData.value
                        if (value != null) {
                            value.clear()
                            value.addAll(items)
                        }
                        // The menu list updater refreshes under "menu" only when
                        // toggleCollapsibleItem reports a change.
                        if (viewModel.toggleCollapsibleItem(collapsibleItemData)) {
                            viewModel.menuListUpdater.update("menu", menuItemsLiveData.value, false)
                        }
                        // Each pending field is consumed once: it is emitted as a CommonEventData
                        // and then cleared. If both are set, the pendingCategory id is assigned
                        // last, so it is the value left in categoryIdEvent.
                        val pendingCategoryId = viewModel.pendingCategoryId
                        val categoryIdEvent = viewModel.categoryIdEvent
                        if (pendingCategoryId != null) {
                            categoryIdEvent.value = CommonEventData(pendingCategoryId)
                            viewModel.pendingCategoryId = null
                        }
                        val pendingCategory = viewModel.pendingCategory
                        if (pendingCategory != null) {
                            categoryIdEvent.value = CommonEventData(pendingCategory.id)
                            viewModel.pendingCategory = null
                        }
                        val linkedDishHelper = menuCartView.menuRepository.linkedDishHelper
                        val curatorModel = menuCartView.menuRepository.curatorModel
                        val menuDataCurator = menuCartView.getMenuDataCurator()
                        // The view model is passed as a WeakReference, so the linked-dish handling
                        // does not keep it reachable on its own.
                        val reference = WeakReference(viewModel)
                        // The id is forwarded only when the item is being expanded; a collapse
                        // passes null.
                        val expandedId = if (collapsibleItemData.expand) collapsibleItemData.id else null
                        linkedDishHelper.handleLinkedDishes(menuItemsLiveData, menuDataCurator, curatorModel, reference, expandedId)
                        collapsibleItemData.category?.let {
                            viewModel.handleCategory(it)
                        }
                    } catch (exception: Exception) {
                        AppLogger.logException(exception)
                    }
                }
            }
            9 -> {
                // The select and deselect positions come from IntRef holders, so their element
                // values are read when the task runs, not when it was created.
                val genericFormBottomSheet = tag as GenericFormBottomSheet
                val selectPosition = payload as Ref.IntRef
                val deSelectPosition = target as Ref.IntRef
                // Rows are refreshed only while the sheet is added, its activity is neither
                // finishing nor destroyed, and X() on its recycler view returns false.
                val bottomSheet = if (genericFormBottomSheet.isAdded) genericFormBottomSheet else null
                if (bottomSheet != null) {
                    val fragmentActivity = bottomSheet.activity
                    if (fragmentActivity != null && (!fragmentActivity.isFinishing && !fragmentActivity.isDestroyed) &&
                        !genericFormBottomSheet.getRecyclerView().X()
                    ) {
                        val universalAdapter2 = genericFormBottomSheet.adapter
                        if (universalAdapter2 != null) {
                            // The selected row is notified before the deselected one. If both
                            // IntRefs hold the same index, that row receives two payloads, true
                            // and then false.
                            universalAdapter2.notifyItemChanged(selectPosition.element, SelectSnippetPayload(true))
                        }
                        val universalAdapter3 = genericFormBottomSheet.adapter
                        if (universalAdapter3 != null) {
                            universalAdapter3.notifyItemChanged(deSelectPosition.element, SelectSnippetPayload(false))
                        }
                    }
                }
            }
            10 -> {
                // Uses the same lifecycle guard as task 9. One row, at the index held in payload,
                // then gets an UpdateSnippet payload carrying the target's UpdateSnippetActionData
                // and false.
                val genericFormBottomSheet2 = tag as GenericFormBottomSheet
                val bottomSheet2 = if (genericFormBottomSheet2.isAdded) genericFormBottomSheet2 else null
                if (bottomSheet2 != null) {
                    val fragmentActivity2 = bottomSheet2.activity
                    if (fragmentActivity2 != null && (!fragmentActivity2.isFinishing && !fragmentActivity2.isDestroyed) &&
                        !genericFormBottomSheet2.getRecyclerView().X()
                    ) {
                        genericFormBottomSheet2.adapter?.notifyItemChanged(
                            payload as Int,
                            FormFieldPayloadRenderer.Payload.UpdateSnippet(target as UpdateSnippetActionData, false)
                        )
                    }
                }
            }
            11 -> {
                val frameLayout = tag as FrameLayout
                val genericListingFragment = payload as GenericListingFragment
                val snippetData = target as UniversalRvData
                // The height is sampled when the task runs. A frame layout that has not been laid
                // out yet reports 0, which makes every keyframe 0.
                val height = frameLayout.height.toFloat()
                val fragmentActivity3 = if (genericListingFragment.isAdded) genericListingFragment else null
                if (fragmentActivity3 != null) {
                    val activity = fragmentActivity3.activity
                    if (activity != null && (!activity.isFinishing && !activity.isDestroyed)) {
                        val recyclerView = genericListingFragment.recyclerView
                        if (recyclerView != null) {
                            // The keyframes go 0, height, height, height, height, 0 over 1500 ms:
                            // the value rises to the frame layout's height, holds through the
                            // middle keyframes and returns to 0.
                            val animator = AnimatorUtil.createFloatAnimator(
                                recyclerView,
                                1500L,
                                AccelerateDecelerateInterpolator(),
                                0f, height, height, height, height, 0f
                            )
                            // The animation starts 1000 ms after start() is called. The
                            // ListingAnimatorListener receives the fragment and the same height.
                            animator.startDelay = 1000L
                            animator.addListener(ListingAnimatorListener(genericListingFragment, height))
                            animator.start()
                        }
                    }
                }

                // The lifecycle guard is evaluated again rather than reused. The pull-to-refresh
                // update therefore depends only on the fragment's state at this point, not on
                // whether the animation started.
                val fragmentActivity4 = if (genericListingFragment.isAdded) genericListingFragment else null
                if (fragmentActivity4 != null) {
                    val activity2 = fragmentActivity4.activity
                    if (activity2 != null && (!activity2.isFinishing && !activity2.isDestroyed)) {
                        val pullToRefreshHelper = genericListingFragment.pullHelper
                        if (pullToRefreshHelper != null) {
                            val pullToRefresh = pullToRefreshHelper.pullToRefresh
                            // The activity is held through a WeakReference, and the snippet data
                            // from target becomes the pull-to-refresh model.
                            pullToRefresh.activityReference = WeakReference(activity2)
                            pullToRefresh.model = snippetData
                        }
                    }
                }
            }
            12 -> {
                val chatWindow = payload as ChatWindow
                val internalMessageId = tag as String
                val ziaChildVisibility = target as ZiaChildVisibility
                // Looks up the bubble by the internal message id taken from tag; when nothing
                // matches, the branch does nothing.
                val pair = chatWindow.findBubbleByInternalMessageId(internalMessageId)
                if (pair != null) {
                    // pair.first is used as the adapter position and pair.second as the bubble
                    // data.
                    val baseBubbleData = pair.second
                    val ziaInteractiveChildOptions =
                        if (baseBubbleData is ZiaBaseChatBubbleData) baseBubbleData.interactiveChildOptions else null
                    // Only ZiaBaseChatBubbleData bubbles that have interactive child options get
                    // their visibility flag set, and it is true exactly for VISIBLE. The notify
                    // below still runs for every other bubble that was found.
                    if (ziaInteractiveChildOptions != null) {
                        ziaInteractiveChildOptions.visibility = ziaChildVisibility == ZiaChildVisibility.VISIBLE
                    }
                    // The ZiaChildVisibility value itself is sent as the change payload.
                    chatWindow.chatAdapter?.notifyItemChanged(pair.first, ziaChildVisibility)
                }
            }
            13 -> {
                val chatDynamicFormView = tag as ChatDynamicFormView
                // The payload pair holds the adapter position as a Number in first and the field
                // data in second. Nothing happens when the form has no recycler view.
                val pair = payload as Pair<*, *>
                if (chatDynamicFormView.recyclerView != null) {
                    // target may be null, in which case each matching field's errorText is set to
                    // null.
                    val textData = target as TextData?
                    val chatInputTextViewData = pair.second as? ChatInputTextViewData
                    // Three independent type checks each set errorText and notify with their own
                    // renderer's ErrorTextChanged payload. Only the text input notification is
                    // also gated on X() returning false.
                    if (chatInputTextViewData != null) {
                        chatInputTextViewData.errorText = textData
                        val recyclerView = chatDynamicFormView.recyclerView
                        if (recyclerView == null || !recyclerView.X()) {
                            chatDynamicFormView.adapter?.notifyItemChanged(
                                (pair.first as Number).toInt(),
                                ChatInputTextViewRenderer.Payload.ErrorTextChanged
                            )
                        }
                    }
                    val chatDateRangePickerViewData = pair.second as? ChatDateRangePickerViewData
                    if (chatDateRangePickerViewData != null) {
                        chatDateRangePickerViewData.errorText = textData
                        chatDynamicFormView.adapter?.notifyItemChanged(
                            (pair.first as Number).toInt(),
                            ChatDateRangePickerRenderer.Payload.ErrorTextChanged
                        )
                    }
                    val chatMediaInputFieldData = pair.second as? ChatMediaInputFieldData
                    if (chatMediaInputFieldData != null) {
                        chatMediaInputFieldData.errorText = textData
                        chatDynamicFormView.adapter?.notifyItemChanged(
                            (pair.first as Number).toInt(),
                            ChatMediaInputFieldRenderer.Payload.ErrorTextChanged
                        )
                    }
                }
            }
            14 -> {
                // The task first stores a marker for the blocker, then runs the action for its
                // type, then records a timestamp and ttl. That last step runs whichever type
                // branch was taken.
                val blockerHelper = payload as CrystalBlockerHelper
                val blockerItemData = target as BlockerItemData
                val blockerConfigData = tag as BlockerConfigData
                // A value of 1 is saved under the key derived from the blocker id; an empty key
                // skips the save.
                BlockerUtils.toKey(blockerConfigData.id).takeIf { it.isNotEmpty() }?.let { key ->
                    BasePreferencesManager.saveInt(1, key)
                }
                when (blockerConfigData.type) {
                    "scratch_card_type_1" -> {
                        val scratchCardBlockerItemHelper = blockerHelper.scratchCardHelper
                        val blockerData2 = blockerItemData.blockerData
                        // Blocker data that is not a ScratchCardBlockerDataType1 is stored as
                        // null, which leaves snippetResponseData and snippetId null further down.
                        scratchCardBlockerItemHelper.blockerData =
                            if (blockerData2 is ScratchCardBlockerDataType1) blockerData2 else null
                        scratchCardBlockerItemHelper.blockerConfig = blockerItemData.blockerConfig
                        val scratchCardHost = scratchCardBlockerItemHelper.interaction
                        scratchCardBlockerItemHelper.introAnimView = scratchCardHost.getIntroAnimView()
                        val universalRv = scratchCardBlockerItemHelper.getSnippetData()
                        // The intro animation path is taken only when the snippet data and the
                        // intro view both exist and the host state equals 4. In every other case
                        // the helper is reset.
                        if (universalRv == null || scratchCardBlockerItemHelper.introAnimView == null || scratchCardHost.getCurrentState() != 4) {
                            val snippetResponseData = scratchCardBlockerItemHelper.blockerData?.snippetResponseData

                            scratchCardBlockerItemHelper.resetState()
                            if (universalRv != null) {
                                // Alpha returns to 1.0, and the snippet is refreshed from the
                                // blocker data with false as the last argument.
                                universalRv.imageAlpha = 1.0f
                                scratchCardHost.updateSnippet(
                                    snippetResponseData,
                                    scratchCardBlockerItemHelper.blockerData?.snippetId,
                                    false
                                )
                            }
                        } else {
                            val scratchCardIntroAnimView = scratchCardBlockerItemHelper.introAnimView
                            // The intro view gets a ScratchCardInteraction bound to this helper
                            // before its data is set.
                            scratchCardIntroAnimView?.setInteraction(ScratchCardInteraction(scratchCardBlockerItemHelper))

                            val context = ResourceUtils.getContext()
                            val scratchCardBlockerDataType12 = scratchCardBlockerItemHelper.blockerData
                            val image = scratchCardBlockerDataType12?.image
                            // Size example: with no image on a 1080 px wide screen, the width is
                            // 540, the aspect ratio 0.83 and the height 540 / 0.83 = 650.6,
                            // truncated to 650. When the image gives a width in dp, dpToPx of it
                            // replaces the half-screen width.
                            val floatValue = image?.aspectRatio ?: 0.83f
                            val intValue = image?.width?.let { AtomicViewUtils.dpToPx(it) }
                                ?: (AtomicViewUtils.getScreenWidth() * 0.5).toInt()
                            val intValue2 = image?.height?.let { AtomicViewUtils.dpToPx(it) }
                                ?: (intValue / floatValue).toInt()
                            val dimension = context.resources.getDimension(R.dimen.size_100)
                            // The starting size is one third of the final size, so a 540 x 650
                            // card starts at 180 x 216. The size_100 dimension is passed both as
                            // is and negated, along with durations of 1000, 800 and 500 ms.
                            val scratchCardIntroAnimViewData = ScratchCardIntroAnimViewData(
                                image,
                                scratchCardBlockerDataType12?.bgAnimationData?.url,
                                (intValue / 3.0f).toInt(),
                                (intValue2 / 3.0f).toInt(),
                                intValue,
                                intValue2,
                                1000L,
                                800L,
                                500L,
                                dimension,
                                -dimension,
                                0.33333334f,
                                layoutConfigData = scratchCardBlockerDataType12?.layoutConfigData ?: LayoutConfigData()
                            )
                            val scratchCardIntroAnimView2 = scratchCardBlockerItemHelper.introAnimView
                            scratchCardIntroAnimView2?.setData(scratchCardIntroAnimViewData)
                            // Tracks the blocker data only when an AtomicInitHolder provider is
                            // set.
                            AtomicInitHolder.provider?.let {
                                it.getTracker().trackEvent(scratchCardBlockerItemHelper.blockerData)
                            }
                        }
                    }
                    "click_action" -> {
                        val blockerItemActionHandler = blockerHelper.actionHandler
                        // Blocker data that is not ActionItemData reaches handleClickAction as
                        // null.
                        blockerItemActionHandler.handleClickAction(blockerItemData.blockerData as? ActionItemData)
                    }
                    else -> {
                        // Any other type, null included, clears the blocker.
                        blockerHelper.clearBlocker()
                    }
                }
                // The stored value takes the form "<millis>:<ttl>" under
                // "BLOCKER_ITEM_CONFIG:<id>", and it is written only when both id and ttl are
                // non-null.
                if (blockerConfigData.id != null && blockerConfigData.ttl != null) {
                    BasePreferencesManager.saveString(
                        "BLOCKER_ITEM_CONFIG:${blockerConfigData.id}",
                        "${System.currentTimeMillis()}:${blockerConfigData.ttl}"
                    )
                }
            }
            15 -> {
                // Reports how much of the offer snippet lies outside the visible part, which means
                // the screen width horizontally and a band of safeAreaHeight centred on point.y
                // vertically. A missing view model or live data value gives a zero-height band.
                val crystalTopFragmentV3 = tag as CrystalTopFragmentV3
                val offerSnippetHelper = payload as OfferSnippetHelper
                val point = target as Point
                val safeAreaHeight = crystalTopFragmentV3.viewModel?.getSafeAreaHeightLiveData()?.value ?: 0
                val halfSafeAreaHeight = safeAreaHeight / 2
                val totalHeight = offerSnippetHelper.imageViewHeight + offerSnippetHelper.height
                // Width of the snippet that lies within the screen
                var visibleWidth = offerSnippetHelper.width
                // Clamp examples with a screen width of 1080 and a snippet width of 200: at x 900
                // the right edge, 1100, overflows and visibleWidth becomes 180; at x -50 it
                // becomes 150; a snippet fully off either side gives 0.
                if (offerSnippetHelper.x + offerSnippetHelper.width > AtomicViewUtils.getScreenWidth()) {
                    visibleWidth = if (offerSnippetHelper.x < AtomicViewUtils.getScreenWidth()) {
                        AtomicViewUtils.getScreenWidth() - offerSnippetHelper.x.toInt()
                    } else {
                        0
                    }
                } else if (offerSnippetHelper.x < 0.0f) {
                    visibleWidth = if (offerSnippetHelper.x + offerSnippetHelper.width > 0.0f) {
                        offerSnippetHelper.width - abs(offerSnippetHelper.x).toInt()
                    } else {
                        0
                    }
                }
                // Height of the snippet that lies within the band of safeAreaHeight around point.y
                val totalHeightF = totalHeight.toFloat()
                var visibleHeight = 0
                // With point.y 500 and a safe area of 400, the band runs from 300 to 700. A
                // snippet at y 650 with a total height of 100 reaches 750, so visibleHeight is 700
                // - 650 = 50. A snippet fully above or below the band leaves 0.
                if (offerSnippetHelper.y + totalHeightF > point.y + halfSafeAreaHeight) {
                    val bottomLimit = (point.y + halfSafeAreaHeight).toFloat()
                    if (offerSnippetHelper.y < bottomLimit) {
                        visibleHeight = (bottomLimit - offerSnippetHelper.y).toInt()
                    }
                } else if (offerSnippetHelper.y < point.y - halfSafeAreaHeight) {
                    if (offerSnippetHelper.y + totalHeightF > point.y - halfSafeAreaHeight) {
                        visibleHeight = (offerSnippetHelper.y + totalHeightF).toInt() - (point.y - halfSafeAreaHeight)
                    }
                } else {
                    visibleHeight = totalHeight
                }
                // Continuing the example, the visible area is 180 x 50 = 9000 out of 200 x 100 =
                // 20000. The remaining area is 11000, so the percentage sent is 55.0, which is the
                // share that is not visible.
                val visibleArea = visibleWidth * visibleHeight
                val remainingArea = (offerSnippetHelper.width * totalHeight - visibleArea).toFloat()
                val percentage = try {
                    100 * (remainingArea / (totalHeight * offerSnippetHelper.width))
                } catch (exception: Exception) {
                    // If the division throws, the total area is logged and -1.0 is sent as the
                    // percentage.
                    AtomicInitHolder.log("calculated coupon area is : " + (offerSnippetHelper.width * totalHeight).toFloat())
                    -1.0f
                }
                // Sends the percentage as a string, with the snippet id, under the event name
                // "O2CrystalCouponsInSafeAreaEvent".
                OrderTrackingSDK.getCrystalDataSink().sendEvent(
                    "O2CrystalCouponsInSafeAreaEvent",
                    offerSnippetHelper.snippetId,
                    percentage.toString()
                )
            }
            16 -> {
                // Uses the same computation and sends the same event as task 15, with
                // CrystalTopFragmentV2 supplying the safe area height.
                val crystalTopFragmentV2 = tag as CrystalTopFragmentV2
                val offerSnippetHelper2 = payload as OfferSnippetHelper
                val point2 = target as Point
                val safeAreaHeight2 = crystalTopFragmentV2.viewModel?.getSafeAreaHeightLiveData()?.value ?: 0
                val i5 = safeAreaHeight2 / 2
                val r9 = offerSnippetHelper2.imageViewHeight + offerSnippetHelper2.height
                // Width of the snippet that lies within the screen
                var r10 = offerSnippetHelper2.width
                if (offerSnippetHelper2.x + offerSnippetHelper2.width > AtomicViewUtils.getScreenWidth()) {
                    r10 = if (offerSnippetHelper2.x < AtomicViewUtils.getScreenWidth()) {
                        AtomicViewUtils.getScreenWidth() - offerSnippetHelper2.x.toInt()
                    } else {
                        0
                    }
                } else if (offerSnippetHelper2.x < 0f) {
                    r10 = if (offerSnippetHelper2.x + offerSnippetHelper2.width > 0f) {
                        offerSnippetHelper2.width - abs(offerSnippetHelper2.x).toInt()
                    } else {
                        0
                    }
                }
                // Height of the snippet that lies within the band of safeAreaHeight2 around point2.y
                val r9F = r9.toFloat()
                var visibleHeight2 = 0
                if (offerSnippetHelper2.y + r9F > point2.y + i5) {
                    val bottomLimit2 = (point2.y + i5).toFloat()
                    if (offerSnippetHelper2.y < bottomLimit2) {
                        visibleHeight2 = (bottomLimit2 - offerSnippetHelper2.y).toInt()
                    }
                } else if (offerSnippetHelper2.y < point2.y - i5) {
                    if (offerSnippetHelper2.y + r9F > point2.y - i5) {
                        visibleHeight2 = (offerSnippetHelper2.y + r9F).toInt() - (point2.y - i5)
                    }
                } else {
                    visibleHeight2 = r9
                }
                val visibleArea2 = r10 * visibleHeight2
                val remainingArea2 = (offerSnippetHelper2.width * r9 - visibleArea2).toFloat()
                val e2 = try {
                    100 * (remainingArea2 / (r9 * offerSnippetHelper2.width))
                } catch (exception: Exception) {
                    AtomicInitHolder.log("calculated coupon area is : " + (offerSnippetHelper2.width * r9).toFloat())
                    -1.0f
                }
                OrderTrackingSDK.getCrystalDataSink().sendEvent(
                    "O2CrystalCouponsInSafeAreaEvent",
                    offerSnippetHelper2.snippetId,
                    e2.toString()
                )
            }
            17 -> {
                val textInputEditText = tag as TextInputEditText
                val locationRvHolder = target as LocationRvHolder
                // The right padding becomes the right button's measured width plus base and extra
                // spacing, so a 48 px button with 12 and 8 px of spacing gives 68. Without a right
                // button, the field's current end padding is kept.
                val paddingLeft = textInputEditText.paddingStart
                val paddingTop = textInputEditText.paddingTop
                val paddingRight = locationRvHolder.textField.rightButton?.measuredWidth?.let {
                        it + ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                    }?.plus(ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra))
                    ?: textInputEditText.paddingEnd
                val paddingBottom = textInputEditText.paddingBottom
                textInputEditText.setPadding(paddingLeft, paddingTop, paddingRight,
                    paddingBottom)
                // The optional ZTextView from payload gets the same right-padding rule, falling
                // back to its own end padding.
                val otherTextView = payload as ZTextView?
                val textField = locationRvHolder.textField
                if (otherTextView != null) {
                    val paddingLeft2 = otherTextView.paddingStart
                    val paddingTop2 = otherTextView.paddingTop
                    val paddingRight2 = textField.rightButton?.measuredWidth?.let {
                            it + ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                        }?.plus(ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra))
                        ?: otherTextView.paddingEnd
                    val paddingBottom2 = otherTextView.paddingBottom
                    otherTextView.setPadding(paddingLeft2, paddingTop2, paddingRight2,
                        paddingBottom2)
                }
                // The right button's spacing uses femto spacing when that text view exists and is
                // visible, and size_6 otherwise. Extra spacing is the third value in both cases.
                if (otherTextView != null && otherTextView.visibility == View.VISIBLE) {
                    AtomicViewUtils.setSpacing(textField.rightButton, 0,
                        ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_femto),
                        ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra),
                        0)
                } else {
                    AtomicViewUtils.setSpacing(textField.rightButton, 0,
                        ResourceUtils.getDimensionPixelSize(R.dimen.size_6),
                        ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra),
                        0)
                }
            }
            18 -> {
                val zV2ImageTextSnippetType44 = tag as ZV2ImageTextSnippetType44
                val shakeAnimator = payload as ObjectAnimator
                val firstBounceAnimator = target as ObjectAnimator
                // The two animators start together only when the snippet's view exists and is
                // attached to a window; otherwise neither starts.
                val view = zV2ImageTextSnippetType44.view
                if (view != null && view.isAttachedToWindow) {
                    shakeAnimator.start()
                    firstBounceAnimator.start()
                }
            }
            19 -> {
                val zRadioButtonSnippetType7 = tag as ZRadioButtonSnippetType7
                val selectedPosition = payload as Ref.IntRef
                val deSelectedPosition = target as Ref.IntRef
                val recyclerView = zRadioButtonSnippetType7.recyclerView
                // The branch is skipped when X() on the recycler view returns true. A null
                // recycler view still lets the adapter notifications run.
                if (recyclerView == null || !recyclerView.X()) {
                    val recyclerView2 = zRadioButtonSnippetType7.recyclerView
                    // Smooth scrolling to the selected index happens only when the layout manager
                    // is a SpanLayoutConfigGridLayoutManager, but the notifications go out even
                    // when it is not.
                    val layoutManager = recyclerView2?.layoutManager as? SpanLayoutConfigGridLayoutManager
                    layoutManager?.smoothScrollToPosition(recyclerView2, null, selectedPosition.element)
                    zRadioButtonSnippetType7.adapter?.notifyItemChanged(selectedPosition.element,
                        SelectSnippetPayload(true))
                    zRadioButtonSnippetType7.adapter?.notifyItemChanged(deSelectedPosition.element,
                        SelectSnippetPayload(false))
                }
            }
            else -> {
                // Any taskType outside 0 to 19, negatives included, lands here. The call is read
                // from the tag's this$0 field and passed, together with the Throwable from target,
                // to the Retrofit Callback.onFailure held in payload.
                val call = (tag as retrofit2.e_2.b_2.a).`this$0`
                (payload as retrofit2.Callback<Any?>).onFailure(call, target as Throwable)
            }
        }
    }
}
