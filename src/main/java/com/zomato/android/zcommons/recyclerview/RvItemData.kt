package com.zomato.android.zcommons.recyclerview

/** A row of a list screen (the location search list: current location, addresses, search results). */
interface RvItemData
