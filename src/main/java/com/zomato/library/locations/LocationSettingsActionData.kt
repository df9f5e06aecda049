package com.zomato.library.locations

import java.io.Serializable

/** The action that asks for location access, or opens the location settings when access is given. */
class LocationSettingsActionData : Serializable
