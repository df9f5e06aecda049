package com.zomato.ui.atomiclib.data.config

/** Snippet data whose margins and paddings the list applies from [layoutConfigData]. */
interface LayoutConfigDataProvider {
    val layoutConfigData: LayoutConfigData?
}
