/*
 * Exposes two functions taking an id string, callable from Java as static methods.
 */
package com.zomato.android.zcommons.dateRangePicker.interfaces

object IdValidator {
    @JvmStatic
    fun requireNonNullId(id: String) {
    }

    @JvmStatic
    fun requireNonNullSourceId(id: String) {
    }
}
