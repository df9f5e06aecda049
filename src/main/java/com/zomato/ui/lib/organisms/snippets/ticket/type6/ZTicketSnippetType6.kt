package com.zomato.ui.lib.organisms.snippets.ticket.type6

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type3.SwitchClickListener
import com.zomato.ui.lib.organisms.snippets.inforail.type3.ClickDispatcher

/** The ticket snippet (type 6); taps on it and on its bottom button go to [interaction]. */
class ZTicketSnippetType6 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var interaction: TicketSnippetType6Listener? = null,
) : FrameLayout(context, attrs) {

    interface Interaction {
        fun onTicketSnippetType6BottomButtonClicked(button: ButtonData?)
    }

    interface TicketSnippetType6Listener : Interaction {
        fun onTicketSnippetType6BottomButtonClicked(data: ZTicketSnippetType6Data?)
        fun onTicketSnippetType6Clicked(data: ZTicketSnippetType6Data?)
    }

    var snippetData: ZTicketSnippetType6Data? = null
        private set

    /** The same as [snippetData]. */
    val ticketData: ZTicketSnippetType6Data?
        get() = snippetData

    val bottomButton: ButtonData?
        get() = snippetData?.bottomButton

    /** The bottom button of the ticket, shown when the data has one; its tap goes to [interaction]. */
    val bottomButtonView = com.zomato.ui.atomiclib.atom.ZButton(context).also { addView(it) }

    fun setData(data: ZTicketSnippetType6Data?) {
        snippetData = data
        bottomButtonView.visibility = if (data?.bottomButton == null) GONE else VISIBLE
        bottomButtonView.setOnClickListener(ClickDispatcher(12, interaction, this))
        setOnClickListener(SwitchClickListener(17, interaction, this))
    }
}
