package com.zomato.android.zcommons.filters.data

import java.io.Serializable

/** The action of a search bar's filter icon: it opens the page's filters. */
class FilterActionData : Serializable
