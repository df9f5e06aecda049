package com.zomato.zimageloader

import com.bumptech.glide.load.engine.DiskCacheStrategy

/** Tells the image loader which Glide disk-cache strategy to load with. */
interface DiskCacheStrategyFetcher {
    fun getDiskCacheStrategy(): DiskCacheStrategy
}
