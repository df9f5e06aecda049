package com.zomato.ui.android.tabs.customtablayout

/** One tab of a [CustomTabLayout]: its place [index] in the row, the [tabName] it shows and the [tabCount] beside it. */
data class CustomTabLayoutData(
    val index: Int,
    val tabName: String?,
    val tabCount: Int?,
)
