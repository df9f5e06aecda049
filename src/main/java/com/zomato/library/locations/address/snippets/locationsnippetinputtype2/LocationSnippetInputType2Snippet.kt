package com.zomato.library.locations.address.snippets.locationsnippetinputtype2

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** An input row of the address pages with a button at its right end; the button's action goes to [listener]. */
class LocationSnippetInputType2Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    class Data(val rightButtonData: ButtonData? = null) : Serializable

    interface Listener {
        fun onLocationSnippetInputType2Action(action: ActionItemData?)
    }

    var data: Data? = null
    var listener: Listener? = null

    fun handleClickAction(action: ActionItemData?) {
        listener?.onLocationSnippetInputType2Action(action)
    }
}
