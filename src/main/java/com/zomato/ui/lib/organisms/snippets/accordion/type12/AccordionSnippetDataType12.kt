package com.zomato.ui.lib.organisms.snippets.accordion.type12

import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** The accordion type 12's data: its items, each with a click action. */
class AccordionSnippetDataType12(var items: List<AccordionSnippetDataType12Item>? = null) : Serializable {
    class AccordionSnippetDataType12Item(var title: String? = null, var clickAction: ActionItemData? = null) : Serializable
}
