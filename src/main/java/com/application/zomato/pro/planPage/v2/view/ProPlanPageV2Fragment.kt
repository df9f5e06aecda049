package com.application.zomato.pro.planPage.v2.view

import androidx.fragment.app.Fragment
import com.application.zomato.pro.common.snippets.assistedBuying.AssistedBuyingHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * The membership plan page: its buttons are reported to the host's [Interaction] and their click
 * actions run there; [hasTriggeredAssistedBuying] is set once the assisted-buying snippet opened.
 */
class ProPlanPageV2Fragment : Fragment() {

    /** What the page asks of the screen that hosts it. */
    interface Interaction {
        fun onButtonClicked(buttonData: ButtonData)
        fun handleClickAction(clickAction: ActionItemData?)
    }

    val interaction: Interaction?
        get() = (parentFragment as? Interaction) ?: (activity as? Interaction)

    var hasTriggeredAssistedBuying: Boolean = false

    /** Plays the page's assisted-buying pill, once the page has one. */
    var assistedBuyingHelper: AssistedBuyingHelper? = null
}
