package com.library.zomato.ordering.data

/** Where the restaurant page's top snippet stands: first shown (onboarding), opened out, or folded away. */
enum class TopSnippetState {
    ONBOARDING,
    EXPANDED,
    CLOSED,
}
