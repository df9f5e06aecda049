/*
 * Campaign details the interceptor reports to its EventCallback for a CleverTap notification.
 */
package com.application.zomato.app.notifications.interceptors

data class CleverTapNotificationEvent(
    val campaignId: String?,
    val campaignType: String,
    val campaignImageKey: String?,
    val isNotificationChannelActive: Boolean
)
