package com.library.zomato.ordering.utils

import com.zomato.ui.atomiclib.data.SimpleImageDimension
import kotlin.math.ceil

/**
 * Utility to bucket the requested image dimensions so that similar dimensions
 * are mapped to the same bucket.
 *
 * Rule: the primary side (the height when [BucketConfig.bucketByHeight] is set, else the width)
 * is snapped up to the next multiple of [BucketConfig.bucketSize] and the other side is
 * stretched proportionally to keep the aspect ratio. If the primary side is <= 0, the other
 * side is bucketed analogously and the primary side stretched.
 */
object ImageBucketUtils {
    /**
     * Returns a new [SimpleImageDimension] with dimensions bucketed according to the rule above.
     */
    fun bucketImageDimension(size: SimpleImageDimension): SimpleImageDimension {
        val bucketConfig = BucketConfig()
        // With bucketByHeight, the sides are swapped so the primary side is always handled as the
        // width. They are swapped back at the return.
        val usingRotation = bucketConfig.bucketByHeight
        val viewportWidth = if (usingRotation) size.viewportHeight else size.viewportWidth
        val viewportHeight = if (usingRotation) size.viewportWidth else size.viewportHeight
        val width: Int
        val height: Int
        val bucketValue = bucketConfig.bucketSize
        // For example, with bucket size 100, a 250×100 request gives 300×120.
        if (viewportWidth > 0) {
            val heightBucket = bucketValue
            val heightUtils = computeBucketedPair(viewportWidth, viewportHeight, heightBucket)
            width = heightUtils.first
            height = heightUtils.second
        } else if (viewportHeight > 0) {
            val widthBucket = bucketValue
            val widthUtils = computeBucketedPair(viewportHeight, viewportWidth, widthBucket)
            width = widthUtils.second
            height = widthUtils.first
        } else {
            width = viewportWidth
            height = viewportHeight
        }
        return if (usingRotation) {
            // swap back to original orientation
            SimpleImageDimension(
                viewportWidth = height,
                viewportHeight = width,
            )
        } else {
            SimpleImageDimension(
                viewportWidth = width,
                viewportHeight = height,
            )
        }
    }

    fun computeBucketedPair(
        width: Int,
        height: Int,
        bucketSize: Int,
    ): Pair<Int, Int> {
        // Bucket width upwards to next multiple of bucketSize and scale height proportionally
        val bucketedWidth = ceil(width.toDouble() / bucketSize).toInt() * bucketSize
        // The scale factor is bucketedWidth / width. The result is truncated toward zero: 100 ×
        // 1.2 gives 120.
        val bucketedHeight =
            if (height > 0) {
                (height * (bucketedWidth / width.toDouble())).toInt()
            } else {
                // A non-positive height is not scaled.
                height
            }
        return bucketedWidth to bucketedHeight
    }
}
