package com.application.zomato.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/** A click action that updates the user's profile on the home screen: the new profile [image] plays over the location bar. */
class UpdateProfileActionData(
    @SerializedName("image") @Expose val image: ImageData? = null,
) : ActionData, Serializable
