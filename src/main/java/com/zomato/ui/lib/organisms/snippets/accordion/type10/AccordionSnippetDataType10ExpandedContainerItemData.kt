package com.zomato.ui.lib.organisms.snippets.accordion.type10

import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** One item inside the open part of the accordion type 10. */
class AccordionSnippetDataType10ExpandedContainerItemData(var title: String? = null, var clickAction: ActionItemData? = null) : Serializable
