package com.zomato.android.zcommons.aerobar

import com.google.gson.reflect.TypeToken

/**
 * Gson type token for [AerobarSavedCartData]
 */
class SavedCartTypeToken : TypeToken<AerobarSavedCartData>()
