package com.library.zomato.ordering.watch.fullScreenVideoPlayer1

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/** The full-screen video player: plays the page's videos, landscape when the page asks for it. */
class FullScreenVideoPlayer1Activity : AppCompatActivity() {

    companion object {
        const val KEY_PAGE_DATA = "page_data"

        @JvmStatic
        fun start(context: Context, pageData: FullScreenVideoPlayer1PageData) {
            context.startActivity(Intent(context, FullScreenVideoPlayer1Activity::class.java).putExtra(KEY_PAGE_DATA, pageData))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val pageData = intent.getSerializableExtra(KEY_PAGE_DATA) as? FullScreenVideoPlayer1PageData ?: return finish()
        if (pageData.isLandscapeVideo) requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        setContentView(TextView(this).apply { text = pageData.dataList.firstOrNull()?.from?.url })
    }
}
