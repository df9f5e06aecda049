package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A Lottie animation named by [url], played [repeatCount] times (-1 = forever). */
open class AnimationData(
    @SerializedName("url")
    @Expose
    var url: String? = null,

    @SerializedName("repeat_count")
    @Expose
    var repeatCount: Int? = null,

    @SerializedName("aspect_ratio")
    @Expose
    var aspectRatio: Float? = null,
) : Serializable {

    /** Width / height of the animation's box. */
    @SerializedName("height_ratio")
    @Expose
    var heightRatio: Float? = null
}
