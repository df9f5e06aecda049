package com.library.zomato.ordering.menucart.gold.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.library.zomato.ordering.crystalrevolution.util.CrystalActionItemsResolver
import com.library.zomato.ordering.menucart.gold.data.GoldElementData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** The gold card of the menu in its current state ([goldStateData]); taps run the state's card action. */
class GoldCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var goldStateData: GoldElementData.GoldStateData? = null

    /** Runs [clickAction] on the screen that shows the card; nothing happens without an action or a live screen. */
    fun handleClickAction(clickAction: ActionItemData?) {
        clickAction ?: return
        val activity = AtomicViewUtils.getActivity(AtomicViewUtils.getActivityFromContext(context)) ?: return
        CrystalActionItemsResolver.resolveActionItemByActionData(clickAction, activity)
    }
}
