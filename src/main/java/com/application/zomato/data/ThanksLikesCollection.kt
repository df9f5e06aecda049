package com.application.zomato.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The thanks and likes answer, parsed whole. */
class ThanksLikesCollection : Serializable
