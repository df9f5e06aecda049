package com.zomato.reviewsFeed

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.zomato.android.zcommons.utils.StatusBarIconUtils
import com.zomato.commons.network.Resource
import com.zomato.library.mediakit.reviews.writereview.WriteReviewFragment
import com.zomato.reviewsFeed.databinding.ActivityReviewBinding
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.viewrenderer.SnippetViewRenderer

/** A restaurant's reviews (extra [RES_ID]): a progress bar while they load, then the list; or, for a write-review intent, the review editor. */
class ReviewActivity : AppCompatActivity() {

    companion object {
        const val RES_ID = "res_id"
    }

    var viewModel: ReviewPageViewModel? = null
    var binding: ActivityReviewBinding? = null

    /** The header's state as the app bar last left it, the scroll (px) over which the toolbar turns opaque, and the status bar's colour. */
    var activityScrollState = AppBarStateChangeListener.State.IDLE
    val collapseThresholdOffset = lazy { AtomicViewUtils.dpToPxFloat(56) }
    var statusBarColor: Int = Color.TRANSPARENT

    private val adapter = UniversalAdapter(listOf(SnippetViewRenderer(null)))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A write-review intent (ReviewEditorBridge.getWriteReviewIntent: the draft's "key" beside res_id) opens the editor.
        if (intent.hasExtra("key")) {
            val editor = supportFragmentManager.findFragmentById(android.R.id.content) as? WriteReviewFragment
                ?: WriteReviewFragment().apply { arguments = intent.extras }
                    .also { supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow() }
            onBackPressedDispatcher.addCallback(this) { editor.handleBackPress() }
            return
        }
        setContentView(R.layout.activity_review)
        binding = ActivityReviewBinding.bind(findViewById(R.id.review_root))
        title = getString(R.string.reviews)
        findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(this@ReviewActivity)
            adapter = this@ReviewActivity.adapter
        }
        val progress = findViewById<View>(R.id.progress_bar)
        val model = ViewModelProvider(this, ReviewPageViewModel.Factory(intent.getIntExtra(RES_ID, 0)))[ReviewPageViewModel::class.java]
        viewModel = model
        model.reviewsLiveData.observe(this) { resource ->
            progress.visibility = if (resource.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
            if (resource.status == Resource.Status.SUCCESS) adapter.setItems(SearchResultCurator.curateSnippets(resource.data?.results))
        }
        if (savedInstanceState == null) model.getData()
    }

    /** Dark status-bar icons once the header has collapsed under the white toolbar, light ones over the expanded header. */
    fun onScrollStateChanged() {
        if (activityScrollState == AppBarStateChangeListener.State.COLLAPSED) {
            StatusBarIconUtils.setLightStatusBar(this)
        } else {
            StatusBarIconUtils.setDarkStatusBar(this)
        }
    }

    /** The status bar follows the toolbar's [color] while the page is [scrolled]. */
    fun updateToolbarColor(scrolled: Boolean, color: Int) {
        statusBarColor = if (scrolled) color else Color.TRANSPARENT
        binding?.statusBarView?.setBackgroundColor(statusBarColor)
    }

    /** Back to the see-through toolbar of the expanded header. */
    fun resetToolbarColor() {
        statusBarColor = Color.TRANSPARENT
        binding?.toolbarView?.setBackgroundColor(Color.TRANSPARENT)
        binding?.statusBarView?.setBackgroundColor(Color.TRANSPARENT)
    }

    /** Loads the reviews afresh. */
    fun refreshPage() {
        viewModel?.getData()
    }
}
