package com.zomato.android.zcommons.zStories

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/** The stories viewer: shows the story collections it is opened with, from the start index. */
class ZStoriesActivity : AppCompatActivity() {

    companion object {
        const val KEY_PIGGYBACK = "piggyback_wrapper"
        const val KEY_APP_NAME = "app_name"

        @JvmStatic
        fun start(context: Context, wrapper: ZStoriesPiggybackWrapper, appName: String) {
            context.startActivity(Intent(context, ZStoriesActivity::class.java).putExtra(KEY_PIGGYBACK, wrapper).putExtra(KEY_APP_NAME, appName))
        }
    }

    var wrapper: ZStoriesPiggybackWrapper? = null
    var pager: androidx.viewpager2.widget.ViewPager2? = null
    /** The page on screen. */
    var current: androidx.fragment.app.Fragment? = null
    val piggybackWrapper: ZStoriesPiggybackWrapper?
        get() = wrapper

    /** INITIAL until a story is shown; a retry then resumes at [pendingPosition]. */
    enum class State { INITIAL, LOADED }

    var state: State = State.INITIAL
    var pendingPosition: Int = 0

    /** The page's error (with its retry) and loader, while they are shown. */
    var errorView: android.view.View? = null
    var loaderView: android.view.View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        wrapper = intent.getSerializableExtra(KEY_PIGGYBACK) as? ZStoriesPiggybackWrapper
        loadInitialData()
    }

    fun resetStoryState() {
        current = null
    }

    fun loadInitialData() = loadStories(wrapper?.getCurrentIndex() ?: 0)

    /** Shows the collection at [position]; nothing to show without stories. */
    fun loadStories(position: Int) {
        pendingPosition = position
        val story = wrapper?.storyList?.getOrNull(position) ?: return finish()
        setContentView(TextView(this).apply { text = story.storyData?.id })
        state = State.LOADED
    }
}
