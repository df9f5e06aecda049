/*
 * Holds one type 12 image-text item: read-only texts, tag, image, tap action and background
 * colour, each null by default. The class is open for subclasses, and Java serialization of an
 * instance works only if every field's type is serializable.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type12

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The server's data of the image-text snippet type 12: texts over an image, its tap and background. */
open class ImageTextSnippetDataType12(
    val titleData: TextData? = null,
    val subtitleData: TextData? = null,
    val subtitle2Data: TextData? = null,
    val tagData: TagData? = null,
    val imageData: ImageData? = null,
    val clickAction: ActionItemData? = null,
    val bgColor: ColorData? = null,
) : UniversalRvData, Serializable {
    /**
     * These are mutable, so tracking lists can be attached after construction; null means there
     * are none.
     */
    var trackingDataList: List<TrackingData>? = null
    var cleverTapTrackingDataList: List<TrackingData>? = null
}
