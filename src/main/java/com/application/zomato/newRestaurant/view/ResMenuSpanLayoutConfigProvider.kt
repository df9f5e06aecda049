package com.application.zomato.newRestaurant.view

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

/** Gives the restaurant page's grid the item at a position of the page's adapter (null before it is set). */
class ResMenuSpanLayoutConfigProvider(private val activity: ResMenuCartActivity) : SpanLayoutConfigGridLayoutManager.ItemProvider {
    override fun getItemAtPosition(position: Int): Any? = activity.adapter?.getItem(position)
}
