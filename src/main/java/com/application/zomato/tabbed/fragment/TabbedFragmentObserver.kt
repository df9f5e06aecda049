package com.application.zomato.tabbed.fragment

import androidx.lifecycle.Observer
import com.application.zomato.app.uikit.resolveActionItem
import com.application.zomato.user.drawer.DrawerFragment
import com.zomato.commons.common.CommonEventData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Shared observer of the tabbed screens, its target picked by [kind]: kind 2 is the side drawer
 * ([DrawerFragment]), which runs the action of each click event its rows post.
 */
class TabbedFragmentObserver(val target: Any, val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            2 -> {
                val fragment = target as DrawerFragment
                val action = (value as? CommonEventData<*>)?.getContent() as? ActionItemData ?: return
                fragment.context?.let { resolveActionItem(it, action) }
            }
        }
    }
}
