package com.library.zomato.ordering.menucart.views

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

/** The cart action sheet's grid: each row's span comes from the sheet's row at that position. */
class CartSpanSizeLookup(private val sheet: CartActionBottomSheet) : SpanLayoutConfigGridLayoutManager.ItemProvider {

    override fun getItemAtPosition(position: Int): Any? = sheet.adapter.items.getOrNull(position)
}
