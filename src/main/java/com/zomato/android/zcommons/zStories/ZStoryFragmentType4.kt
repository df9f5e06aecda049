package com.zomato.android.zcommons.zStories

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zomato.android.zcommons.databinding.FragmentZstoryType4Binding
import com.zomato.android.zcommons.zStories.data.ZStoryType4Data
import com.zomato.ui.atomiclib.atom.ZProgressBar
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.ControlsHelper

/**
 * A story whose close is tracked with its [storyData]'s tracking data; [progressAnimator] runs its progress bar and
 * [videoViewModel] plays a video story.
 */
class ZStoryFragmentType4 : Fragment() {
    var storyData: ZStoryType4Data? = null
    var progressAnimator: ValueAnimator? = null

    /** The story's views while it is on screen. */
    var binding: FragmentZstoryType4Binding? = null

    /** The width in px of the title's background, once the title is laid out. */
    var titleWidth: Float = 0f

    /** The alpha of the dark colour behind the title and of the close icon's tint. */
    var colorAlpha: Float = 0.5f

    /** How long the story's overlay takes to go, in ms; the overlay and background fade out just before it ends. */
    var animationDuration: Int = 300
    var isOverlayAnimating: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentZstoryType4Binding.inflate(inflater, container, false).also { binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    var videoViewModel: ControlsHelper? = null

    /** When the story's progress bar fills up, the stories screen moves on to the next story, or closes after the last. */
    inner class ProgressChangeListener : ZProgressBar.ZProgressChangeListener {
        override fun onProgressChanged(progress: Int, max: Int) {
            if (progress < max || !isAdded) return
            val storiesActivity = activity as? ZStoriesActivity ?: return
            val pager = storiesActivity.pager
            val next = (pager?.currentItem ?: 0) + 1
            if (pager != null && next < (pager.adapter?.itemCount ?: 0)) pager.currentItem = next else storiesActivity.finish()
        }
    }
}
