package com.calvizo.commonWidgetizedUiKit.base.models.page.response.success.pagelevel

/** What a widgetized page's own bar asks of its host: go back, or open the navigation. */
interface PageLevelCallback {
    fun onBackClicked()
    fun onNavigationClicked()
}
