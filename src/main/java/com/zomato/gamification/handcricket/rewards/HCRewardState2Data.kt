package com.zomato.gamification.handcricket.rewards

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The rewards page once the reward is opened: its title, the reward's image and its animation. */
class HCRewardState2Data(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("center_image") @Expose private val centerImage: ImageData? = null,
    @SerializedName("animated_image") @Expose val animatedImage: ImageData? = null,
) : Serializable {
    fun getCenterImage(): ImageData? = centerImage
}
