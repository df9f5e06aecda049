package com.zomato.dining.resPageV2

import android.view.View
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Runs the click action that a tapped view of the page carries (as its tag). */
class ClickHandler(private val fragment: ResPageV2Fragment) : com.zomato.ui.atomiclib.data.interfaces.ClickHandler {
    override fun onClick(v: View?) {
        fragment.handleActionItem(v?.tag as? ActionItemData, fragment.activity)
    }
}
