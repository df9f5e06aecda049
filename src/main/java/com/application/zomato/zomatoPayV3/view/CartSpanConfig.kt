package com.application.zomato.zomatoPayV3.view

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

/** The pay cart's grid: each row's span comes from the row of the fragment's list at that position. */
class CartSpanConfig(private val fragment: Fragment) : SpanLayoutConfigGridLayoutManager.ItemProvider {

    override fun getItemAtPosition(position: Int): Any? =
        (fragment.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter as? UniversalAdapter)?.getItem(position)
}
