package com.library.zomato.ordering.watch.fullScreenVideoPlayer2

import android.os.Looper
import com.library.zomato.commonskit.NetworkKit
import com.zomato.commons.network.Resource
import com.zomato.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Playlist player: the playlist loads from the backend and its share link is the playlist's. */
@RunWith(RobolectricTestRunner::class)
class FullScreenVideoPlayer2ViewModelTest {

    @Test
    fun loadedPlaylistSharesItsLink() {
        val baseUrl = StubServer.start()
        val repository = FullScreenVideoPlayer2Repository(NetworkKit.createService(FullScreenVideoPlayer2Service::class.java), mapOf("playlist_id" to "p1"))
        val viewModel = FullScreenVideoPlayer2ViewModel(repository)
        val loaded = ArrayList<Boolean?>()
        viewModel.isPlaylistLoaded.observeForever { loaded += it }

        repository.fetchPlaylist()
        val end = System.currentTimeMillis() + 10_000
        while (repository.playlistLiveData.value.status == Resource.Status.LOADING && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals(listOf(false, true), loaded.distinct())
        assertEquals("${baseUrl}watch/playlist/p1", viewModel.getShareData()?.url)
    }
}
