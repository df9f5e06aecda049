package com.zomato.crystal.util

import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Downloads an order's invoice: the invoice action ([actionItemData]) waits here while storage access is
 * asked, then runs with [actionCallback].
 */
class DownloadInvoiceHelper @JvmOverloads constructor(
    @JvmField val actionItemData: ActionItemData? = null,
    @JvmField val actionCallback: ActionCallback? = null,
)
