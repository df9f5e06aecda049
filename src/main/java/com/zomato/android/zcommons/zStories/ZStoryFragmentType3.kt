package com.zomato.android.zcommons.zStories

import androidx.fragment.app.Fragment

/** A story that tells its listener when it is tapped. */
class ZStoryFragmentType3 : Fragment() {
    var onTapped: (() -> Unit)? = null

    fun onStoryTapped() {
        onTapped?.invoke()
    }
}
