package com.zomato.ui.atomiclib.utils.video

/** Data of a view that holds videos; the list's autoplay finds the container by [id]. */
interface VideoContainerData {
    var id: String?
}
