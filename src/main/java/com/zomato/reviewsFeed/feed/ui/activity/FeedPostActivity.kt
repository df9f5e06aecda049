package com.zomato.reviewsFeed.feed.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.zomato.reviewsFeed.feed.snippets.models.FeedSnippetType11Data
import com.zomato.reviewsFeed.feed.ui.viewmodel.BaseFeedViewModel
import com.zomato.ui.atomiclib.data.text.TextData

/** A feed post ([POST_ID]) with its comments; the [inputField] at the bottom posts a new comment. */
class FeedPostActivity : AppCompatActivity() {

    /** The post's comments; a posted comment shows at once, under the temporary id it was posted with. */
    class PostViewModel : BaseFeedViewModel() {
        val commentsLiveData = MutableLiveData<List<FeedSnippetType11Data>>(emptyList())

        fun postComment(text: String, postId: String, tempCommentId: String) {
            if (postId.isEmpty()) return
            commentsLiveData.value = commentsLiveData.value.orEmpty() + FeedSnippetType11Data(tempCommentId, TextData(text))
        }
    }

    var inputField: TextInputLayout? = null
    var viewModel: PostViewModel? = null
    var postId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        postId = intent.getStringExtra(POST_ID)
        viewModel = ViewModelProvider(this)[PostViewModel::class.java]
        inputField = TextInputLayout(this).apply { addView(TextInputEditText(context)) }
        setContentView(inputField)
    }

    companion object {
        const val POST_ID = "post_id"
    }
}
