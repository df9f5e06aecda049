package com.zomato.android.zmediakit.photos.photos.model

import java.io.Serializable
import java.util.Objects

/**
 * A photo picked from the gallery or already uploaded: its id (when uploaded) and where it is read from ([url], also
 * its key in a picker's selection, [imageUri]); [isSelected] while a picker has it picked.
 */
open class Photo(
    val id: String? = null,
    val url: String? = null,
) : Serializable {

    var isSelected: Boolean = false

    val imageUri: String?
        get() = url

    override fun equals(other: Any?): Boolean = other is Photo && other.javaClass == javaClass && other.id == id && other.url == url

    override fun hashCode(): Int = Objects.hash(id, url)

    override fun toString(): String = "Photo(id=$id, url=$url)"
}
