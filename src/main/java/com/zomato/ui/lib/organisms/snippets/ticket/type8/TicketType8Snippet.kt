package com.zomato.ui.lib.organisms.snippets.ticket.type8

import android.content.Context
import android.widget.FrameLayout
import com.application.zomato.tabbed.home.ClickHandler

/** The view of a type-8 ticket card: a tap on it goes to [listener] with its [data]. */
class TicketType8Snippet(context: Context, var listener: TicketType8Listener? = null) : FrameLayout(context) {

    var data: TicketSnippetType8Data? = null

    /** Hears the taps on a ticket card. */
    interface TicketType8Listener {
        fun onTicketSnippetType8Clicked(data: TicketSnippetType8Data?)
    }

    init {
        setOnClickListener { ClickHandler(9, listener, this).onClick(it) }
    }
}
