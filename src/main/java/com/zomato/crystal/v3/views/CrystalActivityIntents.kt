@file:JvmName("CrystalActivityIntents")

package com.zomato.crystal.v3.views

import android.content.Context
import android.content.Intent
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.crystal.data.OrderSuccessData
import com.zomato.crystal.view.CrystalActivityV2
import java.util.HashMap

fun createTabIntent(context: Context, tabID: String, isSourceAerobar: Boolean?, forceRefresh: Boolean, queryParam: HashMap<*, *>?): Intent {
    // A stored value of "v3" picks CrystalActivityV3; any other value falls back to
    // CrystalActivityV2.
    val intent =
        if (BasePreferencesManager.getString("CRYSTAL_PAGE_VERSION", "") == "v3")
            Intent(context, CrystalActivityV3::class.java)
        else
            Intent(context, CrystalActivityV2::class.java)
    intent.putExtra("tabId", tabID)
    intent.putExtra("isSourceAerobar", isSourceAerobar)
    intent.putExtra("force_refresh", forceRefresh)
    // deeplink_params is only present when queryParam is non-null.
    if (queryParam != null) {
        intent.putExtra("deeplink_params", queryParam)
    }
    return intent
}

fun openOrderSuccess(context: Context, tabID: String, source_tracking: String?,
                     intentFlags: Int?, orderSuccessData: OrderSuccessData?) {

    val intent =
        if (BasePreferencesManager.getString("CRYSTAL_PAGE_VERSION", "") == "v3")
            Intent(context, CrystalActivityV3::class.java)
        else
            Intent(context, CrystalActivityV2::class.java)

    // Adds to the intent's flags rather than replacing them; null adds none.
    if(intentFlags != null)
        intent.addFlags(intentFlags)

    intent.putExtra("tabId", tabID)
    intent.putExtra("source_tracking", source_tracking)
    intent.putExtra("order_success_data", orderSuccessData)
    // If context is not an Activity, intentFlags must include FLAG_ACTIVITY_NEW_TASK for this
    // start to succeed.
    context.startActivity(intent)
}
