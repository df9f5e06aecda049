package com.zomato.ui.lib.organisms.snippets.inforail.type8

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The info rail type 8; a tap is tracked and its action goes to [listener]. */
class InfoRailType8Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onInfoRailType8Clicked(clickAction: ActionItemData?)
    }

    var listener: Interaction? = null

    var snippetData: InfoRailType8Data? = null

    fun setData(data: InfoRailType8Data?) {
        snippetData = data
        visibility = if (data == null) GONE else VISIBLE
    }

    companion object {
        /** A tap on [snippet]: tracked, then its action handed to the listener. */
        @JvmStatic
        fun handleClick(snippet: InfoRailType8Snippet) {
            io.perfmark.AppHolder.atomicProvider?.trackClick(snippet.snippetData)
            snippet.listener?.onInfoRailType8Clicked(snippet.snippetData?.clickAction)
        }
    }
}
