/*
 * Callback receiving a selected range as nullable start and end strings.
 */
package com.zomato.android.zcommons.dateRangePicker.interfaces

interface SelectionListener {
    fun onRangeSelected(startDate: String?, endDate: String?)
}
