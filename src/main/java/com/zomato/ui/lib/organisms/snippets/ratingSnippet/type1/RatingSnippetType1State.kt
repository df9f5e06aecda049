package com.zomato.ui.lib.organisms.snippets.ratingSnippet.type1

/** The rating the user has given in a rating snippet, and whether it was sent. */
data class RatingSnippetType1State(
    val rating: Int,
    val isSubmitted: Boolean = false
)
