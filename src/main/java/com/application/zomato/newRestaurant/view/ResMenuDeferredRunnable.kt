/*
 * Holds work to run later for one of two cases, chosen by the constructor used: moving the menu
 * page to a top snippet state, or recomputing a chat bubble's tail after new messages. Both
 * constructors fill the same fields with different meanings. run casts those fields back according
 * to type, so a field is only meaningful together with the type that was set.
 */
package com.application.zomato.newRestaurant.view

import com.library.zomato.ordering.data.TopSnippetState
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.chatsdk.chatuikit.data.BaseBubbleRebindEvent
import com.zomato.chatsdk.chatuikit.data.ChatCollectionData
import com.zomato.chatsdk.chatuikit.data.ChatWindowData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

class ResMenuDeferredRunnable : Runnable {
    // 0: applies a top snippet state on the menu page, 1: updates the tail of a chat bubble
    private val type: Int
    /**
     * This is the activity for type 0 and the new message list for type 1.
     */
    private val owner: Any
    private val payload: Serializable?
    private val position: Int
    /**
     * This is the app bar behaviour for type 0 and the chat window for type 1.
     */
    private val target: Any?

    constructor(
        activity: LegendsResMenuCartActivity,
        state: TopSnippetState,
        itemCount: Int,
        behaviour: ResMenuAppbarLayoutBehaviour?
    ) {
        type = 0
        owner = activity
        payload = state
        // For type 0, position carries the item count that is passed on to animateToState.
        position = itemCount
        target = behaviour
    }

    constructor(
        newMessageList: ArrayList<UniversalRvData>,
        data: ChatWindowData,
        window: ChatWindow,
        itemCount: Int
    ) {
        type = 1
        owner = newMessageList
        payload = data
        target = window
        // For type 1, position is the adapter position that gets the tail and margin rebind.
        position = itemCount
    }

    override fun run() {
        when (type) {
            0 -> {
                val activity = owner as LegendsResMenuCartActivity
                val state = payload as TopSnippetState
                LegendsResMenuCartActivity.animateToState(activity, state, position)
                // The behaviour offset is reset to zero after the animation starts; a null
                // behaviour skips the reset.
                val behaviour = target as ResMenuAppbarLayoutBehaviour?
                behaviour?.offset = 0
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val newMessageList = owner as List<UniversalRvData>
                val window = target as ChatWindow
                val hasMultipleMessages = newMessageList.size > 1
                // The tail is updated only when the last ChatWindowData in the list is also a
                // ChatCollectionData; otherwise run does nothing.
                val collectionData = newMessageList.lastOrNull { it is ChatWindowData } as? ChatCollectionData
                if (collectionData != null) {
                    // If the payload is not a BaseBubbleData, nothing is changed or notified.
                    val bubbleData = payload as? BaseBubbleData
                    if (bubbleData != null) {
                        bubbleData.lastMessageInWindow = false
                        // Example: with two new messages this is true even when the owners match;
                        // with one message it is true only when the bubble's owner differs from
                        // the collection's owner.
                        bubbleData.lastMessageInCollection =
                            hasMultipleMessages || bubbleData.owner != collectionData.owner
                        window.chatAdapter?.notifyItemChanged(position, BaseBubbleRebindEvent.UPDATE_TAIL_AND_MARGIN)
                    }
                }
            }
        }
    }
}
