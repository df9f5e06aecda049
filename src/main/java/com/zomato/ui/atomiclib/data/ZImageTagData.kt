package com.zomato.ui.atomiclib.data

import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** What a ZImageTagView shows: a small image and, beside it, an optional text. */
data class ZImageTagData(
    val imageData: ImageData? = null,
    val textData: TextData? = null
) : Serializable
