package com.zomato.restaurantkit.newRestaurant.v14respage.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The vote button's data: the user's vote ([selected], 0 when not voted). */
class VoteActionButtonData(
    @SerializedName("is_selected") @Expose var selected: Int? = null,
) : BaseUserActionButtonData() {
    val isSelected: Int? get() = selected
}
