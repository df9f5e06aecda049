package com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity

/** Opens the screens the restaurant page leads to, from [activity]. */
class RestaurantNavigatorImpl(val activity: Activity) {

    /** Picks photos to upload for the restaurant in [bundle]; the result comes back under [REQUEST_PHOTO_UPLOAD]. */
    fun openPhotoUpload(bundle: Bundle) {
        val intent = Intent(activity, SelectMediaActivity::class.java)
        intent.putExtras(bundle)
        activity.startActivityForResult(intent, REQUEST_PHOTO_UPLOAD)
    }

    companion object {
        const val REQUEST_PHOTO_UPLOAD = 2331
    }
}
