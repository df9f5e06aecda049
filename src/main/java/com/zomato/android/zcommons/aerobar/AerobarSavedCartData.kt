package com.zomato.android.zcommons.aerobar

import java.io.Serializable

/** A saved cart that the aerobar offers to resume, as stored in preferences (read back through SavedCartTypeToken). */
class AerobarSavedCartData : Serializable
