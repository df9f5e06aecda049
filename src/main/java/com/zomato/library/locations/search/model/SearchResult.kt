/*
 * Bundles address items and search items with display settings; the defaults give empty lists and
 * an address count of two.
 */
package com.zomato.library.locations.search.model

import com.zomato.ui.atomiclib.data.text.TextData

data class SearchResult(
    val addressItems: List<AddressItem> = emptyList(),
    val searchItems: List<AddressItem> = emptyList(),
    val shouldRetainResult: Boolean = false,
    val defaultAddressCount: Int = 2,
    val collapsedAddressTitle: TextData? = null,
)
