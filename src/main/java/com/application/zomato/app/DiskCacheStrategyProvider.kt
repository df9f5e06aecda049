/*
 * Chooses Glide's disk cache strategy from the numeric glideDiskCacheStrategy config value, read
 * on each call; for example 3 gives ALL and 5 gives NONE, while 0, 6 or any other unmapped value
 * falls back to AUTOMATIC.
 */
package com.application.zomato.app

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.zomato.zimageloader.DiskCacheStrategyFetcher

object DiskCacheStrategyProvider : DiskCacheStrategyFetcher {
    override fun getDiskCacheStrategy(): DiskCacheStrategy {
        return when (ZomatoApp.instance.config.glideDiskCacheStrategy) {
            1L -> DiskCacheStrategy.AUTOMATIC
            2L -> DiskCacheStrategy.DATA
            3L -> DiskCacheStrategy.ALL
            4L -> DiskCacheStrategy.RESOURCE
            5L -> DiskCacheStrategy.NONE
            else -> DiskCacheStrategy.AUTOMATIC
        }
    }
}
