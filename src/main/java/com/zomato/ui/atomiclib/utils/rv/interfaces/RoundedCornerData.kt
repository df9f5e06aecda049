package com.zomato.ui.atomiclib.utils.rv.interfaces

/** A list item whose top and bottom corners the list rounds: the same as [CornerRadiusHolder]. */
typealias RoundedCornerData = CornerRadiusHolder
