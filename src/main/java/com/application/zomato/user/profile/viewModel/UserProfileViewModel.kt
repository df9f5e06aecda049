package com.application.zomato.user.profile.viewModel

import com.zomato.zdatakit.interfaces.LikeCallback
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails

/** A photo on the user's profile: its id and details, whose like the user toggles. */
class UserProfileViewModel(val photoId: String?, private val photoDetails: ZPhotoDetails?) {

    fun getPhotoDetails(): ZPhotoDetails? = photoDetails

    /** The like button of the photo of [profileViewModel]; the new state goes to [rvDataListener]. */
    class PhotoLikeCallback(val profileViewModel: UserProfileViewModel, val rvDataListener: RvDataListener?) : LikeCallback

    interface RvDataListener {
        fun onPhotoLikeChanged(photoId: String?, isLiked: Boolean)
    }
}
