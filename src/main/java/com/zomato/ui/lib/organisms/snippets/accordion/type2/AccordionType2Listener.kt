package com.zomato.ui.lib.organisms.snippets.accordion.type2

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** What an accordion row's taps go to: its subtitle's tail button and its bottom button. */
interface AccordionType2Listener {
    fun onSubtitleTailClicked(clickAction: ActionItemData?)

    fun onAccordionButtonClicked(clickAction: ActionItemData)
}
