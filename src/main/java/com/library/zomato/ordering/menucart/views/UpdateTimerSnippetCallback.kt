/*
 * Pushes new timer data into the first timer snippet in the fragment's list as a partial update
 * payload, so the whole list is not rebound.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.action.UpdateTimerSnippetActionData
import com.zomato.ui.lib.organisms.snippets.timer.type3.TimerSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.timer.type3.TimerSnippetType3Payload

internal class UpdateTimerSnippetCallback(
    private val fragment: BaseCartFragment
) : (UpdateTimerSnippetActionData?) -> Unit {

    override fun invoke(data: UpdateTimerSnippetActionData?) {
        // With no timer data there is nothing to push, so the call returns early.
        val timerSnippetDataType3 =
            data?.timerSnippetDataType3 ?: return
        fragment.getAdapter().items
            .indexOfFirst { it is TimerSnippetDataType3 }
            .takeIf { it >= 0 }
            ?.let { index ->
                fragment.getAdapter().updateItem(index, TimerSnippetType3Payload.Update(timerSnippetDataType3))
            }
    }
}
