package com.application.zomato.red.unrated

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The details of a gold visit's feedback; the answer holds it in a [Container]. */
class GoldFeedbackDetails : Serializable {
    class Container(@SerializedName("response") @Expose var goldFeedbackDetails: GoldFeedbackDetails? = null) : Serializable
}
