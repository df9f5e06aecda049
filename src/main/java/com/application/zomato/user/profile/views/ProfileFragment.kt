package com.application.zomato.user.profile.views

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

/**
 * The user's profile page. A tap on its header brings the page back to its top;
 * [isRefreshing] is true while the profile is being fetched again.
 */
class ProfileFragment : Fragment() {

    var isRefreshing: Boolean = false

    /** The profile's list, once the page has one. */
    var recyclerView: RecyclerView? = null

    fun handleHeaderClick() {
        recyclerView?.smoothScrollToPosition(0)
    }
}
