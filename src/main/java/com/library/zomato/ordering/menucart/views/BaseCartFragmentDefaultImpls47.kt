/*
 * Forwards the gold card data, null included, unchanged to the fragment's onGoldCard handler.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.gold.data.GoldCardRVData

internal class BaseCartFragmentDefaultImpls47(
    private val fragment: BaseCartFragment,
) : Function1<GoldCardRVData?, Unit> {
    override operator fun invoke(
        it: GoldCardRVData?,
    ) {
        fragment.onGoldCard(it)
    }
}
