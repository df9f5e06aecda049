package com.zomato.restaurantkit.newRestaurant.v14respage.editorialreview.models

import com.zomato.ui.lib.data.video.NetworkVideoData

/** One video of an editorial review, with the restaurant it reviews. */
class EditorialReviewVideo(val video: NetworkVideoData, val resId: Int)
