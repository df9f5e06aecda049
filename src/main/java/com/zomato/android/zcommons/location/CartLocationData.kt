package com.zomato.android.zcommons.location

import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * The cart's delivery-location strip: the sticky snippet it was built from ([snippetData]), the
 * address lines shown, and the button that changes the address ([primaryaction]).
 */
class CartLocationData(
    var snippetData: BottomStickySnippetData? = null,
    var title: String? = null,
    var subtitle: String? = null,
    var primaryaction: ButtonData = ButtonData(),
) : BaseTrackingData()
