package com.library.zomato.ordering.watch.tvShowDetailPage

import com.library.zomato.commonskit.NetworkKit
import com.zomato.commons.network.Resource
import com.zomato.stubserver.StubServer
import com.zomato.stubserver.awaitUntil
import com.zomato.ui.lib.organisms.snippets.imagetext.type20.ImageTextSnippetDataType20
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** TV-show page model: how a tapped episode and the about tab are read from the backend's show. */
@RunWith(RobolectricTestRunner::class)
class TvShowDetailViewModelTest {

    private fun load(params: Map<String, String>): TvShowDetailViewModel {
        StubServer.start()
        val repository = TvShowDetailRepository(NetworkKit.createService(TvShowDetailService::class.java), params)
        val viewModel = TvShowDetailViewModel(repository)
        repository.fetchData(MainScope())
        awaitUntil { repository.iconTvShowMainPageLiveData.value.status != Resource.Status.LOADING }
        return viewModel
    }

    /** A tapped episode opens its own season at it; the about tab gives the show's rating and genres. */
    @Test
    fun tappedEpisodeOpensItsSeasonAndAboutTabIsRead() {
        val viewModel = load(mapOf("show_id" to "s1"))
        val rating = ArrayList<RatingSnippetDataType4?>()
        viewModel.ratingLiveData.observeForever { rating += it }
        val genres = ArrayList<HorizontalSnippetData?>()
        viewModel.genresLiveData.observeForever { genres += it }

        val firstSeason = viewModel.episodesLiveData.let { live ->
            var tab: TvShowDetailsBottomSheetTab? = null
            live.observeForever { tab = it }
            tab!!.seasons!![0]
        }
        viewModel.onVideoSnippetClicked(firstSeason.snippets!![0].snippetData as ImageTextSnippetDataType20)

        val page = viewModel.fullScreenPageEvent.value!!
        assertEquals(listOf("videos/v1.mp4"), page.dataList.map { it.from?.url })
        assertEquals(0, page.selectedIndex)
        assertEquals(4.3f, rating.last()?.rating)
        assertEquals(listOf("Food", "Travel"), genres.last()?.items?.map { it.text })
    }
}
