package com.zomato.android.zcommons.recyclerview

import com.zomato.ui.atomiclib.data.CustomRecyclerViewData

/** A row of a commons list screen; its type picks the view that shows it. */
open class BaseRecyclerViewData : CustomRecyclerViewData()
