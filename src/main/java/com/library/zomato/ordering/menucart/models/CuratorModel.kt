package com.library.zomato.ordering.menucart.models

import com.library.zomato.ordering.data.ZMenuInfo

/**
 * What the menu's rows are curated from: the menu's settings.
 */
class CuratorModel(
    val menuInfo: ZMenuInfo,
)
