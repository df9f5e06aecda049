package com.zomato.reviewsFeed.feedback.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** The feedback page's photo row: the photos chosen so far, the page's extras and its add-photos button. */
class FeedbackMediaData(
    @SerializedName("selected_photos") @Expose val selectedPhotoList: List<String> = emptyList(),
    @SerializedName("extra_data") @Expose val extraData: Any? = null,
    @SerializedName("add_photos_button") @Expose val addPhotosBtnData: ButtonData? = null
) : Serializable
