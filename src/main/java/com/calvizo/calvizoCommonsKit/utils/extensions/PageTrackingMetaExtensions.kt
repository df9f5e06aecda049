/*
 * Copies a page's tracking meta into the analytics page meta.
 */
package com.calvizo.calvizoCommonsKit.utils.extensions

import com.calvizo.calvizoCommonsKit.base.tracking.PageTrackingMeta
import com.daldelia.blinkitanalytics.screen.pageattributes.AnalyticsPageMeta

/**
 * Leaves eventName null, which mergePageMeta then fills from the screen type.
 */
fun PageTrackingMeta.toAnalyticsPageMeta(): AnalyticsPageMeta = AnalyticsPageMeta(
    pageName = pageName,
    pageType = pageType,
    attributes = attributes,
    contextWidgetColors = contextWidgetColors,
)
