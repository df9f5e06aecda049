/*
 * Pairs a LinearLayout option row with SubOrderOptionsData, whose title and click action come from
 * the JSON keys "title" and "click_action". The view keeps the data in currentData, and its host
 * hears taps through Interaction, set at construction or later.
 */
package com.library.zomato.ordering.dine.commons.snippets.suborderOptions

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** One option of a dine-in sub-order (e.g. add more items); a tap reports its action and index to [interaction]. */
class SubOrderOptionsSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        /**
         * Both arguments are nullable, so an option with no action or no index still reports a
         * tap.
         */
        fun onOptionClicked(clickAction: ActionItemData?, index: Int?)
    }

    var currentData: SubOrderOptionsData? = null
}

/**
 * The index field has no Gson annotations, unlike title and clickAction, and it is a var that can
 * be set after the object is built.
 */
class SubOrderOptionsData(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    var index: Int? = null
) : UniversalRvData, Serializable
