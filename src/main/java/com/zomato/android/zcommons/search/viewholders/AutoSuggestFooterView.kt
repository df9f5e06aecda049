package com.zomato.android.zcommons.search.viewholders

import android.content.Context
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/** The footer under the search suggestions ([currentData]); a tap runs its button's action, else its own. */
class AutoSuggestFooterView(context: Context, val interaction: Interaction?) : FrameLayout(context) {
    var currentData: FooterRowData? = null

    class FooterData(val button: ButtonData? = null, val clickAction: ActionItemData? = null)

    class FooterRowData(val footerData: FooterData? = null)

    interface Interaction {
        fun onFooterActionClicked(clickAction: ActionItemData?)
    }
}
