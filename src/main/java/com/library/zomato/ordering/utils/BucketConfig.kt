package com.library.zomato.ordering.utils

/**
 * How ImageBucketUtils snaps requested image sizes: to multiples of [bucketSize] pixels, on the
 * width or, with [bucketByHeight], on the height.
 */
class BucketConfig(
    val bucketSize: Int = 100,
    val bucketByHeight: Boolean = false
)
