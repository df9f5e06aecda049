package com.zomato.android.zcommons.tabbed.location

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The location part of a tab page's header: the place's title and address line and the image at their left. */
class LocationHeaderUiData(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
    @SerializedName("left_image") @Expose val leftImage: ImageData? = null,
    @SerializedName("profile_image") @Expose val profileImage: ImageData? = null,

) : Serializable
