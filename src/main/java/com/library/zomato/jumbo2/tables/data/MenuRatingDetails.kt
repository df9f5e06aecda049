package com.library.zomato.jumbo2.tables.data

/**
 * A catalogue item's rating as shown on the menu.
 */
class MenuRatingDetails(var rating: Double? = null, var voteCount: Int? = null)
