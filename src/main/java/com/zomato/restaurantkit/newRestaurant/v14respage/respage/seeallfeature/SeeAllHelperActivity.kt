package com.zomato.restaurantkit.newRestaurant.v14respage.respage.seeallfeature

import androidx.appcompat.app.AppCompatActivity

/** The "see all" page of a restaurant page section; its close button ends it. */
class SeeAllHelperActivity : AppCompatActivity() {

    companion object {
        /** Closes the page, unless it is closing already. */
        @JvmStatic
        fun closeHelper(activity: SeeAllHelperActivity) {
            if (!activity.isFinishing) activity.finish()
        }
    }
}
