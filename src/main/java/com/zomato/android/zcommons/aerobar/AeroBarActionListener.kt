package com.zomato.android.zcommons.aerobar

/**
 * Interface for handling user interactions with the Aero Bar component
 * Contains callback methods for various user actions on the Aero Bar
 */
interface AeroBarActionListener : AeroBarBaseCallbacks {
    /**
     * Called when the Aero Bar is clicked
     * @param data The AeroBar data associated with the click
     */
    fun onAeroBarClicked(data: AeroBarData?)

    /**
     * Called when a specific action on the Aero Bar is performed
     * @param data The AeroBar data associated with the action
     * @param id Identifier of the action that was performed
     */
    fun onAeroBarAction(data: AeroBarData?, id: String)
    /**
     * Determines if the right icon should be visible
     * @param data The AeroBar data to check for right icon visibility
     * @return Boolean indicating whether the right icon should be displayed
     */
    fun isRightIconVisible(data: AeroBarData?): Boolean

    /**
     * Determines if the Aero Bar should be visible
     * @param data The AeroBar data to check for visibility
     * @return Boolean indicating whether the Aero Bar should be displayed
     */
    fun isAeroBarVisible(data: AeroBarData?): Boolean

    /**
     * Determines if the cart CTA is enabled
     * @param data The AeroBar data to check for cart CTA enabled state
     * @return Boolean indicating whether the cart CTA is enabled
     */
    fun isCartCtaEnabled(data: AeroBarData?): Boolean

    /**
     * Called when the Aero Bar is dismissed
     * @param data The AeroBar data associated with the dismissal
     */
    fun onAeroBarDismissed(data: AeroBarData?)

    class AeroBarTapAreas {
        companion object {

            @JvmStatic
            fun checkBodyTapArea() {
            }

            @JvmStatic
            fun checkViewCartTapArea() {

            }

            @JvmStatic
            fun checkRightIconTapArea() {

            }
        }

    }
}
