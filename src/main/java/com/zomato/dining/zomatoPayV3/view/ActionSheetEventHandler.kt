package com.zomato.dining.zomatoPayV3.view

import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.zdatakit.utils.Utils

/** Carries out an action of the pay cart that opens another page (a deeplink, a sheet ...). */
class ActionSheetEventHandler(private val fragment: Fragment) : (ActionItemData?) -> Unit {
    override fun invoke(action: ActionItemData?) {
        if (!fragment.isAdded) return
        Utils.handleAction(fragment.context, action, fragment.arguments)
    }
}
