package com.zomato.crystal.util

import android.view.View
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.interactions.ActionItemInteraction

/** Helpers the order-tracking page's snippets share. */
object CrystalInteractionUtils {

    /** Runs a snippet's click action through the page's interaction. */
    object ClickActions {
        @JvmStatic
        fun handleClickAction(
            interaction: ActionItemInteraction,
            clickAction: ActionItemData?,
            snippetData: Any?,
            extraData: Any?,
            view: View?,
            source: Int
        ) {
            interaction.handleClickAction(clickAction)
        }
    }
}
