package com.zomato.ui.lib.organisms.snippets.rescards.v2type12

import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData

/** A restaurant card (v2 type 12). */
class ZV2ResCardDataType12 : ZResCardBaseData()
