package com.zomato.crystal.data

import java.io.Serializable

/** The order-tracking page's settings that the app's client may hand the page. */
class CrystalConfigData : Serializable
