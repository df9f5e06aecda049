package com.zomato.chatsdk.chatcorekit.utils

import androidx.fragment.app.Fragment
import com.zomato.chatsdk.chatcorekit.network.response.ChatBaseAction
import com.zomato.chatsdk.utils.ChatSdkConfigUtils

/** Chat helpers shared by the chat screens. */
object ChatUtils {
    /** The action's type, the value the chat tracks for a tapped action. */
    @JvmStatic
    fun getActionDetails(action: ChatBaseAction?): String? = action?.type

    /** Removes the fragment from its manager, if it still has one. */
    @JvmStatic
    fun removeFragment(fragment: Fragment?) {
        val manager = fragment?.takeIf { it.isAdded }?.parentFragmentManager ?: return
        manager.beginTransaction().remove(fragment).commitAllowingStateLoss()
    }

    /** A participant is the current user when its user id is the one the chat was started with. */
    @JvmStatic
    fun isCurrentUser(clientId: Int?, userId: String?): Boolean =
        clientId != null && userId != null && userId == ChatSdkConfigUtils.getUserId()
}
