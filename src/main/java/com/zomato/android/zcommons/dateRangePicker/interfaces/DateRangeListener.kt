/*
 * Callback told of a new start and end date, either possibly null.
 */
package com.zomato.android.zcommons.dateRangePicker.interfaces

import java.util.Date

interface DateRangeListener {
    fun onDatesChanged(startDate: Date?, endDate: Date?)
}
