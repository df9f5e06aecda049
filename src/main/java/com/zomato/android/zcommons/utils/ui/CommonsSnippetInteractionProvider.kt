package com.zomato.android.zcommons.utils.ui

import androidx.fragment.app.FragmentActivity
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.zdatakit.utils.Utils
import java.lang.ref.WeakReference

/** Runs the click actions of the commons snippets of [activity]'s page ([pageId]), tapped in [interactionSource]. */
open class CommonsSnippetInteractionProvider(
    val pageId: String?,
    activity: FragmentActivity,
    val interactionSource: String?,
) : BaseCommonsSnippetInteraction {
    private val activityRef = WeakReference(activity)

    open fun handleClickAction(clickAction: ActionItemData?) {
        Utils.handleAction(activityRef.get(), clickAction, null)
    }
}
