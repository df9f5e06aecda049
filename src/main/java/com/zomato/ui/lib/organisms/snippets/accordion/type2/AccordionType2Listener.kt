package com.zomato.ui.lib.organisms.snippets.accordion.type2

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.accordion.AccordionType2Data

/** What an accordion row's taps go to: its subtitle's tail button, its bottom button and the row itself (to open or close it). */
interface AccordionType2Listener {
    fun onSubtitleTailClicked(clickAction: ActionItemData?)

    fun onAccordionButtonClicked(clickAction: ActionItemData)

    /** A tap on a collapsible row at [position], showing [data]. */
    fun onAccordionClicked(position: Int, data: AccordionType2Data)
}
