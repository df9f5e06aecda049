package com.zomato.gamification.handcricket.rewards

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The rewards page before the reward is opened: its title and the image to tap. */
class HCRewardState1Data(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("image") @Expose private val image: ImageData? = null,
) : Serializable {
    fun getImage(): ImageData? = image
}
