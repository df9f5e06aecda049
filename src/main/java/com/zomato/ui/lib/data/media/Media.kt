package com.zomato.ui.lib.data.media

import java.io.Serializable

/** One piece of media: its [type] ("image", "video", ...) and the data of that type in [mediaData] (an ImageData for an image). */
class Media(val type: String? = null, val mediaData: Any? = null) : Serializable
