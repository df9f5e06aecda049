package com.zomato.android.zcommons.aerobar

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The aerobar answer (the bars shown above the app's bottom), parsed whole. */
class AerobarApiResponse : Serializable
