/*
 * Shows the user's collections as plain text lines and rebuilds them from the view model's
 * LiveData each time a successful result arrives. The observer is attached before refresh() is
 * called, so that the loading state and the result both reach it.
 */
package com.application.zomato.user.bookmarks

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity
import com.zomato.commons.network.Resource

/** The user's bookmarks: one line per collection, its name and how many places it holds. */
class NitroBookmarksActivity : BaseAppCompactActivity() {
    lateinit var viewModel: BookmarksViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nitro_bookmarks)
        val list = findViewById<LinearLayout>(R.id.collections_list)
        viewModel = ViewModelProvider(this)[BookmarksViewModel::class.java]
        viewModel.collections.observe(this) { resource ->
            if (resource.status != Resource.Status.SUCCESS) return@observe
            list.removeAllViews()
            // A success with null or no collections clears the list and adds no lines.
            resource.data?.collections.orEmpty().forEach { collection ->
                list.addView(TextView(this).apply {
                    text = getString(R.string.bookmark_collection_line, collection.name, collection.count)
                })
            }
        }
        viewModel.repository.refresh()
    }
}
