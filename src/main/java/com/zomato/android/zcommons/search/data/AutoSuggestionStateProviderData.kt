package com.zomato.android.zcommons.search.data

import java.io.Serializable

/** What the auto-suggestion screen starts with: the search bar's navigation icons. */
class AutoSuggestionStateProviderData(val navigationIcons: ArrayList<NavigationIconData>? = null) : Serializable
