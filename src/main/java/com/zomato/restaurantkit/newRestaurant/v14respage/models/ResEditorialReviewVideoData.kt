package com.zomato.restaurantkit.newRestaurant.v14respage.models

import com.zomato.restaurantkit.newRestaurant.v14respage.editorialreview.models.EditorialReviewVideo
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A row that plays one editorial review video. */
class ResEditorialReviewVideoData(val video: EditorialReviewVideo) : UniversalRvData
