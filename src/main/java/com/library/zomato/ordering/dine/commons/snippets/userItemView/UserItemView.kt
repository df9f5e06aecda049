/*
 * Pairs a LinearLayout table-member row with its Gson-mapped UserItemData. The view builds
 * selectionIndicator as a child at construction and keeps the data in currentData. Taps reach the
 * host through Interaction together with the action and the data. Of the data's flags, only
 * isSelected is mutable, so selection can change on the same object while isEnabled and
 * disableClick stay as parsed.
 */
package com.library.zomato.ordering.dine.commons.snippets.userItemView

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * A member of a dine-in table (split the bill, pick who pays); a tap selects or deselects it, shown by
 * [selectionIndicator], and is reported to [interaction].
 */
class UserItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onUserItemClicked(clickAction: ActionItemData?, data: UserItemData?)
    }

    var currentData: UserItemData? = null

    /**
     * This view is added as the row's child during construction, before any data is assigned.
     */
    val selectionIndicator: View = View(context).also { addView(it) }
}

/**
 * An absent "is_enabled" leaves isEnabled true, and absent "disable_click" or "is_selected" keys
 * leave those flags false.
 */
class UserItemData(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("is_enabled") @Expose val isEnabled: Boolean = true,
    @SerializedName("disable_click") @Expose val disableClick: Boolean = false,
    @SerializedName("is_selected") @Expose var isSelected: Boolean = false
) : UniversalRvData, Serializable
