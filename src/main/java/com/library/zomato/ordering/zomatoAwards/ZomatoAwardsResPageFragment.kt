package com.library.zomato.ordering.zomatoAwards

import android.view.View
import androidx.fragment.app.Fragment

/** The awards page of a restaurant; its back control leaves it. */
class ZomatoAwardsResPageFragment : Fragment() {

    /** The page's view, which a tag tap gives haptic feedback on. */
    val rootView: View?
        get() = view

    companion object
}
