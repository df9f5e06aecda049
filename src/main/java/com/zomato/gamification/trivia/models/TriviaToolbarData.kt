package com.zomato.gamification.trivia.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import java.io.Serializable

/** The trivia pages' toolbar: the icons at its left (back, then help) and at its right. */
class TriviaToolbarData(
    @SerializedName("left_icons")
    @Expose
    val leftIconArray: List<IconData>? = null,
    @SerializedName("right_icons")
    @Expose
    val rightIconArray: List<IconData>? = null
) : Serializable
