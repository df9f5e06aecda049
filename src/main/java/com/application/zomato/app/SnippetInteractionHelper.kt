/*
 * Static helpers for snippet interactions: one creates a SnippetInteractionProvider for an
 * activity tagged with the restaurant interaction source key, the other forwards action items to
 * the uikit resolver.
 */
package com.application.zomato.app

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.application.zomato.app.uikit.resolveActionItem as handleActionItem
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData

class SnippetInteractionHelper(@JvmField val interactionSource: Int) {

    companion object {
        @JvmStatic
        fun createRestaurantInteractionProvider(activity: FragmentActivity): SnippetInteractionProvider {
            // Each call makes a new provider bound to this activity.
            return SnippetInteractionProvider(activity, "key_interaction_source_restaurant")
        }

        @JvmStatic
        fun resolveActionItem(
            context: Context?,
            data: ActionItemData?,
            callback: ActionCallback?
        ) {
            // With a null context or data nothing is resolved; a null callback is still passed
            // through.
            if (context == null || data == null) return

            handleActionItem(context, data, callback)
        }
    }
}
