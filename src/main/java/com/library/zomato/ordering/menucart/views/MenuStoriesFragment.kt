package com.library.zomato.ordering.menucart.views

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.library.zomato.ordering.data.MenuStoriesData

/**
 * The restaurant's stories over its menu: one page per featured dish, each shown for [STORY_DURATION_MS]
 * while [storyProgressAnimator] runs, then the next; the host ([MenuStoriesItemFragment.Callback]) is told
 * when the stories close (its onStoryPageChanged asks this fragment to show a page, so it is not called from here).
 */
class MenuStoriesFragment : Fragment() {

    var storyProgressAnimator: ValueAnimator? = null
    var footerView: View? = null
    var isFooterAnimated = false

    /** The footer's slide hint: it slides down, then back up. */
    val animatedView: View?
        get() = footerView

    var currentIndex = 0
        private set

    private val callback: MenuStoriesItemFragment.Callback?
        get() = activity as? MenuStoriesItemFragment.Callback

    val data: MenuStoriesData?
        get() = arguments?.getSerializable(ARG_DATA) as? MenuStoriesData

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        footerView = FrameLayout(inflater.context)
        return FrameLayout(inflater.context).apply { addView(footerView) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        callback?.onMenuStoriesData(data)
        showStory(0)
    }

    /** Shows page [position] and starts its timer; past the last page the stories close. */
    fun showStory(position: Int) {
        val count = data?.itemIds?.size ?: 0
        if (position >= count) {
            dismissStories()
            return
        }
        currentIndex = position
        storyProgressAnimator?.cancel()
        storyProgressAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = STORY_DURATION_MS
            addUpdateListener { if (it.animatedFraction >= 1f) view?.post { showStory(currentIndex + 1) } }
            start()
        }
    }

    /** Closes the stories and tells the host. */
    fun dismissStories() {
        storyProgressAnimator?.cancel()
        storyProgressAnimator = null
        dismissFragment()
        callback?.onStoriesDismissed()
    }

    fun dismissFragment() {
        if (!isAdded) return
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    override fun onDestroyView() {
        storyProgressAnimator?.cancel()
        super.onDestroyView()
    }

    companion object {
        private const val ARG_DATA = "menu_stories_data"
        const val STORY_DURATION_MS = 5000L

        fun newInstance(data: MenuStoriesData?): MenuStoriesFragment = MenuStoriesFragment().apply {
            arguments = Bundle().apply { putSerializable(ARG_DATA, data) }
        }
    }
}
