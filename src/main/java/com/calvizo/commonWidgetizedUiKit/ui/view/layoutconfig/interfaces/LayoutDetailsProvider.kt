package com.calvizo.commonWidgetizedUiKit.ui.view.layoutconfig.interfaces

/** Gives a widgetized page's layout details (its widgets' layout configs). */
interface LayoutDetailsProvider {
    fun getLayoutDetails(): List<*>?
}
