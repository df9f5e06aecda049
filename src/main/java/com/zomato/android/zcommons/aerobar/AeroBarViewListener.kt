package com.zomato.android.zcommons.aerobar

/**
 * Interface for controlling the view state of Aero Bar
 * Provides methods to programmatically manage the visibility and expansion state
 */
interface AeroBarViewListener {
    /**
     * Expands or collapses the Aero Bar view
     * @param isExpanded Boolean indicating whether the Aero Bar should be expanded (true) or collapsed (false)
     */
    fun setExpanded(isExpanded: Boolean)
    /**
     * Hides the Aero Bar completely
     */
    fun hide()
}
