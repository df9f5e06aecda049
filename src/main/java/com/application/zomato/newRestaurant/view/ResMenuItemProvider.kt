/*
 * Lets the grid layout manager look items up by position in the activity's header adapter, giving
 * null when there is no adapter.
 */
package com.application.zomato.newRestaurant.view

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class ResMenuItemProvider(private val activity: LegendsResMenuCartActivity) :
    SpanLayoutConfigGridLayoutManager.ItemProvider {
    override fun getItemAtPosition(position: Int): Any? {
        return activity.headerAdapter?.getItem(position) as UniversalRvData?
    }
}
