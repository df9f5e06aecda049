/*
 * Lets the span-config grid layout manager look up the item at a position by delegating to the
 * fragment adapter's getItem.
 */
package com.library.zomato.ordering.home

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class HomeSpanConfigListener(val fragment: HomeListFragment) : SpanLayoutConfigGridLayoutManager.ItemProvider {
    override fun getItemAtPosition(position: Int): Any? {
        return fragment.getAdapter().getItem(position)

    }
}
