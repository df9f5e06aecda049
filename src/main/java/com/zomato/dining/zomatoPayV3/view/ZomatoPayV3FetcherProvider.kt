package com.zomato.dining.zomatoPayV3.view

import com.zomato.dining.zomatoPayV3.network.ZomatoPayV3Fetcher

/** Builds the pay cart's backend calls when the screen first needs them. */
object ZomatoPayV3FetcherProvider : () -> ZomatoPayV3Fetcher {
    override fun invoke(): ZomatoPayV3Fetcher = ZomatoPayV3Fetcher()
}
