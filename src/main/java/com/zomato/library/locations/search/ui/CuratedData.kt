/*
 * Holds rows to show, whether to scroll to top, and a dark mode flag, off by default.
 */
package com.zomato.library.locations.search.ui

import com.zomato.android.zcommons.recyclerview.RvItemData

data class CuratedData(val list: List<RvItemData>,
                       val scrollToTop: Boolean,
                       val isDarkModeEnabled: Boolean = false)
