package com.application.zomato.data.googleDistance

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A distance matrix answer (distances and times between places), parsed whole. */
class GoogleDistanceMatrix : Serializable
