package com.zomato.ui.android.recyclerViews.universalRV.models

import com.zomato.android.zcommons.nocontentview.NoContentViewData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The last row of a list that shows its state instead of content: loading, or a no-content view
 * (no results, error) described by [noContentViewData].
 */
class UniversalOverlayData(
    var noContentViewData: NoContentViewData? = null,
    var showProgress: Boolean = false
) : UniversalRvData
