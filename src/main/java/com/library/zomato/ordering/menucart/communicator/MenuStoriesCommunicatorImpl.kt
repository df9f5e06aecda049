package com.library.zomato.ordering.menucart.communicator

import androidx.fragment.app.FragmentActivity
import com.library.zomato.ordering.menucart.views.MenuStoriesFragment

/** The menu stories of [activity]: the MenuStoriesFragment it holds under the tag "MenuStoriesFragment". */
class MenuStoriesCommunicatorImpl(private val activity: FragmentActivity) : MenuStoriesCommunicator {

    private fun findStories(): MenuStoriesFragment? =
        activity.supportFragmentManager.findFragmentByTag("MenuStoriesFragment") as? MenuStoriesFragment

    override fun onStoryPageChanged(position: Int) {
        findStories()?.showStory(position)
    }

    override fun resumeStories() {
        findStories()?.storyProgressAnimator?.resume()
    }

    override fun closeStories() {
        findStories()?.dismissStories()
    }

    /** The promo's verify button is on the menu under the stories: the stories close to show it. */
    override fun scrollToPromoVerifyButton() {
        closeStories()
    }
}
