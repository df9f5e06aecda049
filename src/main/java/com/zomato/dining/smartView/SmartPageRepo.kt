package com.zomato.dining.smartView

import com.zomato.commons.logging.AppLogger

/** The smart menu's data: the page of the params it is opened with. */
interface SmartPageRepo {
    /** The page for [params] (the init model's when null); null when the call fails or the page is not "success". */
    suspend fun fetchPage(params: Map<String, String>?): SmartPageResponse?
}

class SmartPageRepoImpl(private val initModel: SmartPageInitModel?, private val fetcher: SmartPageFetcher) : SmartPageRepo {
    override suspend fun fetchPage(params: Map<String, String>?): SmartPageResponse? = try {
        fetcher.fetchPage(params ?: initModel?.map.orEmpty()).takeIf { it.status == "success" }
    } catch (e: Exception) {
        AppLogger.logException(e)
        null
    }
}
