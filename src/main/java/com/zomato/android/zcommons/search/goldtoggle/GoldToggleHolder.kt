package com.zomato.android.zcommons.search.goldtoggle

import androidx.appcompat.widget.SwitchCompat

/** Holds the search page's gold switch ([toggleSwitch]); a tap on its row flips it. */
class GoldToggleHolder(val toggleSwitch: SwitchCompat)
