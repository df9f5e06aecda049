package com.zomato.sushilib.utils.theme

/** The theme readers under the name the kit's older callers use: the same as [ThemeUtils]. */
typealias SushiThemeUtils = ThemeUtils
