package com.zomato.chatsdk.chatuikit.data

/** Partial-rebind payloads for a bubble: redraw only its tail and margins. */
enum class BaseBubbleRebindEvent {
    UPDATE_TAIL_AND_MARGIN
}
