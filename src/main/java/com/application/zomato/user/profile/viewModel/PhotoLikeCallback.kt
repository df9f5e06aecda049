package com.application.zomato.user.profile.viewModel

import com.zomato.zdatakit.interfaces.LikeCallback

/**
 * The like button of a photo on the profile: a toggle is handed to [likeListener] with the id of
 * the photo ([outer]'s item).
 */
class PhotoLikeCallback(val outer: Item, var likeListener: LikeListener?) : LikeCallback {

    /** The photo the button belongs to. */
    interface Item {
        val itemId: String?
    }

    /** Told that the like of the photo [itemId] was toggled (at [position] of its list). */
    fun interface LikeListener {
        fun onToggleLike(position: Int, itemId: String?)
    }
}
