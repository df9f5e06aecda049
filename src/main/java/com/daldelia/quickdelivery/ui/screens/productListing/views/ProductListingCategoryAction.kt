package com.daldelia.quickdelivery.ui.screens.productListing.views

/** Selects the category at [position] of [fragment]'s rail. */
class ProductListingCategoryAction(
    private val fragment: ProductListingCategoriesFragment,
    private val position: Int,
) : Runnable {
    override fun run() = fragment.selectCategory(position)
}
