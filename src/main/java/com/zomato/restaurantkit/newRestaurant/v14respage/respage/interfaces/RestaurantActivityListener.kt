/*
 * Sections use this to reach their host for calls and dialing, network checks, alerts, the timings
 * popup, review screens and text resets.
 */
package com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces

import com.zomato.restaurantkit.newRestaurant.v14respage.models.RestaurantHeaderTimingsData
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.zdatakit.restaurantModals.ReviewTag

/** What the restaurant page's sections ask of the activity that hosts them. */
interface RestaurantActivityListener {
    fun callNumber(callType: Int, phoneNum: String)
    fun isNetworkAvailable(): Boolean
    fun showAlertDialog(alertActionData: AlertActionData)
    fun dialPhone(numbers: String)
    /**
     * selectedTag is nullable, so reviews can be launched without a tag.
     */
    fun launchReviewActivity(resId: Int, selectedTag: ReviewTag?)
    fun resetText()
    fun showTimingsPopup(timingObject: RestaurantHeaderTimingsData)
}
