package com.library.zomato.ordering.menucart.filter

import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.models.MenuFilter
import com.zomato.android.zcommons.filters.bottomsheet.FilterOptions

/** Whether a dish passes the menu's applied filters. */
object MenuFilterUtilsHelper {

    /** The sort options; they order the menu and never leave a dish out. */
    private val SORT_IDS = setOf("price_hl", "price_lh", "rating_hl")

    /**
     * A dish passes when it carries the tags of every AND filter and of at least one OR filter
     * (when any is applied). Its tags are its own, and with [shouldFilterCustomisation] those of
     * the dishes in its customisation groups too. A filter that names no food tag of the menu
     * ([menuInfo]) leaves no dish out.
     */
    fun matchesFilter(
        config: MenuFilterConfig?,
        item: ZMenuItem,
        menuFilter: MenuFilter,
        menuInfo: ZMenuInfo?,
        shouldFilterCustomisation: Boolean
    ): Boolean {
        val tags = HashSet<String>()
        item.tagSlugs?.let { tags.addAll(it) }
        if (shouldFilterCustomisation) {
            item.groups?.forEach { group -> group?.items?.forEach { it?.tagSlugs?.let { t -> tags.addAll(t) } } }
        }
        val knownTags = menuInfo?.foodTags?.mapNotNull { it.id }?.toSet()
        var anyOr = false
        var matchedOr = false
        for (filter in menuFilter.appliedFilterItems) {
            val id = filter.filterID ?: continue
            if (id in SORT_IDS) continue
            val filterTags = (config ?: MenuFilterConfig()).tagsFor(id)
            if (knownTags != null && filterTags.none { it in knownTags }) continue
            val matches = filterTags.any { it in tags }
            if (MenuFilterCheckerImpl.getFilterOption(filter) == FilterOptions.OR) {
                anyOr = true
                matchedOr = matchedOr || matches
            } else if (!matches) {
                return false
            }
        }
        return !anyOr || matchedOr
    }
}
