package com.zomato.ui.atomiclib.utils.rv.interfaces

/** A list item whose corners the list rounds, under the name some items use: the same as [CornerRadiusHolder]. */
typealias CornerRadiusProvider = CornerRadiusHolder
