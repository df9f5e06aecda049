package com.daldelia.quickdelivery.ui.screens.searchListing.models

/** How a search's text was entered. */
enum class SearchType {
    TYPED,
    VOICE_TO_SEARCH,
}
