package com.zomato.zimageloader

/** Whether a loaded image fades in over the previous content, and for how long. */
data class ImageLoaderCrossFadeConfig(
    val enabled: Boolean = true,
    val durationMillis: Int = 300
)
