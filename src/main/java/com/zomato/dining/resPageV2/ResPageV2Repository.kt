package com.zomato.dining.resPageV2

/** The pages of one restaurant ([initModel]): the first page, then each next one from where the last ended. */
class ResPageV2Repository(private val initModel: ResPageV2InitModel?, private val fetcher: ResPageV2Fetcher) {
    private var postbackParams: String? = null

    /** A fresh page ([isFirstLoad]) or the next one; [params] (e.g. tab_id) go with the request. */
    suspend fun loadPage(params: Map<String, String>, isFirstLoad: Boolean): ResPageV2Response? {
        val resId = initModel?.resId ?: return null
        val query = HashMap(params)
        if (isFirstLoad) {
            postbackParams = null
            initModel.tabId?.let { query.putIfAbsent("tab_id", it) }
        }
        postbackParams?.let { query["postback_params"] = it }
        return fetcher.fetchPage(resId, query).also { postbackParams = it?.postbackParams }
    }
}
