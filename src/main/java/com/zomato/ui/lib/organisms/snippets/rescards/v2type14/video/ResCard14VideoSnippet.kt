package com.zomato.ui.lib.organisms.snippets.rescards.v2type14.video

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardInteraction
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.carousel.SnippetClickListener

/** The video card of the restaurant card v2 type 14; a tap opens the restaurant with the card's second action. */
class ResCard14VideoSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var interaction: ResCardInteraction? = null,
) : FrameLayout(context, attrs) {

    /** The card's data: the restaurant, and the action a tap on the video runs. */
    class Data : ZResCardBaseData() {
        @SerializedName("secondary_click_action")
        @Expose
        val secondaryClickAction: ActionItemData? = null
    }

    var currentData: Data? = null
        private set

    fun setData(data: Data?) {
        currentData = data
        setOnClickListener(SnippetClickListener(this, 1))
    }
}
