package com.zomato.library.mediakit.photos.photos

import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore
import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.android.zmediakit.photos.photos.model.PhotoModel
import java.lang.ref.WeakReference

/**
 * The device's photos for a gallery row: the newest images of the media store. The context is
 * held weakly; with it gone, or without permission to read images, the list is empty.
 */
class PhotoGalleryHelper(private val contextRef: WeakReference<Context?>, val photoModel: PhotoModel) {

    fun loadDevicePhotos(limit: Int = MAX_PHOTOS): ArrayList<Photo> {
        val photos = ArrayList<Photo>()
        val context = contextRef.get() ?: return photos
        val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val cursor = try {
            context.contentResolver.query(
                uri, arrayOf(MediaStore.Images.Media._ID), null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC"
            )
        } catch (e: SecurityException) {
            null
        } ?: return photos
        cursor.use {
            while (it.moveToNext() && photos.size < limit) {
                val id = it.getLong(0)
                photos.add(Photo(id.toString(), ContentUris.withAppendedId(uri, id).toString()))
            }
        }
        return photos
    }

    companion object {
        const val MAX_PHOTOS = 20
    }
}
