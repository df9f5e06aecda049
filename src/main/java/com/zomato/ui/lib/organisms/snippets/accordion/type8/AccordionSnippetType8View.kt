package com.zomato.ui.lib.organisms.snippets.accordion.type8

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** An expandable row (accordion type 8); taps on its buttons go to [interaction]. */
class AccordionSnippetType8View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    accordionClickListener: AccordionClickListener? = null,
) : LinearLayout(context, attrs, defStyleAttr) {

    /** Taps on the row's title, bottom and right buttons, and on its expand/collapse toggle. */
    interface AccordionClickListener {
        fun onAccordion8TitleButtonClicked(item: ActionItemData?)

        fun onAccordion8BottomButtonClicked(item: ActionItemData?)

        fun onAccordion8RightButtonClicked(item: ActionItemData?)

        fun onAccordion8ExpandCollapseButtonClicked(expanded: Boolean?)
    }

    var interaction: AccordionClickListener? = accordionClickListener
        private set

    /** The bound row. */
    var currentData: AccordionSnippetDataType8? = null
        private set

    init {
        orientation = VERTICAL
    }

    fun setInteraction(listener: AccordionClickListener?) {
        interaction = listener
    }

    fun setData(data: AccordionSnippetDataType8?) {
        currentData = data
        visibility = if (data == null) GONE else VISIBLE
    }
}
