package com.library.zomato.ordering.watch.tvShowDetailPage

import android.os.Looper
import com.library.zomato.commonskit.NetworkKit
import com.zomato.commons.network.Resource
import com.zomato.stubserver.StubServer
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** TV-show page: the show loads from the backend and play opens the asked episode's season at that episode. */
@RunWith(RobolectricTestRunner::class)
class TvShowDetailViewModelTest {

    @Test
    fun playOpensTheAskedEpisodeInItsSeason() {
        StubServer.start()
        val repository = TvShowDetailRepository(NetworkKit.createService(TvShowDetailService::class.java), mapOf("show_id" to "s1", "episode_id" to "v3"))
        val viewModel = TvShowDetailViewModel(repository)
        repository.fetchData(MainScope())
        val end = System.currentTimeMillis() + 10_000
        while (repository.iconTvShowMainPageLiveData.value.status == Resource.Status.LOADING && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        viewModel.playFirstVideo()

        val page = viewModel.fullScreenPageEvent.value!!
        assertEquals(listOf("videos/v2.mp4", "videos/v3.mp4"), page.dataList.map { it.from?.url })
        assertEquals(1, page.selectedIndex)
    }
}
