package com.zomato.android.zcommons.v2_filters.data

import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** What the newer filter sheet opens with: its secondary button (e.g. clear all). */
class V2FiltersBottomSheetInitModel(val secondaryActionButtonData: ButtonData? = null) : Serializable
