/*
 * Builds the playlist screen around a view model that its own factory builds from a repository,
 * which holds the network service and the intent's query params. The screen then observes that
 * model: playlist data fills a vertical list, an error status or the end-of-playback event
 * finishes the activity, and each deep link event opens the link as a view intent. The first fetch
 * runs only once the model has really been created, so a recreated activity reuses the loaded
 * state.
 */
package com.library.zomato.ordering.watch.fullScreenVideoPlayer2

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.commonskit.NetworkKit
import com.zomato.commons.network.Resource
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoTextSnippetDataType2

/**
 * The playlist player, opened by its query params (extra "query_params": "playlist_id"): the
 * playlist's videos in order, each under its title, and a share button that shares the
 * playlist's link; the back button leaves the page. A playlist the backend doesn't know closes the page.
 */
class FullScreenVideoPlayer2Activity : AppCompatActivity() {

    lateinit var rv: RecyclerView
    lateinit var viewModel: FullScreenVideoPlayer2ViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_full_screen_video_player2)
        rv = findViewById(R.id.rv)
        rv.layoutManager = LinearLayoutManager(this)
        @Suppress("UNCHECKED_CAST")
        val queryParams = intent.getSerializableExtra("query_params") as? HashMap<String, String?>
        // ViewModelProvider calls the factory only when its store has no model yet, so this flag
        // stays false after a configuration change and the fetch below is skipped.
        var created = false
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                FullScreenVideoPlayer2ViewModel(FullScreenVideoPlayer2Repository(NetworkKit.createService(FullScreenVideoPlayer2Service::class.java), queryParams)).also { created = true } as T
        })[FullScreenVideoPlayer2ViewModel::class.java]

        // Each emission installs a new adapter; null data gives an empty list.
        viewModel.playlistData.observe(this) { rv.adapter = PlaylistAdapter(it?.items.orEmpty()) }
        // The repository reports ERROR for a failed call and also for a playlist with no items, so
        // both cases close the page.
        viewModel.playlistStatus.observe(this) { if (it == Resource.Status.ERROR) finish() }
        viewModel.deeplinkEvent.observe(this) { url -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
        viewModel.playbackEndedEvent.observe(this) { finish() }
        findViewById<android.view.View>(R.id.back_button).setOnClickListener(ViewClickDispatcher(this, 0))
        findViewById<android.view.View>(R.id.share_button).setOnClickListener {
            // With no share data the tap does nothing; text "Watch" and url "u" are sent as "Watch
            // u", and a null part is dropped instead of printed.
            viewModel.getShareData()?.let { share ->
                val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, listOfNotNull(share.text, share.url).joinToString(" "))
                startActivity(Intent.createChooser(send, null))
            }
        }
        // This must run after the observers are attached so that they see the loading and result
        // states.
        if (created) viewModel.repository.fetchPlaylist()
    }

    /** One row a video: its title over its link. */
    private class PlaylistAdapter(val items: List<VideoTextSnippetDataType2>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Rows are plain TextViews built in code: white text with 32 px padding on every side.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply { setTextColor(0xFFFFFFFF.toInt()); setPadding(32, 32, 32, 32) }) {}

        /**
         * A missing title or link shows as an empty line.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = "${items[position].title?.text.orEmpty()}\n${items[position].video?.url.orEmpty()}"
        }

        override fun getItemCount() = items.size
    }
}
