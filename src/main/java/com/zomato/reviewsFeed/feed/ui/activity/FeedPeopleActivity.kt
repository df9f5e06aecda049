/*
 * Opens the people list of a post. createIntent puts the TypeData under FeedPeopleFragment's key,
 * onCreate copies that extra into the fragment's arguments, and the fragment's typeData reads it
 * back from there.
 */
package com.zomato.reviewsFeed.feed.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.zomato.reviewsFeed.feed.ui.fragment.FeedPeopleFragment

/** Hosts the people list of a post. */
class FeedPeopleActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = android.R.id.content + 1 }
        setContentView(container)
        // Only on a first create; after recreation the fragment manager restores the fragment it
        // already holds, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            val fragment = FeedPeopleFragment().apply {
                arguments = bundleOf(FeedPeopleFragment.KEY_TYPE_DATA to intent.getSerializableExtra(FeedPeopleFragment.KEY_TYPE_DATA))
            }
            supportFragmentManager.beginTransaction().add(container.id, fragment).commit()
        }
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, typeData: FeedPeopleFragment.TypeData): Intent =
            Intent(context, FeedPeopleActivity::class.java).putExtra(FeedPeopleFragment.KEY_TYPE_DATA, typeData)
    }
}
