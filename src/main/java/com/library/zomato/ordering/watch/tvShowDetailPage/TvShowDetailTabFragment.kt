package com.library.zomato.ordering.watch.tvShowDetailPage

import androidx.fragment.app.Fragment
import com.zomato.ui.lib.organisms.snippets.imagetext.type20.ImageTextSnippetDataType20

/** A tab of the TV-show page; its video snippets' taps and views go to the page's [TvShowDetailTabListener]. */
open class TvShowDetailTabFragment : Fragment() {
    interface TvShowDetailTabListener {
        fun onVideoSnippetClicked(videoSnippet: ImageTextSnippetDataType20?)
        fun onVideoSnippetViewed(videoSnippet: ImageTextSnippetDataType20?)
    }
}
