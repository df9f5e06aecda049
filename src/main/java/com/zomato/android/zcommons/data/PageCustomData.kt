package com.zomato.android.zcommons.data

import java.io.Serializable

/** Data a screen hands to the page it opens: which page ([pageType], e.g. "search") and what for it. */
data class PageCustomData(
    val pageType: String? = null,
    val pageData: Serializable? = null,
) : Serializable
