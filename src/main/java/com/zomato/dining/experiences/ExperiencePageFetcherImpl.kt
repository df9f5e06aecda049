package com.zomato.dining.experiences

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Asks the backend, through [api], for experiences pages. */
class ExperiencePageFetcherImpl(private val api: ExperiencePageApi) {
    suspend fun fetchPage(experienceId: String, body: Map<String, String>): ExperiencePageResponse =
        withContext(Dispatchers.IO) { api.getPage(experienceId, body) }
}
