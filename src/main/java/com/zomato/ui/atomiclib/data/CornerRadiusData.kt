package com.zomato.ui.atomiclib.data

import java.io.Serializable

/** Per-corner radii of a snippet's background, as the server sends them. */
class CornerRadiusData : Serializable
