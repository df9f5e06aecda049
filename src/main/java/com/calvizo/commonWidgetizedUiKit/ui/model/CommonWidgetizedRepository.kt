package com.calvizo.commonWidgetizedUiKit.ui.model

/** Loads the widgets of a widgetized page of the SDK. */
class CommonWidgetizedRepository
