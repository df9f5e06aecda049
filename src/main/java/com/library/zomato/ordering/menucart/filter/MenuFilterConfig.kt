package com.library.zomato.ordering.menucart.filter

import java.io.Serializable

/**
 * How the menu's filters match dishes: for a filter id, the food tag ids a dish may carry to pass
 * it. A filter id with no entry matches the tag of the same id.
 */
data class MenuFilterConfig(
    val filterTagMap: Map<String, List<String>> = emptyMap()
) : Serializable {
    fun tagsFor(filterId: String): List<String> = filterTagMap[filterId] ?: listOf(filterId)
}
