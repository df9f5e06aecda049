/*
 * Handles a restaurant tap from the list. It finds the screen through the view model's listener,
 * records a tracking event on the similar restaurants page, and opens the restaurant page in the
 * dining flow.
 */
package com.application.zomato.activities.recentRestaurants

import android.os.Bundle
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.user.beenThere.adapter.RestaurantAdapter
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.track.RestaurantPageJEventTracker
import com.zomato.zdatakit.restaurantModals.RestaurantCompact

class SimilarRestaurantTapListener(val owner: RestaurantListViewModel): RestaurantAdapter.OnRestaurantClickListener {
    override fun onRestaurantClick(compact: RestaurantCompact?, i: Int) {
        val ref = owner.listener
        // With no listener attached, a tap is dropped: there is no tracking and no navigation.
        if (ref == null) return
        
        val activity = (ref as RestaurantListActivity.RestaurantClickListener).activity
        // Tracking needs extras and the similar page. A missing current id becomes "0", and a tap
        // at index 3 sends position "3".
        if (activity.intent != null && activity.intent.extras != null && activity.getSourcePage() == "similar_restaurant_page"){
            val summary = activity.intent.extras!!.getInt("current_res_id_bundle_key", 0).toString()
            // The tapped restaurant must not be null; a null value throws here or at the bundle
            // step below.
            val resID = compact!!.id.toString()
            val position = i.toString()

            val event = "res_page_similar_restaurant_tapped"
            RestaurantPageJEventTracker.trackEvent(
                event,
                summary,
                resID,
                position,
                "",
                "similar_restaurant_page"
            )
        }

        val data = Bundle()
        data.putInt("res_id", compact!!.id)
        data.putSerializable("Restaurant", compact.strippedDownRestaurantObject)
        // Source holds the simple class name of the listener object, not of the activity.
        data.putString("Source", ref.javaClass.simpleName)
        data.putString("trigger_identifier", activity.getTriggerIdentifier())
        data.putString("event_type", "button_tap")
        data.putString("trigger_page", activity.getSourcePage())
        val resID = compact.id
        val event = ResMenuInitModel.Flow.DINING

        val intent = ResMenuCartActivity.createIntent(
            activity,
            data,
            resID,
            event,
            null)
        // The same bundle is passed to `createIntent` and also attached as the "Init" extra.
        intent.putExtra("Init", data)
        activity.startActivity(intent)
    }
}
