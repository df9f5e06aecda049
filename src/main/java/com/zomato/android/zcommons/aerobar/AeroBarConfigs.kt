package com.zomato.android.zcommons.aerobar

import java.io.Serializable

/** The host app's settings of the aerobar (the bar of ongoing orders and saved carts). */
class AeroBarConfigs : Serializable
