package com.zomato.chatsdk.activities.helpers

import android.view.View

/** Holds the chat view whose height an expand/collapse animation drives. */
class ChatHelperHolder(val animatedView: View)
