/*
 * Pairs a LinearLayout pending-payment notice with its Gson-mapped data, built from the JSON keys
 * "title" and "button" and kept in currentData. The host is told of a tap through Interaction, set
 * at construction or later, and receives just the button's click action.
 */
package com.library.zomato.ordering.dine.commons.snippets.paymentPendingSnippet

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** Tells that a dine-in payment is still pending, with a button (e.g. pay now) whose tap goes to [interaction]. */
class PaymentPendingSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        /**
         * The action may be null, for instance when the data has no button or the button carries
         * no action, so an implementation must accept null.
         */
        fun onButtonClicked(clickAction: ActionItemData?)
    }

    /**
     * This holds the data the view was last given, or null before any.
     */
    var currentData: PaymentPendingSnippetData? = null
}

/**
 * Neither field is required, and an absent key leaves its field null.
 */
class PaymentPendingSnippetData(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("button") @Expose val buttonData: ButtonData? = null
) : UniversalRvData, Serializable
