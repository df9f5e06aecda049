package com.zomato.ui.lib.organisms.snippets.ticket.type11

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetClickDispatcher
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The server's data of the ticket snippet (type 11). */
class ZTicketSnippetType11Data(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("bottom_button") @Expose val bottomButton: ButtonData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
) : UniversalRvData, Serializable

/** Hears taps on the ticket snippet (type 11) and on its bottom button. */
interface TicketSnippetType11Listener {
    fun onTicketSnippetType11Clicked(data: ZTicketSnippetType11Data?)
    fun onTicketSnippetType11BottomButtonClicked(data: ZTicketSnippetType11Data?)
}

/** The ticket snippet (type 11); a tap hands its data to [listener]. */
class ZTicketSnippetType11 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var listener: TicketSnippetType11Listener? = null,
) : FrameLayout(context, attrs) {

    var snippetData: ZTicketSnippetType11Data? = null
        private set

    /** The same as [snippetData]. */
    val ticketData: ZTicketSnippetType11Data?
        get() = snippetData

    fun setData(data: ZTicketSnippetType11Data?) {
        snippetData = data
        setOnClickListener(SnippetClickDispatcher(18, listener, this))
    }
}
