/*
 * One test calls OrderSDK.openMenu with restaurant id 501 from a plain host activity and reads
 * back the intent the host was asked to start. The expected target is ResMenuCartActivity, with a
 * ResMenuInitModel in MENU flow and the same id also passed as a separate int extra.
 */
package com.application.zomato.app

import android.app.Activity
import android.os.Bundle
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The ordering kit opens a restaurant's menu through the app that started it: the app's restaurant page opens for it. */
@RunWith(RobolectricTestRunner::class)
class AppOrderSDKCommunicatorTest {

    @Test
    fun theKitOpensARestaurantMenuAsTheAppsRestaurantPage() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        OrderSDK.openMenu(501, host, Bundle().apply { putString("source", "order_summary") }, "order_summary")

        val started = shadowOf(host).nextStartedActivity
        assertEquals(ResMenuCartActivity::class.java.name, started.component!!.className)
        val model = started.getSerializableExtra("res_menu_init_model") as ResMenuInitModel
        assertEquals(501, model.resId)
        assertEquals(ResMenuInitModel.Flow.MENU, model.flow)
        // The default of 0 means a missing res_id extra fails this check instead of passing by
        // chance.
        assertEquals(501, started.getIntExtra("res_id", 0))
    }
}
