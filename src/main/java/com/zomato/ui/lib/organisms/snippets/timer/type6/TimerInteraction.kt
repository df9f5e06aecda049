package com.zomato.ui.lib.organisms.snippets.timer.type6

import android.view.View
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** What the host does when a type 6 timer ends or its tag is tapped. */
interface TimerInteraction {
    fun onType6TimerComplete(action: ActionItemData?)
    fun onTagClicked(view: View)
}
