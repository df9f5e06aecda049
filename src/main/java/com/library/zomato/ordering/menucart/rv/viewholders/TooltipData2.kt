/*
 * Holds a tooltip's anchor view and message, with a fixed alpha of 0.7 that callers can't set.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View

class TooltipData2(
    val anchorView: View,
    val message: String
) {
    val alpha: Float = 0.7f
}
