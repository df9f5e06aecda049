package com.zomato.dining.resPageV2

import java.io.Serializable

/** What a dining restaurant page opens with: the restaurant and, optionally, the tab to show first. */
class ResPageV2InitModel(
    val resId: Int,
    val tabId: String? = null,
) : Serializable
