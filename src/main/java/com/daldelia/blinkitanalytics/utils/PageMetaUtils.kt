package com.daldelia.blinkitanalytics.utils

import com.daldelia.blinkitanalytics.screen.ScreenType
import com.daldelia.blinkitanalytics.screen.pageattributes.AnalyticsPageMeta

/** Builds page meta for screen views and flattens it into event properties. */
class PageMetaUtils {

    /** The screen's meta with its type's name and event filled in, and extra attributes added. */
    fun mergePageMeta(
        pageMeta: AnalyticsPageMeta?,
        screenType: ScreenType,
        extraAttributes: Map<String, Any?>?,
    ): AnalyticsPageMeta {
        val attributes = LinkedHashMap<String, Any?>()
        pageMeta?.attributes?.let { attributes.putAll(it) }
        extraAttributes?.let { attributes.putAll(it) }
        return AnalyticsPageMeta(
            pageName = pageMeta?.pageName ?: screenType.screenName,
            pageType = pageMeta?.pageType ?: screenType.screenName,
            eventName = pageMeta?.eventName ?: screenType.eventName,
            attributes = attributes,
            contextWidgetColors = pageMeta?.contextWidgetColors,
        )
    }

    /** Page keys with [prefix] in front; null values are left out. */
    fun metaMap(
        pageInstanceId: String?,
        pageMeta: AnalyticsPageMeta?,
        prefix: String,
        includeContextWidgetColors: Boolean,
    ): Map<String, Any> {
        val map = LinkedHashMap<String, Any>()
        pageInstanceId?.let { map["${prefix}page_instance_id"] = it }
        pageMeta?.pageName?.let { map["${prefix}page_name"] = it }
        pageMeta?.pageType?.let { map["${prefix}page_type"] = it }
        pageMeta?.attributes?.forEach { (key, value) -> value?.let { map["$prefix$key"] = it } }
        if (includeContextWidgetColors) {
            pageMeta?.contextWidgetColors?.let { map["${prefix}context_widget_colors"] = it.joinToString(",") }
        }
        return map
    }

    companion object {
        @JvmStatic
        val helper = PageMetaUtils()
    }
}
