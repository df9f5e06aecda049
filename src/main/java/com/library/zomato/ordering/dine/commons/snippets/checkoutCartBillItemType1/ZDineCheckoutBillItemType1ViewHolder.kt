package com.library.zomato.ordering.dine.commons.snippets.checkoutCartBillItemType1

import androidx.recyclerview.widget.RecyclerView

/** Holds a [DineCheckoutBillItemType1Snippet] in a list; its button taps go to [interaction]. */
class ZDineCheckoutBillItemType1ViewHolder(
    val snippet: DineCheckoutBillItemType1Snippet,
    val interaction: DineCheckoutBillItemType1Snippet.Interaction?
) : RecyclerView.ViewHolder(snippet)
