package com.zomato.ui.atomiclib.snippets

/** Size types of the rating views (a rating's tagSize). */
object RATING_DIMEN_TYPES {
    const val DEFAULT = "default"
    const val SMALL = "small"
    const val MEDIUM = "medium"
    const val LARGE = "large"
    const val CUSTOM = "custom"
    const val SIZE_100 = "100"
    const val SIZE_200 = "200"
    const val SIZE_300 = "300"
    const val SIZE_400 = "400"
    const val SIZE_500 = "500"
    const val SIZE_600 = "600"
    const val SIZE_700 = "700"
    /** The size of a rating drawn as a tag on a card. */
    const val RATING_TAG_SIZE = SMALL
}
