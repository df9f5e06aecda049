package com.application.zomato.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The user's notification settings answer, parsed whole. */
class NotificationPreferences : Serializable
