package com.library.zomato.ordering.zomatoAwards

import com.zomato.restaurantkit.newRestaurant.v14respage.models.VoteActionButtonData

/** The restaurant awards' vote button. */
object ZomatoAwardsHelper {

    /** A tap on the vote button casts the vote, or takes it back when it was cast. */
    @JvmStatic
    fun onVoteClicked(data: VoteActionButtonData) {
        data.selected = if (data.isSelected == 1) 0 else 1
    }
}
