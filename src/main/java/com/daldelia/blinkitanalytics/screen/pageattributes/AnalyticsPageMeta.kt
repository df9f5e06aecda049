package com.daldelia.blinkitanalytics.screen.pageattributes

/** What a screen view says about its page. */
data class AnalyticsPageMeta(
    val pageName: String? = null,
    val pageType: String? = null,
    val eventName: String? = null,
    val attributes: Map<String, Any?>? = null,
    val contextWidgetColors: List<String>? = null
)
