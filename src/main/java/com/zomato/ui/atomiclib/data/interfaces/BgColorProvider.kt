package com.zomato.ui.atomiclib.data.interfaces

/** Data that carries the background colour drawn behind its snippet: the same as [BgColorHolder]. */
typealias BgColorProvider = BgColorHolder
