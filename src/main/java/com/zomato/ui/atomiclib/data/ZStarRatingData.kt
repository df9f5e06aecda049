package com.zomato.ui.atomiclib.data

import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData

/** A star rating ready for its views: the value's text and the count's text. */
class ZStarRatingData(val starRatingData: StarRatingData) {
    val tagText: TextData? get() = starRatingData.tagText
    val subtitle: TextData? get() = starRatingData.subtitle
    val ratingValue: ZTextData? get() = tagText?.let { ZTextData.create(23, it) }
    val ratingCount: ZTextData? get() = subtitle?.let { ZTextData.create(12, it) }
}
