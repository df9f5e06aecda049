package com.zomato.chatsdk.activities.fragments

import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.zdatakit.utils.Utils

/**
 * A chat listing of snippets; a tap on a snippet's right button runs its click action, then the
 * button's secondary actions.
 */
class ChatGenericListingFragment : Fragment() {

    fun handleRightButtonClick(
        container: LinearLayout?,
        clickAction: ActionItemData?,
        snippetId: String?,
        buttonId: String?,
        secondaryClickActions: List<ActionItemData>?,
    ) {
        val context = container?.context ?: context
        Utils.handleAction(context, clickAction, arguments)
        secondaryClickActions?.forEach { Utils.handleAction(context, it, arguments) }
    }

    companion object
}
