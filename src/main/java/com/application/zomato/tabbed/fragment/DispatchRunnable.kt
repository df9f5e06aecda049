/*
 * Sends a single run() call to one of nine unrelated jobs, picked by taskType. The jobs are: a
 * location tooltip on TabsFragment, Facebook app-settings and gatekeeper caching with app
 * activation, a local Firestore mutation write, a performance network metric, a Jumbo event
 * upload, a FAB menu expand or collapse animation, a progressive image reload on HomeListFragment,
 * a cart guided tour, and a Crashlytics entry. The three arguments are untyped, and each branch
 * casts them to the types it needs. A caller must pass the types the chosen branch expects, or the
 * cast throws. Values 0 through 7 select their own branch, and any other value falls to the
 * logging branch.
 */
package com.application.zomato.tabbed.fragment

import android.animation.ValueAnimator
import android.app.Application
import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.media3.exoplayer.W
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.zomato.R
import com.application.zomato.newRestaurant.view.MultiTypeAnimatorUpdateListener
import com.facebook.FacebookException
import com.facebook.internal.FeatureManager
import com.facebook.internal.FetchedAppSettingsManager
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.Timestamp
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.NetworkRequestMetric
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.ordering.fab.FabMenuController
import com.library.zomato.ordering.fab.MenuAnimationCleanupListener
import com.library.zomato.ordering.fab.MenuAnimationEndListener
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.menucart.models.CartUserInfoData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOnTimeOrFreeData
import com.library.zomato.ordering.menucart.tours.DeliveryInstructionGuidedTour
import com.library.zomato.ordering.menucart.tours.OfseGuidedTour
import com.library.zomato.ordering.menucart.tours.OtofGuidedTour
import com.library.zomato.ordering.menucart.tours.PriorityDeliveryGuidedTour
import com.library.zomato.ordering.menucart.views.BaseCartFragment
import com.zomato.android.zcommons.baseClasses.UI_EVENT_TYPE
import com.zomato.android.zcommons.baseClasses.UI_TYPE
import com.zomato.android.zcommons.search.data.LocationHeaderPillData
import com.zomato.library.locations.utils.TooltipManager
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.instructions.v1.CartDeliveryInstructionData
import com.zomato.ui.lib.organisms.snippets.tour.TourData
import com.zomato.ui.lib.organisms.snippets.tour.TourType
import java.util.Date
import kotlin.jvm.internal.Ref
import org.json.JSONException
import org.json.JSONObject

/**
 * Runs one of several deferred tasks, chosen by [taskType], on up to three arguments.
 */
class DispatchRunnable(
    @JvmField val firstArg: Any?,
    @JvmField val taskType: Int,
    @JvmField val secondArg: Any?,
    @JvmField val thirdArg: Any?
) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (taskType) {
            0 -> {
                // A null firstArg makes this cast throw. The tooltip appears only when the
                // fragment is added, its activity is neither finishing nor destroyed, and the pill
                // data, right pill container and tooltip container are all present. Any missing
                // link ends the branch without showing anything.
                val tabsFragment = firstArg as TabsFragment
                val addedFragment: Fragment? = if (tabsFragment.isAdded) tabsFragment else null
                if (addedFragment != null) {
                    val activity = addedFragment.activity
                    if (activity != null && (if (!activity.isFinishing and !activity.isDestroyed) activity else null) != null) {
                        val locationHeaderPillData = secondArg as LocationHeaderPillData?
                        if (locationHeaderPillData != null) {
                            val rightPillContainer = locationHeaderPillData.rightPillContainer
                            if (rightPillContainer != null) {
                                val tooltipDataContainer = rightPillContainer.tooltipDataContainer
                                if (tooltipDataContainer != null) {
                                    val fragmentActivity = AtomicViewUtils.getActivityFromContext(addedFragment.context) as? FragmentActivity
                                    if (fragmentActivity != null) {
                                        val data = tooltipDataContainer.tooltipData?.data
                                        // Applies a layout config with R.dimen.size_12 in four
                                        // slots and zero elsewhere before the tooltip is shown.
                                        // When tooltipData or its data is null, this step is
                                        // skipped and the tooltip is still shown.
                                        data?.layoutConfigData = LayoutConfigData(0, 0, 0, 0, R.dimen.size_12, R.dimen.size_12, R.dimen.size_12, R.dimen.size_12, 0, 0)
                                        // The anchor's id, as a string, is passed together with
                                        // the anchor view. A null thirdArg passes null for both.
                                        val view: View? = thirdArg as FrameLayout?
                                        TooltipManager.showTooltip(fragmentActivity, view?.id?.toString(), view, tooltipDataContainer, TabsFragment.LocationTooltipListener(tabsFragment), addedFragment)
                                    }
                                }
                            }
                        }
                    }
                }
                return
            }
            1 -> {
                val context = firstArg as Context
                val settingsKey = secondArg as String
                val applicationId = thirdArg as String
                // The cached settings string is read before anything new is stored, so appSettings
                // below reflects the old cache rather than the fresh result.
                val sharedPreferences = context.getSharedPreferences("com.facebook.internal.preferences.APP_SETTINGS", 0)
                val string = sharedPreferences.getString(settingsKey, null)
                var appSettings: com.facebook.internal.j_2? = null
                // appSettings stays null when the x.z check on the cached string is true, or when
                // the string is not valid JSON.
                if (!com.facebook.internal.x.z(string)) {
                    val settingsString = checkNotNull(string)
                    var jSONObject: JSONObject? = null
                    try {
                        jSONObject = JSONObject(settingsString)
                    } catch (e: JSONException) {
                        // Unparsable cached settings are ignored
                    }
                    if (jSONObject != null) {
                        appSettings = FetchedAppSettingsManager.d(applicationId, jSONObject)
                    }
                }
                // The result of a() overwrites the cache under settingsKey every time, even when
                // the old value failed to parse.
                val jSONObjectA = FetchedAppSettingsManager.a()
                FetchedAppSettingsManager.d(applicationId, jSONObjectA)
                sharedPreferences.edit().putString(settingsKey, jSONObjectA.toString()).apply()
                // The f flag is set to true at most once, and only from the cached settings when
                // their j value is non-empty. A null or empty j leaves it unchanged.
                if (appSettings != null && !FetchedAppSettingsManager.f) {
                    val str3 = appSettings.j
                    if (str3 != null && str3.length > 0) {
                        FetchedAppSettingsManager.f = true
                    }
                }
                val jSONObjectA2 = com.facebook.internal.i_2.a()
                val context4 = com.facebook.f_2.a()
                // Example: applicationId 123 gives the key
                // com.facebook.internal.APP_GATEKEEPERS.123 in the gatekeepers preference file.
                val strFormat = String.format("com.facebook.internal.APP_GATEKEEPERS.%s", applicationId)
                context4.getSharedPreferences("com.facebook.internal.preferences.APP_GATEKEEPERS", 0).edit().putString(strFormat, jSONObjectA2.toString()).apply()
                com.facebook.internal.i_2.d(applicationId, jSONObjectA2)
                val sdkContext = com.facebook.f_2.a()
                val strC2 = com.facebook.f_2.b()
                // Activation runs only when q.b() is true and the SDK context is an Application.
                // If f_2.p is false, a FacebookException leaves run() before the fetch state below
                // is set.
                if (com.facebook.q.b() && sdkContext is Application) {
                    if (!com.facebook.f_2.p.get()) {
                        throw FacebookException("The Facebook sdk must be initialized before calling activateApp")
                    }
                    com.facebook.appevents.a_2.c()
                    // Each guarded block is skipped when crashshield a_2.b returns true for its
                    // class. A Throwable thrown inside the block goes to crashshield a_2.a instead
                    // of propagating.
                    if (!com.facebook.internal.instrument.crashshield.a_2.b(com.facebook.appevents.o::class.java)) {
                        try {
                            if (!com.facebook.appevents.o.c.get()) {
                                com.facebook.appevents.o.a.b()
                            }
                        } catch (th: Throwable) {
                            com.facebook.internal.instrument.crashshield.a_2.a(com.facebook.appevents.o::class.java, th)
                        }
                    }
                    if (!com.facebook.internal.instrument.crashshield.a_2.b(com.facebook.f_2::class.java)) {
                        try {
                            val applicationContext = sdkContext.applicationContext
                            com.facebook.f_2.c().execute(androidx.camera.camera2.internal.compat.w(16, applicationContext, strC2))
                            if (FeatureManager.b(FeatureManager.Feature.OnDeviceEventProcessing) && com.facebook.appevents.ondeviceprocessing.a_2.a()) {
                                com.facebook.appevents.ondeviceprocessing.a_2.c(strC2)
                            }
                        } catch (th2: Throwable) {
                            com.facebook.internal.instrument.crashshield.a_2.a(com.facebook.f_2::class.java, th2)
                        }
                    }
                    com.facebook.appevents.internal.c_2.d(sdkContext, strC2)
                }
                // The state becomes SUCCESS only if c now holds an entry for applicationId, and
                // ERROR otherwise. e() runs only after the state is set.
                FetchedAppSettingsManager.d.set(if (FetchedAppSettingsManager.c.containsKey(applicationId)) FetchedAppSettingsManager.FetchAppSettingState.SUCCESS else FetchedAppSettingsManager.FetchAppSettingState.ERROR)
                FetchedAppSettingsManager.e()
                return
            }
            2 -> {
                val syncEngine = (firstArg as com.google.firebase.firestore.core.i_2).f
                syncEngine.g("writeMutations")
                val localStore = syncEngine.a_5
                // One timestamp is taken for the whole list, so every mutation in this batch
                // shares it.
                val timestamp = Timestamp(Date())
                // Keys go into a set, so two mutations on the same document add one key. An empty
                // list still reaches the local write, with an empty key set.
                val keys = HashSet<Any?>()
                val list = secondArg as List<com.google.firebase.firestore.model.mutation.f_2>
                for (mutation in list) {
                    keys.add(mutation.a)
                }
                val writeTask = com.google.firebase.firestore.core.f_2(localStore, keys, list, timestamp)
                // The write goes through localStore.a.i under the label "Locally write mutations".
                // The result's a value becomes the batch id that keys the completion source, and
                // its b value is passed to h.
                val writeResult = localStore.a.i("Locally write mutations", writeTask) as com.google.firebase.firestore.local.d_2
                val batchId = writeResult.a
                val userCallbacks = syncEngine.j as HashMap<Any?, MutableMap<Any?, Any?>>
                // The per-user callback map is keyed by syncEngine.m_3 and is created on first
                // use. Storing under batchId replaces any completion source already held for that
                // id.
                var callbacks = userCallbacks[syncEngine.m_3]
                if (callbacks == null) {
                    callbacks = HashMap()
                    userCallbacks[syncEngine.m_3] = callbacks
                }
                callbacks[batchId] = thirdArg as TaskCompletionSource<*>?
                syncEngine.h(writeResult.b, null)
                syncEngine.b.b()
                return
            }
            3 -> {
                val e_2Var2 = firstArg as com.google.firebase.perf.transport.e_2
                // Builds the metric wrapper, attaches the network request metric from secondArg,
                // and hands it to e_2.d with the process state. Null arguments are passed through
                // unchanged.
                val metricBuilder = com.google.firebase.perf.v1.g_2.Q()
                metricBuilder.y()
                com.google.firebase.perf.v1.g_2.N(metricBuilder.b, secondArg as NetworkRequestMetric?)
                e_2Var2.d(metricBuilder, thirdArg as ApplicationProcessState?)
                return
            }
            4 -> {
                val data = firstArg as Map<*, *>?
                val eventName = secondArg as String?
                val eventType = thirdArg as String?
                try {
                    // JSONObject(data) is built inside the try. A failure while building it or
                    // sending is passed to Jumbo.logError, so this branch never throws out of
                    // run().
                    Jumbo.sendToServer(eventName, eventType, JSONObject(data))
                } catch (e: Throwable) {
                    Jumbo.logError(e)
                }
                return
            }
            5 -> {
                val menu = firstArg as FabMenuController.ExpandableMenu
                // The content view must already be measured. Its measured height becomes both the
                // stored expanded height and the container height, so a zero measurement animates
                // from 0 to 0.
                menu.expandedHeight = menu.contentView.measuredHeight
                val containerView = menu.containerView
                val layoutParams2 = containerView.layoutParams
                if (layoutParams2 != null) {
                    layoutParams2.height = menu.contentView.measuredHeight
                }
                // A null flag stops after the resize. True expands the menu and false collapses
                // it.
                val bool = secondArg as Boolean?
                if (bool != null) {
                    val zBooleanValue: Boolean = bool
                    // Example: a measured height of 300 px with true animates from 0 to 300 over
                    // 150 ms, and with false it animates from 300 to 0. thirdArg is handed to the
                    // end listener.
                    val valueAnimatorOfInt = ValueAnimator.ofInt(if (zBooleanValue) 0 else menu.expandedHeight, if (zBooleanValue) menu.expandedHeight else 0)
                    valueAnimatorOfInt.duration = 150L
                    valueAnimatorOfInt.addUpdateListener(MultiTypeAnimatorUpdateListener(menu, 4))
                    valueAnimatorOfInt.addListener(MenuAnimationEndListener(thirdArg as Runnable?, zBooleanValue, menu))
                    valueAnimatorOfInt.addListener(MenuAnimationCleanupListener(valueAnimatorOfInt, zBooleanValue, menu))
                    valueAnimatorOfInt.start()
                    // Only expansion makes the container visible (0 is View.VISIBLE) and reports
                    // onMenuToggled(true), right after start(). Nothing in this branch hides the
                    // container on collapse.
                    if (zBooleanValue) {
                        containerView.visibility = 0
                        val menuListener = menu.menuListener
                        menuListener?.onMenuToggled(true)
                    }
                }
                return
            }
            6 -> {
                val homeListFragment = secondArg as HomeListFragment
                val v2type17 = firstArg as V2ImageTextSnippetDataType17
                val progressiveImageData = v2type17.progressiveImageData
                // The state is set before refreshList, so the refresh sees LOADING.
                if (progressiveImageData != null) {
                    progressiveImageData.loadingState = ProgressiveImageView.Status.LOADING
                }
                homeListFragment.refreshList()
                val handler = homeListFragment.uiHandler
                // With no uiHandler, no reset is posted and this branch leaves the state at
                // LOADING. Otherwise W receives the snippet, 10, the status from thirdArg and the
                // fragment, and runs after the loading animation duration plus one second.
                if (handler != null) {
                    val resetTask = W(v2type17, 10, thirdArg as ProgressiveImageView.Status?, homeListFragment)
                    handler.postDelayed(resetTask, ProgressiveImageView.LOADING_ANIMATION_DURATION + 1000L)
                }
                return
            }
            7 -> {
                val cartFragment = firstArg as BaseCartFragment
                val tourData = secondArg as TourData
                // The tour is attempted only while the host activity exists and is not finishing.
                val hostActivity = cartFragment.getHostActivity()
                if (hostActivity != null) {
                    val activity = if (hostActivity.isFinishing) null else hostActivity
                    if (activity != null) {
                        val lastManager = cartFragment.getRecyclerView().layoutManager as? LinearLayoutManager
                        // Both values fall back to -1 when the layout manager is not a
                        // LinearLayoutManager. Below, iE1 is used as the adapter position of child
                        // 0, and iG1 as the last position treated as attached.
                        val iG1 = lastManager?.g1() ?: -1
                        val firstManager = cartFragment.getRecyclerView().layoutManager as? LinearLayoutManager
                        val iE1 = firstManager?.e1() ?: -1
                        // Finds the first adapter item whose type matches the tour id:
                        // CartUserInfoData for OFSE, CartOnTimeOrFreeData for OTOF and priority
                        // delivery, and CartDeliveryInstructionData for delivery instructions. i2
                        // ends at -1 when nothing matches or the id is another tour.
                        val it = cartFragment.getCartAdapter().items.iterator()
                        var i2 = 0
                        while (true) {
                            if (!it.hasNext()) {
                                i2 = -1
                                break
                            }
                            val next = it.next()
                            if (tourData.id == TourType.OFSE_TOUR && next is CartUserInfoData ||
                                tourData.id == TourType.OTOF_TOUR && next is CartOnTimeOrFreeData ||
                                tourData.id == TourType.PRIORITY_DELIVERY_TOUR && next is CartOnTimeOrFreeData ||
                                tourData.id == TourType.DELIVERY_INSTRUCTION_TOUR && next is CartDeliveryInstructionData
                            ) {
                                break
                            }
                            i2++
                        }
                        // This holder is handed to the retry task below, carrying the child found
                        // above or null.
                        val objectRef = Ref.ObjectRef<View>()
                        val window = thirdArg as Window?
                        if (iE1 != -1 && i2 >= iE1 && iG1 != -1 && i2 <= iG1) {
                            val childAt = cartFragment.getRecyclerView().getChildAt(i2 - iE1)
                            objectRef.element = childAt
                            // A null child falls through to the delayed retry, with objectRef
                            // still holding null.
                            if (childAt != null) {
                                when (tourData.id) {
                                    TourType.OFSE_TOUR -> OfseGuidedTour.show(activity, childAt, window, tourData)
                                    TourType.OTOF_TOUR -> OtofGuidedTour.show(activity, childAt, window, tourData)
                                    TourType.PRIORITY_DELIVERY_TOUR -> PriorityDeliveryGuidedTour.show(activity, childAt, window, tourData)
                                    TourType.DELIVERY_INSTRUCTION_TOUR -> DeliveryInstructionGuidedTour.show(activity, childAt, window, tourData)
                                    else -> {}
                                }
                                return
                            }
                        } else if (i2 >= 0 && i2 < cartFragment.getCartAdapter().getDataCount()) {
                            // When the row is outside that range but is a valid data position, the
                            // shared smooth scroller is retargeted to it and started. When nothing
                            // matched, nothing scrolls, but the retry below is still posted.
                            cartFragment.getSmoothScroller().targetPosition = i2
                            val layoutManager2 = cartFragment.getRecyclerView().layoutManager
                            layoutManager2?.startSmoothScroll(cartFragment.getSmoothScroller())
                        }
                        // The row is not on screen yet, so retry once the list has scrolled
                        Handler().postDelayed(com.facebook.internal.security.b_2(cartFragment, objectRef, tourData, activity, window, 1), 400L)
                        return
                    }
                }
                return
            }
            else -> {
                // Any taskType other than 0 to 7 lands here.
                val uiType = firstArg as UI_TYPE?
                val uiEventType = secondArg as UI_EVENT_TYPE?
                val str5 = thirdArg as String?
                val eventInfo = String.format("%s | %s | %s", uiType, uiEventType, str5)
                // The entry is formatted as type | event | text, with null parts printed as null.
                // It is posted only when the text is non-empty, stamped with the current time
                // minus core.d.
                if (!TextUtils.isEmpty(str5)) {
                    val core = com.google.firebase.crashlytics.e_2.a().a
                    val jCurrentTimeMillis = System.currentTimeMillis() - core.d
                    val controller = core.g
                    val logTask = com.google.firebase.crashlytics.internal.common.u(controller, jCurrentTimeMillis, eventInfo)
                    controller.e.a(logTask)
                }
                return
            }
        }
    }
}
