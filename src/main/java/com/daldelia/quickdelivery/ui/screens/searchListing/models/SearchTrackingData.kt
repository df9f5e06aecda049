/*
 * A serializable record of one search's keywords and of how they were entered, with all fields
 * optional.
 */
package com.daldelia.quickdelivery.ui.screens.searchListing.models

import java.io.Serializable

/** How a search was made, as its events report it. */
data class SearchTrackingData(
    val actualKeyword: String? = null,
    val inputKeyword: String? = null,
    val inputMethod: InputMethod? = null,
    val keywordParent: KeywordParent? = null,
    val keywordType: KeywordType? = null,
) : Serializable {
    /**
     * Each constant's string is the lowercase text it is reported as; for example, AUTOSUGGEST
     * carries "autosuggest".
     */
    enum class InputMethod(val type: String) { TYPED("typed"), AUTOSUGGEST("autosuggest"), VOICE("voice") }

    enum class KeywordParent(val value: String) { SEARCH("search"), RECENT("recent"), TRENDING("trending") }

    enum class KeywordType(val value: String) { PRODUCT("product"), CATEGORY("category"), BRAND("brand") }
}
