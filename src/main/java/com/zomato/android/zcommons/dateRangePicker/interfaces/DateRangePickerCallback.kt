package com.zomato.android.zcommons.dateRangePicker.interfaces

import java.util.Date

interface DateRangePickerCallback {
    /**
     * Either bound may be null, so handle a range with one end.
     */
    fun onDateRangeSelected(startDate: Date?, endDate: Date?)

    fun onButtonClicked(dateRangePickerId: Int, buttonType: String, buttonTag: String)

    fun onDateRangeChanged(startDate: Date?, endDate: Date?)

    fun onDismissed()

    /** The picker's close control was tapped: the picker is dismissed. */
    fun onCloseClicked() = onDismissed()
}
