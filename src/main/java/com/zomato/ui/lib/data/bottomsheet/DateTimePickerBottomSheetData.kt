package com.zomato.ui.lib.data.bottomsheet

import java.io.Serializable

/** The data of the date-and-time picker bottom sheet that a server action opens. */
class DateTimePickerBottomSheetData : Serializable
