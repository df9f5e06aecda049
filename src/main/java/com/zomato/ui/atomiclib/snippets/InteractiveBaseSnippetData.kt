package com.zomato.ui.atomiclib.snippets

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * Base of snippet data that the user can tap: its id, the action run on a tap, the actions run
 * along with it, and the opaque metadata the server sends back with them.
 */
abstract class InteractiveBaseSnippetData : BaseTrackingData() {
    open val id: String? get() = null
    open val metadata: Any? get() = null
    open val clickAction: ActionItemData? get() = null
    open val secondaryClickActions: List<ActionItemData>? get() = null
}
