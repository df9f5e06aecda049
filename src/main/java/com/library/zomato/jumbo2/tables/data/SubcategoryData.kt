package com.library.zomato.jumbo2.tables.data

/**
 * A menu subcategory and its catalogues in a menu tracking event.
 */
class SubcategoryData(
    var subcategoryId: String? = null,
    var name: String? = null,
    var rank: Int? = null,
    var catalogueListData: ArrayList<CatalogueData>? = null
)
