package com.zomato.android.zmediakit.photos.photos.model

/** A video from the gallery; [duration] in milliseconds. */
class Video(id: String? = null, url: String? = null, val duration: Long = 0L) : Photo(id, url)
