package com.application.zomato.zomatoPayV3.view

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataRenderer

/** The pay cart fragment's list adapter: the cart's rows, each drawn by its renderer of [renderers]. */
class CartItemMapper(
    val fragment: Fragment,
    renderers: List<DataRenderer<out UniversalRvData, out RecyclerView.ViewHolder>>
) : UniversalAdapter(renderers)
