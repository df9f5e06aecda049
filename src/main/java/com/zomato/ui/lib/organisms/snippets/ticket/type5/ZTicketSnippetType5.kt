/*
 * Stores the data from setData in currentData, which snippetData also reads. Each call also puts a
 * ClickDispatcher on the whole view, built with the interaction held at that moment.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type5

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.inforail.type3.ClickDispatcher

/** The ticket snippet (type 5); taps on it, its right icon and its bottom button go to [interaction]. */
class ZTicketSnippetType5 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var interaction: TicketSnippetType5Listener? = null,
) : FrameLayout(context, attrs) {

    interface Interaction {
        fun onTicketSnippetType5Clicked(clickAction: ActionItemData?)
    }

    /**
     * Because this extends Interaction, one listener object handles the whole-snippet tap as well
     * as the bottom-button and right-icon taps.
     */
    interface TicketSnippetType5Listener : Interaction {
        fun onTicketSnippetType5BottomContainerButtonClicked(clickAction: ActionItemData?)
        fun onTicketSnippetType5RightIconClicked(id: String?, view: View, iconData: IconData?)
    }

    /**
     * Only setData changes it, and it stays null until then.
     */
    var currentData: ZTicketSnippetType5Data? = null
        private set

    /** The same as [currentData]. */
    val snippetData: ZTicketSnippetType5Data?
        get() = currentData

    fun setData(data: ZTicketSnippetType5Data?) {
        currentData = data
        // The interaction reference is passed in when this call runs. Assigning a new interaction
        // later does not reach the dispatcher until setData is called again.
        setOnClickListener(ClickDispatcher(11, interaction, this))
    }
}
