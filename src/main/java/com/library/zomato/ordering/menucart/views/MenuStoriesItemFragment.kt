package com.library.zomato.ordering.menucart.views

import androidx.fragment.app.Fragment
import com.library.zomato.ordering.data.MenuStoriesData

/** One page of the menu stories ([MenuStoriesFragment]); [Callback] is the screen that shows the stories. */
class MenuStoriesItemFragment : Fragment() {

    /** The screen that shows the menu stories. */
    interface Callback {
        fun setMenuStoriesOpen(open: Boolean, targetIndex: Int?)

        fun onMenuStoriesData(data: MenuStoriesData?)

        fun openMenuStoriesAt(targetIndex: Int?)

        fun onStoryPageChanged(position: Int)

        fun resumeStories()

        fun closeStories()

        fun onStoriesDismissed()

        fun getMenuStoriesFragment(): MenuStoriesFragment?

        fun scrollToPromoVerifyButton()
    }
}
