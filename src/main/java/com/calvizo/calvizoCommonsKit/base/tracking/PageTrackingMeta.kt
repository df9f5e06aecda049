package com.calvizo.calvizoCommonsKit.base.tracking

/** A screen's tracking meta as its view model publishes it after loading the page. */
data class PageTrackingMeta(
    val pageName: String? = null,
    val pageType: String? = null,
    val attributes: Map<String, Any?>? = null,
    val contextWidgetColors: List<String>? = null
)
