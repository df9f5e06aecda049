package com.zomato.library.locations.search.recyclerview.viewmodel

import com.zomato.library.locations.search.recyclerview.data.LocationItemData

/** The view model of one location search row. */
class LocationItemVM(var itemData: LocationItemData)
