package com.zomato.android.zmediakit.photos.photos

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity

/** Hands picked media back to the screen that asked for them. */
object MediaUtils {
    /** Closes [activity] with [photos] as its result (their URIs under [SelectMediaActivity.KEY_SELECTED_MEDIA]). */
    @JvmStatic
    fun returnSelectedPhotos(photos: List<Photo>, activity: Activity) {
        val uris = ArrayList(photos.mapNotNull { it.url }.map { Uri.parse(it) })
        activity.setResult(Activity.RESULT_OK, Intent().putParcelableArrayListExtra(SelectMediaActivity.KEY_SELECTED_MEDIA, uris))
        activity.finish()
    }
}
