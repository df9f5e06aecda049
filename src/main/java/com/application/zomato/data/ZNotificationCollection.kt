package com.application.zomato.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The app's notifications answer, parsed whole. */
class ZNotificationCollection : Serializable
