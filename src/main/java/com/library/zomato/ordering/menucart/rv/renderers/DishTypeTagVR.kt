package com.library.zomato.ordering.menucart.rv.renderers

import android.view.ViewGroup
import com.library.zomato.ordering.menucart.rv.data.DishFilterSearchData
import com.library.zomato.ordering.menucart.rv.viewholders.DishTypeTagViewHolder
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataRenderer

/** Renders the menu's dish filter pills; a tap on a pill goes to [listener]. */
class DishTypeTagVR(private val listener: DishTypeTagViewHolder.DishTagClickListener? = null) :
    DataRenderer<DishTypeTagVR.DishTagData, DishTypeTagViewHolder>(DishTagData::class.java) {

    override fun createViewHolder(parent: ViewGroup): DishTypeTagViewHolder = DishTypeTagViewHolder(parent, listener)

    override fun bindView(item: DishTagData, holder: DishTypeTagViewHolder?) {
        super.bindView(item, holder)
        holder?.bindData(item)
    }

    /** One filter pill ([data]) in the colours of the row it sits in. */
    class DishTagData(
        val data: FilterObject?,
        val colorConfig: DishFilterSearchData.ColorConfig?,
    ) : UniversalRvData
}
