package com.zomato.ui.lib.organisms.snippets.scratchcard.type1

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.carousel.SnippetClickListener
import java.io.Serializable

/**
 * The scratch card snippet (type 1): a card with its own action goes to the scratch card callback; otherwise the
 * image-text card inside it ([imageTextSnippetType40]) reports the tap.
 */
class ScratchCardSnippetType1View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var interaction: Interaction? = null,
) : FrameLayout(context, attrs) {

    /** The card's data: its action, and the image-text card's data shown inside it. */
    class Data(
        @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
        @SerializedName("data") @Expose val data: UniversalRvData? = null,
    ) : UniversalRvData, Serializable

    interface Interaction {
        fun onScratchCardSnippetType1Clicked(data: Data?)
        fun onZV2ImageTextSnippetType40Clicked(view: View?, data: UniversalRvData?)
    }

    /** The image-text card inside the scratch card. */
    val imageTextSnippetType40: View = FrameLayout(context).also { addView(it) }

    var currentData: Data? = null
        private set

    fun setData(data: Data?) {
        currentData = data
        setOnClickListener(SnippetClickListener(this, 6))
    }
}
