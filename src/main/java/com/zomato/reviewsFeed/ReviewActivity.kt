package com.zomato.reviewsFeed

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** A restaurant's reviews (extra [RES_ID]): a progress bar while they load, then the list. */
class ReviewActivity : AppCompatActivity() {

    companion object {
        const val RES_ID = "res_id"
    }

    var viewModel: ReviewPageViewModel? = null

    private val adapter = UniversalAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_review)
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

    /** Loads the reviews afresh. */
    fun refreshPage() {
        viewModel?.getData()
    }
}
