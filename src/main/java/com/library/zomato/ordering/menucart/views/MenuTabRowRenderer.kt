/*
 * Renders the section header rows of a menu tab as plain TextViews. Category headers show their
 * title, menu headers show their text, and any other row routed here is left blank.
 */
package com.library.zomato.ordering.menucart.views

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.MenuCategoryHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuHeaderData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataRenderer

/** A row of a menu tab as a line of text: a section's title (dishes have their own renderer, MenuItemRenderer). */
class MenuTabRowRenderer : DataRenderer<UniversalRvData, MenuTabRowRenderer.RowHolder>(UniversalRvData::class.java) {

    /**
     * The holder's root view is the TextView itself, so binding needs no view lookup.
     */
    class RowHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun createViewHolder(parent: ViewGroup): RowHolder = RowHolder(TextView(parent.context))

    /**
     * The holder may be null; the safe calls then skip binding entirely.
     */
    override fun bindView(item: UniversalRvData, holder: RowHolder?) {
        /**
         * Setting null for other row types keeps a recycled view from showing an earlier row's
         * title.
         */
        holder?.textView?.text = when (item) {
            is MenuCategoryHeaderData -> item.title
            is MenuHeaderData -> item.text
            else -> null
        }
    }

    /**
     * Payloads are ignored, so a partial update rebinds the whole row.
     */
    override fun rebindView(item: UniversalRvData, holder: RowHolder?, payloads: MutableList<Any>) = bindView(item, holder)
}
