package com.zomato.library.locations.share

/** Outcome of saving a shared address: a message to show, or done (the sheet closes). */
sealed class ShareResult {
    data class Message(val text: String) : ShareResult()
    object Done : ShareResult()
}
