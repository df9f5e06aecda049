package com.library.zomato.ordering.menucart.filter

/**
 * What the menu list is narrowed by when it is built: the search text typed and the ids of the
 * filters applied. Empty means the whole menu.
 */
data class MenuFilterParams(
    val searchString: String? = null,
    val appliedFilterIds: List<String> = emptyList()
)
