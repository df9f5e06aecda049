package com.application.zomato.appblocker

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The app-start answer (whether the app may start), parsed whole. */
class AppStartResponse : Serializable
