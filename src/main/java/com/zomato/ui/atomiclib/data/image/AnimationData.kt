package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A Lottie animation, from a [url] or a bundled [lottie] asset, played [repeatCount] times (-1 = forever) unless
 * [repeat] is false. [currentState] is kept on the data by the screen that plays it (0 = not started yet).
 */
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

    @SerializedName("lottie")
    @Expose
    var lottie: String? = null,

    @SerializedName("repeat")
    @Expose
    var repeat: Boolean? = null,

    @SerializedName("type")
    @Expose
    var type: String? = null,

    @SerializedName("width")
    @Expose
    var width: Int? = null,

    @SerializedName("height_ratio")
    @Expose
    var heightRatio: Float? = null,
) : Serializable {
    var currentState: Int = 0

    /** Whether there is an animation to play: a url or a bundled asset. */
    fun shouldPlayLottie(): Boolean = !url.isNullOrEmpty() || !lottie.isNullOrEmpty()

    /** The bundled asset's name, as the snippets that play it by name read it. */
    val imageName: String? get() = lottie

    /** Where to show the animation, from 0 to 1; null or 0 plays it from the start. */
    @SerializedName("progress")
    @Expose
    var progress: Float? = null
}
