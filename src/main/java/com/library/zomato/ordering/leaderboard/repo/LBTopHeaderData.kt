package com.library.zomato.ordering.leaderboard.repo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import java.io.Serializable

/** The leaderboard's top header: a left (back) icon and a right icon, each with its own action. */
data class LBTopHeaderData(
    @SerializedName("left_icon")
    @Expose
    val leftIcon: IconData? = null,
    @SerializedName("right_icon")
    @Expose
    val rightIcon: IconData? = null
) : Serializable
