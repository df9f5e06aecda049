/*
 * Runs shared analytics and lifecycle plumbing for every fragment subclass. On attach it asks the
 * application to start the commons kit, at most once per process, and then reports the attach to
 * the kit callback. The pause, resume and detach lifecycle steps are reported the same way. A page
 * id is made lazily and reused for the fragment's lifetime. The id and the view model's tracking
 * meta feed the page attributes that are pushed into PageAttributesStore on resume and on each
 * non-null meta emission. In MANUAL visit mode the first meta emission also fires the screen-track
 * call.
 */
package com.calvizo.calvizoCommonsKit.base.ui.fragment

import android.content.Context
import android.os.Bundle
import androidx.camera.core.impl.utils.CommonsKitConfig
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.init.interfaces.CalvizoInitListener
import com.calvizo.calvizoCommonsKit.utils.extensions.toAnalyticsPageMeta
import com.daldelia.blinkitanalytics.ScreenAnalytics
import com.daldelia.blinkitanalytics.screen.ScreenTrackable
import com.daldelia.blinkitanalytics.screen.ScreenVisitTrackMode
import com.daldelia.blinkitanalytics.screen.TrackScreenManager
import com.daldelia.blinkitanalytics.screen.pageEntry.PageEntryRegistry
import com.daldelia.blinkitanalytics.screen.pageattributes.PageAttributesModel
import com.daldelia.blinkitanalytics.screen.pageattributes.PageAttributesStore
import com.daldelia.blinkitanalytics.utils.PageMetaUtils
import com.zomato.android.zcommons.baseClasses.UI_EVENT_TYPE
import com.zomato.android.zcommons.baseClasses.UI_TYPE
import java.util.UUID

abstract class BaseFragment : Fragment(), ScreenTrackable {
    abstract fun getViewModel(): BaseViewModel?

    var pageId: String? = null
    /**
     * Created lazily and shared with subclasses. Its isScreenTracked flag makes
     * ScreenAnalytics.trackScreen run at most once per manager instance, whichever lifecycle path
     * gets there first.
     */
    var trackScreenManager: TrackScreenManager? = null

    fun createPageAttributesModel(): PageAttributesModel {
        // The id is generated once and stored, so later models and the PageEntryRegistry calls all
        // use the same value. For example, a screen name "home" gives "home-" followed by a random
        // UUID.
        val id = pageId ?: run {
            val generatedId = "${UUID.randomUUID()}"
            pageId = "${screenType.screenName}-$generatedId"
            "${screenType.screenName}-$generatedId"
        }
        // The meta is null when there is no view model or it has not emitted yet. In that case
        // only screenType and extraAttributes feed the merge.
        return PageAttributesModel(
            pageId = id,
            pageMeta = PageMetaUtils.helper.mergePageMeta(
                pageMeta = getViewModel()?.pageTrackingMetaLd?.value?.toAnalyticsPageMeta(),
                screenType = screenType,
                extraAttributes = extraAttributes,
            ),
            screenTag = screenTag,
        )
    }

    override fun onAttach(context: Context) {
        // Initialise the commons kit once, unless the callback already reports it as ready
        val commonsKitCallback = CommonsKitConfig.calvizoCommonsKitCallback
        if (commonsKitCallback == null || !commonsKitCallback.isReady) {
            // initRequested is a global flag, so only the first fragment attached before the kit
            // is ready triggers init. The flag is set even when the application does not implement
            // CalvizoInitListener and nothing runs.
            if (!CommonsKitConfig.initRequested) {
                (activity?.application as? CalvizoInitListener)?.initCalvizoCommons()
                CommonsKitConfig.initRequested = true
            }
        }

        super.onAttach(context)
        // Reported after super.onAttach, so the fragment is already attached when the callback
        // sees ATTACHED.
        CommonsKitConfig.calvizoCommonsKitCallback.handleUiEvent(
            uiName = javaClass.canonicalName,
            uiType = UI_TYPE.FRAGMENT,
            uiEventType = UI_EVENT_TYPE.ATTACHED
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The observer is bound to this fragment's lifecycle, and null emissions are ignored. In
        // MANUAL mode the screen is tracked only once meta is available.
        getViewModel()?.pageTrackingMetaLd?.observe(
            this,
            Observer { pageTrackingMeta ->
                if (pageTrackingMeta != null) {
                    if (visitTrackMode == ScreenVisitTrackMode.MANUAL) {
                        if (trackScreenManager == null) {
                            trackScreenManager = TrackScreenManager()
                        }
                        trackScreenManager?.let {
                            val pageAttributesModel = createPageAttributesModel()
                            // Later meta emissions skip re-tracking, but the store update below
                            // still runs for each of them.
                            if (!it.isScreenTracked) {
                                PageAttributesStore.setPageAttributes(pageAttributesModel)
                                ScreenAnalytics.trackScreen(pageAttributesModel)
                                it.isScreenTracked = true
                            }
                        }
                    }

                    val previousPageAttr = PageAttributesStore.getCurrent()
                    // Each emission overwrites the current attributes with fresh meta under the
                    // same pageId and registers that id again.
                    PageAttributesStore.setPageAttributes(pageAttributesModel = createPageAttributesModel())
                    pageId?.let { PageEntryRegistry.addPageEntry(it) }
                }
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // The id is removed with the value used when it was added. If no model was ever built,
        // pageId is null and nothing is removed.
        pageId?.let { PageEntryRegistry.removePageEntry(it) }
    }

    /**
     * Declared final so the DETACHED event cannot be skipped by a subclass.
     */
    final override fun onDetach() {
        super.onDetach()
        CommonsKitConfig.calvizoCommonsKitCallback.handleUiEvent(
            uiName = javaClass.canonicalName,
            uiType = UI_TYPE.FRAGMENT,
            uiEventType = UI_EVENT_TYPE.DETACHED
        )
    }

    override fun onPause() {
        super.onPause()
        CommonsKitConfig.calvizoCommonsKitCallback.handleUiEvent(
            uiName = javaClass.canonicalName,
            uiType = UI_TYPE.FRAGMENT,
            uiEventType = UI_EVENT_TYPE.PAUSED
        )
    }

    override fun onResume() {
        // This runs before super.onResume, so the store holds this page's attributes before the
        // subclass resume logic that follows the super call.
        val previousPageAttr = PageAttributesStore.getCurrent()
        PageAttributesStore.setPageAttributes(createPageAttributesModel())
        pageId?.let { PageEntryRegistry.addPageEntry(it) }
        super.onResume()
        CommonsKitConfig.calvizoCommonsKitCallback.handleUiEvent(
            uiName = javaClass.canonicalName,
            uiType = UI_TYPE.FRAGMENT,
            uiEventType = UI_EVENT_TYPE.RESUMED
        )
    }
}
