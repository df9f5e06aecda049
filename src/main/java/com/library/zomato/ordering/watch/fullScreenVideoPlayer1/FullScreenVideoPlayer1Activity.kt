package com.library.zomato.ordering.watch.fullScreenVideoPlayer1

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.library.zomato.commonskit.NetworkKit
import com.zomato.commons.network.Resource

/** The full-screen video player: plays the page's videos, landscape when the page asks for it; a failed load shows a retry. */
class FullScreenVideoPlayer1Activity : AppCompatActivity() {

    companion object {
        const val KEY_PAGE_DATA = "page_data"

        @JvmStatic
        fun start(context: Context, pageData: FullScreenVideoPlayer1PageData) {
            context.startActivity(Intent(context, FullScreenVideoPlayer1Activity::class.java).putExtra(KEY_PAGE_DATA, pageData))
        }
    }

    /** The backend of a page opened by its query params (extra "query_params") rather than with its videos. */
    val service: FullScreenVideoPlayer1Service by lazy { NetworkKit.createService(FullScreenVideoPlayer1Service::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val pageData = intent.getSerializableExtra(KEY_PAGE_DATA) as? FullScreenVideoPlayer1PageData
        if (pageData != null) return showPage(pageData)
        val viewModel = ViewModelProvider(this, ActivityViewModelFactory(this))[FullScreenVideoPlayer1PageVM::class.java]
        viewModel.pageLiveData.observe(this) { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> resource.data?.let { showPage(it) }
                Resource.Status.ERROR -> setContentView(TextView(this).apply {
                    // The error page's retry asks the backend again.
                    text = getString(R.string.error_try_again)
                    setOnClickListener(DispatchingListener(viewModel, 0))
                })
                Resource.Status.LOADING -> Unit
            }
        }
        if (savedInstanceState == null) viewModel.repository.fetchData()
    }

    private fun showPage(pageData: FullScreenVideoPlayer1PageData) {
        if (pageData.isLandscapeVideo) requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        setContentView(TextView(this).apply { text = pageData.dataList.getOrNull(pageData.selectedIndex)?.from?.url })
    }
}
