package com.zomato.ui.lib.organisms.snippets.crystal.type5

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The order-tracking snippet type 5: its items; a tap runs the click listener it is given. */
class CrystalSnippetType5 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The snippet's data: the action of a tap on it. */
    class Data(
        @com.google.gson.annotations.SerializedName("click_action") @com.google.gson.annotations.Expose val clickAction: ActionItemData? = null,
    ) : java.io.Serializable

    interface Interaction {
        fun onCrystalSnippetType5Clicked(clickAction: ActionItemData?)
    }

    var listener: Interaction? = null
    var snippetData: Data? = null
}
