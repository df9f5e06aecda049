package com.zomato.ui.lib.organisms.snippets.rescards.list

import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData

/** A restaurant card shown as a list row. */
class ResCardListData : ZResCardBaseData()
