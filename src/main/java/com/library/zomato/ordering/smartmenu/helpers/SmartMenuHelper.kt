package com.library.zomato.ordering.smartmenu.helpers

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.JumboHelper
import com.library.zomato.jumbo2.tables.MenuARMetrics

/**
 * Records the steps of the menu's AR dish viewer (install popup, camera access, deep link) as
 * MenuARMetrics events for the restaurant [resId].
 */
object SmartMenuHelper {

    @JvmStatic
    fun trackEvent(
        menuTrackingEvent: MenuARMetrics.EventName,
        resId: Int?,
        popupActionType: MenuARMetrics.PopupActionType? = null
    ) {
        val metrics = MenuARMetrics.builder().apply {
            eventName = menuTrackingEvent
            this.resId = resId?.toString()
            this.popupActionType = popupActionType
        }.build()
        try {
            Jumbo.sendToServer("menu_ar_metrics", "", JumboHelper.menuArMetricsToJson(metrics))
        } catch (e: Exception) {
            Jumbo.logError(e)
        }
    }
}
