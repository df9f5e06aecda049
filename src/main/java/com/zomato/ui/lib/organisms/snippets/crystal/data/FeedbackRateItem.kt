package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/** One choice of the order page's feedback rating. */
class FeedbackRateItem(var id: String? = null, var image: ImageData? = null, var isSelected: Boolean = false) : Serializable
