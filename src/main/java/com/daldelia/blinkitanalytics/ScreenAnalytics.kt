/*
 * Builds one screen-view payload from the current page, its sub-page, the previous page and its
 * sub-page, plus entry-source data, then sends it or queues it. Each source's page meta is
 * flattened by PageMetaUtils.helper.metaMap under its own key prefix and merged into a single
 * HashMap. Later merges overwrite earlier keys that collide.
 */
package com.daldelia.blinkitanalytics

import com.daldelia.blinkitanalytics.events.core.ScreenPayload
import com.daldelia.blinkitanalytics.screen.entrysource.EntrySourceStore
import com.daldelia.blinkitanalytics.screen.pageattributes.PageAttributesModel
import com.daldelia.blinkitanalytics.screen.pageattributes.PageAttributesStore
import com.daldelia.blinkitanalytics.utils.PageMetaUtils
import kotlinx.coroutines.launch

class ScreenAnalytics {
    companion object {
        @JvmStatic
        fun trackScreen(pageAttributesModel: PageAttributesModel) {
            // The sub-page event name wins over the page's own; if both are null, the screen is
            // not tracked at all.
            val pageEventName =
                pageAttributesModel.subPageAttributesModel?.eventName
                    ?: pageAttributesModel.eventName ?: return
            val analyticsMap = HashMap<String, Any>()
            PageMetaUtils.helper.run {
                // Current page metadata goes in with no prefix, so its keys form the base layer of
                // the payload.
                metaMap(
                    pageInstanceId = pageAttributesModel.pageInstanceUniqueId,
                    pageMeta = pageAttributesModel.pageMeta,
                    prefix = "",
                    includeContextWidgetColors = true).also {
                    analyticsMap.putAll(it)
                }
            }
            // Runs only when a sub-page with page meta exists; its keys carry sub_ so they sit
            // beside the parent's keys.
            pageAttributesModel.subPageAttributesModel?.pageMeta?.let { subPageMeta ->
                PageMetaUtils.helper.metaMap(
                    pageInstanceId = pageAttributesModel.pageInstanceUniqueId,
                    pageMeta = subPageMeta,
                    prefix = "sub_",
                    includeContextWidgetColors = true,
                )
            }?.let { subPageAnalyticsMap ->
                analyticsMap.putAll(subPageAnalyticsMap)
            }

            val lastPageAttributes = PageAttributesStore.lastPageAttributes

            val lastPageAnalyticsMap = HashMap<String, Any>()
            PageMetaUtils.helper.run {
                // Previous-page data is gathered in its own map first; context widget colours are
                // left out here, unlike the other three metaMap calls.
                metaMap(
                    pageInstanceId = PageAttributesStore.lastPageAttributes.pageInstanceUniqueId,
                    pageMeta = PageAttributesStore.lastPageAttributes.pageMeta,
                    prefix = "last_",
                    includeContextWidgetColors = false).also {
                    lastPageAnalyticsMap.putAll(it)
                }
            }

            // last_sub_ keys are added only when the previous page had a sub-page model.
            PageAttributesStore
                .lastPageAttributes
                .subPageAttributesModel?.let {
                    subPageModel ->
                    PageMetaUtils.helper
                        .metaMap(
                            pageInstanceId =
                                PageAttributesStore.lastPageAttributes.pageInstanceUniqueId,
                            pageMeta = subPageModel.pageMeta, prefix = "last_sub_",
                            includeContextWidgetColors = true,
                        )
                }?.let {
                    subPageLastAnalyticsMap ->
                        lastPageAnalyticsMap.putAll(subPageLastAnalyticsMap)
                }

            // Merged after the current-page keys; prefixes keep them apart, but any colliding key
            // ends up with the previous-page value.
            analyticsMap.putAll(lastPageAnalyticsMap)

            // Entry-source entries are merged last, so they overwrite any same-named key from the
            // page maps.
            analyticsMap.putAll(EntrySourceStore.entrySourceMap)
            val pageData =
                ScreenPayload(
                    eventName = pageEventName,
                    payloadMap = analyticsMap,
                )
            // Screens reported before the analytics manager is initialised are queued
            if (AnalyticsManager.context != null) {
                // Sending happens in a coroutine, so trackScreen returns before the screen is
                // delivered.
                AnalyticsManager.launch {
                    AnalyticsManager.sendScreen(pageData)
                }
            } else {
                AnalyticsManager.pendingScreens.add(pageData)
            }
        }
    }
}
