package com.daldelia.blinkitanalytics.screen.pageattributes

/** One visited page: its instance id, its meta and, for a page inside a page, the inner one. */
data class PageAttributesModel(
    val pageId: String? = null,
    val pageMeta: AnalyticsPageMeta? = null,
    val screenTag: String? = null,
    val subPageAttributesModel: PageAttributesModel? = null
) {
    val pageInstanceUniqueId: String? get() = pageId

    val eventName: String? get() = pageMeta?.eventName
}
