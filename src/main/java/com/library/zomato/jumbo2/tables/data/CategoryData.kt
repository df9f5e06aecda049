package com.library.zomato.jumbo2.tables.data

/**
 * A menu category and its subcategories in a menu tracking event.
 */
class CategoryData(
    var categoryId: String? = null,
    var name: String? = null,
    var rank: Int? = null,
    var subcategoryListData: ArrayList<SubcategoryData>? = null
)
