package com.zomato.ui.atomiclib.data.image

import com.zomato.ui.atomiclib.data.ColorData

/** What an image view shows: the url and size hints of an [ImageData] ([create] copies them). */
class ZImageData(
    var url: String? = null,
    var width: Int? = null,
    var height: Int? = null,
    var aspectRatio: Float? = null,
    var bgColor: ColorData? = null,
    var imageData: ImageData? = null,
) {

    companion object {
        @JvmStatic
        fun create(data: ImageData?): ZImageData =
            ZImageData(data?.url, data?.width, data?.height, data?.aspectRatio, data?.bgColor, data)

        @JvmStatic
        fun fromImageData(data: ImageData?): ZImageData = create(data)

        @JvmStatic
        fun init(data: ImageData?): ZImageData = create(data)
    }
}
