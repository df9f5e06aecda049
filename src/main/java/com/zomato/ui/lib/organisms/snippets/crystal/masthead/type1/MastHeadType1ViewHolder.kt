/*
 * Binds a type-1 masthead page to an inflated row that must hold image and title views; the views
 * are looked up once at construction, and each bind overwrites the image, text and click listener.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.masthead.type1

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** Shows a [MastHeadSnippetDataType1]: its image and title; a tap hands the page's action to [listener]. */
class MastHeadType1ViewHolder(itemView: View, private val listener: InteractionListener?) : RecyclerView.ViewHolder(itemView) {

    interface InteractionListener {
        fun handleMastHeadClickAction(actionData: ActionItemData?)
    }

    /**
     * A layout without these ids makes construction throw, since the views are declared non-null.
     */
    private val image: ImageView = itemView.findViewById(R.id.image)
    private val title: TextView = itemView.findViewById(R.id.title)

    fun bind(data: MastHeadSnippetDataType1) {
        AtomicViewUtils.setImageData(image, data.image)
        AtomicViewUtils.setTextData(title, data.title)
        itemView.setOnClickListener { listener?.handleMastHeadClickAction(data.clickAction) }
    }
}
