package com.zomato.android.zcommons.dateRangePicker.views

import android.content.Context
import android.widget.FrameLayout
import java.util.Date

/** The calendar of the date-range picker; [updateListener] hears each change of the range picked on it. */
class DateRangePickerView(context: Context) : FrameLayout(context) {

    interface DateRangeUpdateListener {
        fun updateDateRange(startDate: Date?, endDate: Date?)
    }

    var updateListener: DateRangeUpdateListener? = null
}
