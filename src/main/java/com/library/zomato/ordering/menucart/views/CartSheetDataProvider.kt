package com.library.zomato.ordering.menucart.views

import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataRenderer

/** The cart screen that opens the cart action sheet: its view model, and the renderers of the sheet's rows. */
interface CartSheetDataProvider {

    fun getCartViewModel(): CartFragmentViewModel?

    fun getSnippetList(): List<DataRenderer<out UniversalRvData, out RecyclerView.ViewHolder>>
}
