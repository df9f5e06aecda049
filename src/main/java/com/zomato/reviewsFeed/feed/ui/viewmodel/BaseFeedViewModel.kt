/*
 * Gives feed pages one LiveData per kind of update, shared through subclasses such as
 * FeedPostActivity's PostViewModel. Each holds only its latest value and starts with none.
 */
package com.zomato.reviewsFeed.feed.ui.viewmodel

import com.zomato.reviewsFeed.feed.models.PostCommentPayload
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.reviewsFeed.feed.models.BaseFeedInteractionModel
import com.zomato.reviewsFeed.feed.models.DeleteCommentPayload
import com.zomato.reviewsFeed.feed.models.FeedEventPayload

/** State shared by feed pages: deleted comments, toasts, bus events and post updates to apply. */
open class BaseFeedViewModel : ViewModel() {
    val deleteCommentLiveData = MutableLiveData<DeleteCommentPayload>()
    val toastLiveData = MutableLiveData<String>()
    val feedEventLiveData = MutableLiveData<FeedEventPayload>()
    val postCommentLiveData = MutableLiveData<PostCommentPayload>()

    /**
     * Exposed as mutable under an underscore name; the suppression only silences the naming
     * inspection.
     */
    @Suppress("PropertyName")
    val _feedUpdateBaseFeedInteractionModel = MutableLiveData<BaseFeedInteractionModel>()
}
