package com.zomato.reviewsFeed.feedback.repo

import androidx.lifecycle.MutableLiveData
import com.zomato.reviewsFeed.feedback.data.FeedbackSnippetData

/** The feedback page's data: [dataLD] holds the snippets last fetched; fetchData (also the error view's retry) asks again. */
class FeedbackRepository(private val fetchSnippets: () -> List<FeedbackSnippetData>?) {
    val dataLD = MutableLiveData<List<FeedbackSnippetData>?>()

    fun fetchData() {
        dataLD.postValue(fetchSnippets())
    }
}
