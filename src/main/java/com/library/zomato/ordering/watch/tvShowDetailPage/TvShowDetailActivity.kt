package com.library.zomato.ordering.watch.tvShowDetailPage

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.application.zomato.R
import com.library.zomato.commonskit.NetworkKit
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.zomato.commons.network.Resource

/**
 * A TV show's page, opened by its query params (extra "query_params": "show_id", and "episode_id"
 * to start at that episode): the show's title and share lines under its header, and, when the show
 * says so, a play button that opens the full-screen player at the show's current episode. A show the backend doesn't
 * know closes the page.
 */
class TvShowDetailActivity : AppCompatActivity() {

    lateinit var headerImage: ImageView
    lateinit var playButton: Button
    lateinit var tvShowBottomSheetHeaderParent: LinearLayout
    lateinit var viewModel: TvShowDetailViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tv_show_detail)
        headerImage = findViewById(R.id.header_image)
        playButton = findViewById(R.id.play_button)
        tvShowBottomSheetHeaderParent = findViewById(R.id.tv_show_bottom_sheet_header_parent)
        val title = findViewById<TextView>(R.id.title)
        val subtitle = findViewById<TextView>(R.id.subtitle)
        @Suppress("UNCHECKED_CAST")
        val queryParams = intent.getSerializableExtra("query_params") as? HashMap<String, String?>
        var created = false
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                TvShowDetailViewModel(TvShowDetailRepository(NetworkKit.createService(TvShowDetailService::class.java), queryParams)).also { created = true } as T
        })[TvShowDetailViewModel::class.java]

        viewModel.titleLiveData.observe(this) { title.text = it?.text }
        viewModel.shareLiveData.observe(this) { subtitle.text = it?.text }
        viewModel.fullScreenPageEvent.observe(this) { FullScreenVideoPlayer1Activity.start(this, it) }
        viewModel.repository.iconTvShowMainPageLiveData.observe(this) { resource ->
            if (resource.status == Resource.Status.ERROR) finish()
            playButton.visibility = if (resource.data?.headerData?.getShowPlay() == 1) View.VISIBLE else View.GONE
        }
        playButton.setOnClickListener { viewModel.playFirstVideo() }
        if (created) viewModel.repository.fetchData(viewModel.viewModelScope)
    }
}
