package com.zomato.ui.atomiclib.snippets

import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A rating shown as text ([title]), with a star beside it when [showStarDrawable]. */
class TextRatingItemData(
    var title: TextData? = null,
    var showStarDrawable: Boolean = false,
) : Serializable
