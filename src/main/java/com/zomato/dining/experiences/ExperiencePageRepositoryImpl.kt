package com.zomato.dining.experiences

/** The page of the experience of [initModel]; a refresh sends what its model carries. */
class ExperiencePageRepositoryImpl(
    private val initModel: ExperiencePageInitModel?,
    private val fetcher: ExperiencePageFetcherImpl,
) {
    suspend fun fetchPage(model: ExperiencePageRefreshModel?): ExperiencePageResponse? {
        val experienceId = initModel?.experienceId ?: return null
        return fetcher.fetchPage(experienceId, model?.postBody.orEmpty())
    }
}
