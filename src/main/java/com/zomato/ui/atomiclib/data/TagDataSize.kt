package com.zomato.ui.atomiclib.data

/** The sizes a tag can be drawn in (TagData.tagSize). */
object TagDataSize {
    const val SMALL = "small"
}
