package com.zomato.library.mediakit.photos.photos.view

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.R
import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity
import com.zomato.commons.helpers.ResourceUtils

/**
 * The media preview's state: the photos picked (the [bundle] the picker returned, under
 * "selected_media"), the one shown ([data], at [currentPosition]) and the upload button's text.
 */
class MediaPreviewViewModel : ViewModel() {

    var bundle: Bundle = Bundle()
        private set

    val photos = ArrayList<Photo>()

    /** The screen (a [MediaPreviewHost]) the buttons act through. */
    var navigator: Any? = null

    /** The photos the upload button hands on: all those picked. */
    inner class PhotoSelection {
        fun selectedPhotos(): ArrayList<Photo> = ArrayList(photos)
    }

    val photoSelection = PhotoSelection()

    val data = MutableLiveData<Photo?>()
    val currentPosition = MutableLiveData<Int>()
    val buttonText = MutableLiveData<String?>()

    fun init(bundle: Bundle) {
        this.bundle = bundle
        photos.clear()
        @Suppress("DEPRECATION")
        bundle.getParcelableArrayList<Uri>(SelectMediaActivity.KEY_SELECTED_MEDIA)?.forEach { photos.add(Photo(url = it.toString())) }
        buttonText.value = ResourceUtils.getString(R.string.upload_photos_count, photos.size)
        select(0)
    }

    /** Where the picker was opened from ("source"), null when not said. */
    fun mediaSource(): SelectMediaSource? = bundle.getSerializable(KEY_SOURCE) as? SelectMediaSource

    fun select(position: Int) {
        if (position !in photos.indices) return
        currentPosition.value = position
        data.value = photos[position]
    }

    companion object {
        const val KEY_SOURCE = "source"
    }
}
