package com.library.zomato.ordering.menucart.rv.data.quicknavstrip

import com.zomato.ui.atomiclib.data.text.TextData

/** The quick-nav strip that lists the order's dishes with a title and two subtitles. */
class V2QuickNavStripData(
    var title: TextData? = null,
    var subtitle: TextData? = null,
    var subtitle2: TextData? = null,
    var isEnabled: Boolean = true,
    var orderItems: List<QuickNavOrderItemData>? = null
) : BaseQuickNavStripData() {

    /** True while the strip's dish cards still have to be brought to one height. */
    var shouldResize: Boolean = true
}
