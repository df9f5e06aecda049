package com.zomato.ui.lib.organisms.snippets.rescards.v1

import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData

/** A restaurant card (v1). */
class ResCardData : ZResCardBaseData()
