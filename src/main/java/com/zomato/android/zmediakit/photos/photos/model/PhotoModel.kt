package com.zomato.android.zmediakit.photos.photos.model

import android.content.Context

/**
 * The photos a picker works on: the ones chosen so far, kept for the whole app (one instance),
 * and the source that opened the picker.
 */
class PhotoModel private constructor(context: Context?) {
    val appContext: Context? = context?.applicationContext
    val selectedPhotos = ArrayList<Photo>()
    var source: SelectMediaSource? = null

    companion object {
        @Volatile
        private var instance: PhotoModel? = null

        @JvmStatic
        fun getInstance(context: Context?, source: SelectMediaSource?): PhotoModel =
            (instance ?: synchronized(this) { instance ?: PhotoModel(context).also { instance = it } })
                .also { model -> source?.let { model.source = it } }
    }
}
