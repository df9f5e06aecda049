package com.zomato.ui.lib.organisms.snippets.orderhistory.type2

/** The past-order snippet (type 2) under the name some of its click listeners use. */
typealias OrderHistoryType2Snippet = OrderHistorySnippetType2
