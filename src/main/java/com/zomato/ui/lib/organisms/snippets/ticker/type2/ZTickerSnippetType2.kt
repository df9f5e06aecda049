/*
 * Keeps the last Data passed to setData in currentData. Each call also sets a new
 * SnippetClickListener on the whole view, and that listener is handed this view rather than the
 * data.
 */
package com.zomato.ui.lib.organisms.snippets.ticker.type2

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.carousel.SnippetClickListener
import java.io.Serializable

/** The ticker snippet (type 2); a tap hands its data to [interaction]. */
class ZTickerSnippetType2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var interaction: Interaction? = null,
) : FrameLayout(context, attrs) {

    /** The ticker's data: its lines and the action of a tap. */
    class Data(
        @SerializedName("items") @Expose val items: List<TextData>? = null,
        @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    ) : UniversalRvData, Serializable

    interface Interaction {
        /**
         * Data can be null here, since setData stores null as readily as real data.
         */
        fun onZTickerSnippetType2Click(data: Data?)
    }

    /**
     * Null until the first setData call; only setData writes it.
     */
    var currentData: Data? = null
        private set

    fun setData(data: Data?) {
        currentData = data
        // A new listener is set on every call, even for null data. Setting an OnClickListener
        // makes the view clickable, so it stays clickable after setData(null).
        setOnClickListener(SnippetClickListener(this, 16))
    }
}
