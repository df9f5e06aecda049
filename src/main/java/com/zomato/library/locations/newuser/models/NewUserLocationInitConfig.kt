package com.zomato.library.locations.newuser.models

import java.io.Serializable

/** What the new-user location flow opens with: the session its events are tracked under. */
class NewUserLocationInitConfig(val sessionId: String? = null) : Serializable
