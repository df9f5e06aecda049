package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.zimageloader.ImageLoaderCrossFadeConfig
import java.io.Serializable

/** Whether a server image fades in when it loads, and over how many milliseconds. */
class CrossFadeConfig(
    @SerializedName("enabled") @Expose val enabled: Boolean? = null,
    @SerializedName("duration") @Expose val duration: Int? = null,
) : Serializable {

    fun toImageLoaderCrossFadeConfig(): ImageLoaderCrossFadeConfig {
        val defaults = ImageLoaderCrossFadeConfig()
        return ImageLoaderCrossFadeConfig(enabled ?: defaults.enabled, duration ?: defaults.durationMillis)
    }
}
