package com.zomato.android.zmediakit.photos.photos.model

import java.io.Serializable

/** A photo picked from the gallery or already uploaded: its id (when uploaded) and where it is read from. */
data class Photo(
    val id: String? = null,
    val url: String? = null,
) : Serializable
