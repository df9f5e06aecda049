package com.zomato.ui.lib.organisms.snippets.rescards.v2type9

import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData

/** A restaurant card (v2 type 9). */
class ZV2RestaurantCardDataType9 : ZResCardBaseData()
