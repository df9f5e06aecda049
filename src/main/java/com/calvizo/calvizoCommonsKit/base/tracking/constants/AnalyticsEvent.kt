package com.calvizo.calvizoCommonsKit.base.tracking.constants

/** Names of the events the commons kit's screens send to the analytics manager. */
object AnalyticsEvent {
    const val PrintFAQClicked = "Print FAQ Clicked"
    const val PrintFileUpload = "Print File Upload"
}
