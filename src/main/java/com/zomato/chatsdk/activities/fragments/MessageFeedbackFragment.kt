package com.zomato.chatsdk.activities.fragments

import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.zdatakit.utils.Utils

/** The chat's per-message feedback page; its close button closes it, its buttons run their actions. */
class MessageFeedbackFragment : Fragment() {

    fun handleFeedbackButtonAction(clickAction: ActionItemData?) {
        Utils.handleAction(context, clickAction, arguments)
    }
}
