package com.daldelia.blinkitanalytics.identification.model

/** How the current session was launched: the deeplink that opened it. */
data class SessionLaunchModel(
    val deeplink: String? = null
)
