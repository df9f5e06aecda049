package com.zomato.zdatakit.userModals

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The limits on a user's reviews, as the user answer sends them. */
class ReviewLimit : Serializable
