package com.library.zomato.ordering.leaderboard.repo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The leaderboard page's header: its title and the button on its right. */
class LeaderBoardHeaderData(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("right_button") @Expose val rightButton: ButtonData? = null
) : Serializable
