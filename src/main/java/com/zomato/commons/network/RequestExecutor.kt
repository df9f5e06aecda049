package com.zomato.commons.network

import com.zomato.commons.network.retrofit.RetrofitHelper
import okhttp3.Request
import okhttp3.Response

/** Runs a hand-built request synchronously on the HTTP client of a network client (tag, e.g. "Zomato"). */
object RequestExecutor {

    @JvmStatic
    fun execute(request: Request, tag: String): Response = RetrofitHelper.getClient(tag).newCall(request).execute()
}
