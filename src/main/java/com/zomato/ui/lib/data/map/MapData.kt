package com.zomato.ui.lib.data.map

import java.io.Serializable

/** What a map panel shows (markers, bounds), as the server sends it. */
class MapData : Serializable
