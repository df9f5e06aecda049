package com.library.zomato.jumbo2.tables.data

/**
 * A menu item (catalogue) in a menu tracking event.
 */
class CatalogueData(
    var catalogueId: String? = null,
    var name: String? = null,
    var rank: Int? = null,
    var ratingDetails: MenuRatingDetails? = null
)
