package com.zomato.restaurantkit.newRestaurant.v14respage.editorialreview.models

import com.zomato.ui.lib.data.video.NetworkVideoData
import java.io.Serializable

/** The video of a restaurant's location, at [itemIndex] in its list. */
class LocationVideoSnippetData(
    val itemIndex: Int? = null,
    val videoData: NetworkVideoData? = null,
) : Serializable
