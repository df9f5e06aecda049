package com.zomato.zdatakit.userModals

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The signed-in user's own rating of a restaurant (0 when not rated). */
class UserRating(
    @SerializedName("rating") @Expose var rating: Float = 0f,
) : Serializable
