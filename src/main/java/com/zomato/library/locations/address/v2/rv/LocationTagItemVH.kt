package com.zomato.library.locations.address.v2.rv

import android.content.Context
import android.graphics.drawable.GradientDrawable
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import com.zomato.library.locations.address.v2.models.AddressTagWithSelection
import com.zomato.ui.atomiclib.data.IconData

/** A tag (home, work ...) of the address form, as a toggle button coloured by its tag's colour config. */
class LocationTagItemVH(val tagButton: TagButton) : RecyclerView.ViewHolder(tagButton) {

    /** A rounded, outlined toggle button; its prefix icon takes the text colour. */
    class TagButton(context: Context) : AppCompatButton(context) {

        var isToggled = false
            private set

        val textViewPrefixIconData = IconData()

        private val shape = GradientDrawable().apply { cornerRadius = CORNER_RADIUS }

        init {
            setBackground(shape)
        }

        fun setSelectedState(selected: Boolean) {
            isToggled = selected
            isSelected = selected
        }

        /** The outline's colour. */
        fun setGradientColor(color: Int) {
            shape.setStroke(STROKE_WIDTH, color)
        }

        fun setOutlineBgColor(color: Int) {
            shape.setColor(color)
        }

        fun setOutlineTextColor(color: Int) {
            setTextColor(color)
        }

        companion object {
            private const val CORNER_RADIUS = 40f
            private const val STROKE_WIDTH = 2
        }
    }

    val context: Context?
        get() = itemView.context

    /** The button under the name the tag list's selection uses. */
    val toggleButton: TagButton
        get() = tagButton

    var tagData: AddressTagWithSelection? = null
        private set

    fun bind(data: AddressTagWithSelection) {
        tagData = data
        tagButton.text = data.addressTag.title
        tagButton.isEnabled = data.tagsEnabled
        tagButton.setSelectedState(data.isSelected)
    }
}
