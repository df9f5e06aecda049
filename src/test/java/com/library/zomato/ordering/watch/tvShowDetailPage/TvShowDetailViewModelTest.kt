/*
 * Robolectric tests of the TV-show page's view model. They drive it through a real repository,
 * either fetching from the stub server via `load` or holding page data set by hand. Results are
 * read from the model's LiveData: the episodes tab, rating, genres, and the full-screen page event
 * raised by a tap or by play.
 */
package com.library.zomato.ordering.watch.tvShowDetailPage

import com.library.zomato.commonskit.NetworkKit
import com.zomato.commons.network.Resource
import com.zomato.stubserver.StubServer
import com.zomato.stubserver.awaitUntil
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.imagetext.type20.ImageTextSnippetDataType20
import com.zomato.ui.lib.snippets.SnippetResponseData
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** TV-show page model: how a tapped episode and the about tab are read from the backend's show. */
@RunWith(RobolectricTestRunner::class)
class TvShowDetailViewModelTest {

    /**
     * The repository gets a service from `NetworkKit` and the query params, and the model is built
     * on it. The fetch then runs on `MainScope`, and the wait lasts until the status leaves
     * LOADING, whether it ends in success or error.
     */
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
        // `observeForever` hands each value to these lists, including any value already set, so
        // the assertions read `last()`.
        viewModel.ratingLiveData.observeForever { rating += it }
        val genres = ArrayList<HorizontalSnippetData?>()
        viewModel.genresLiveData.observeForever { genres += it }

        // `observeForever` delivers an already-set value at once, so `tab` is filled before the
        // lambda returns. The `!!` throws if the episodes tab or its seasons are absent.
        val firstSeason = viewModel.episodesLiveData.let { live ->
            var tab: TvShowDetailsBottomSheetTab? = null
            live.observeForever { tab = it }
            tab!!.seasons!![0]
        }
        // The first snippet of the first season is tapped. That season holds only v1, so the
        // expected page is [v1] at index 0.
        viewModel.onVideoSnippetClicked(firstSeason.snippets!![0].snippetData as ImageTextSnippetDataType20)

        val page = viewModel.fullScreenPageEvent.value!!
        assertEquals(listOf("videos/v1.mp4"), page.dataList.map { it.from?.url })
        assertEquals(0, page.selectedIndex)
        assertEquals(4.3f, rating.last()?.rating)
        assertEquals(listOf("Food", "Travel"), genres.last()?.items?.map { it.text })
    }

    /** A show with a clips tab after its episodes: play opens the open season at its episode; a tapped clip opens the clips at it. */
    @Test
    fun playOpensTheSeasonAndATappedClipOpensAtItsPlaceAmongTheClips() {
        // `video` wraps a URL as a type-20 image-text snippet, the kind the model opens in the
        // player.
        fun video(url: String) = SnippetResponseData("image_text_snippet_type_20", ImageTextSnippetDataType20(NetworkVideoData(url)))
        val clip = video("videos/c2.mp4")
        // `fetchData` is never called here. The page data is put straight into the repository's
        // LiveData instead.
        val repository = TvShowDetailRepository(NetworkKit.createService(TvShowDetailService::class.java), null)
        repository.iconTvShowMainPageLiveData.value = Resource.success(TvShowDetailPageData(bottomSheetData = TvShowDetailBottomSheetData(tabs = listOf(
            TvShowDetailsBottomSheetTab(seasons = listOf(TvShowDetailsBottomSheetSeason(listOf(video("videos/v1.mp4"), video("videos/v2.mp4")), 1))),
            TvShowDetailsBottomSheetTab(snippets = listOf(SnippetResponseData("rating_snippet_type_4", RatingSnippetDataType4(rating = 4.3f)), video("videos/c1.mp4"), clip)),
        ))))
        val viewModel = TvShowDetailViewModel(repository)
        // `opened` pairs the URLs of the last page event with its selected index, so each check is
        // one comparison.
        fun opened() = viewModel.fullScreenPageEvent.value!!.let { page -> page.dataList.map { it.from?.url } to page.selectedIndex }

        // Play is expected to open the season's two episodes at index 1.
        viewModel.playFirstVideo()
        assertEquals(listOf("videos/v1.mp4", "videos/v2.mp4") to 1, opened())
        viewModel.onVideoSnippetClicked(clip.snippetData as ImageTextSnippetDataType20)
        assertEquals(listOf("videos/c1.mp4", "videos/c2.mp4") to 1, opened())
    }
}
