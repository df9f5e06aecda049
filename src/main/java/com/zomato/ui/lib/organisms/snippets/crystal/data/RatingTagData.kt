package com.zomato.ui.lib.organisms.snippets.crystal.data

import java.io.Serializable

/** A tag under a rating; tapping toggles [isSelected]. */
class RatingTagData(var rating: Int? = null, var isSelected: Boolean? = null) : Serializable
