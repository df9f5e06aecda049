package com.application.zomato.ordertracking

import android.app.Activity
import android.content.Context
import com.application.zomato.app.ActivityTracker as CurrentActivityHelper
import com.library.zomato.ordering.crystalrevolution.util.CrystalActionItemsResolver
import com.zomato.android.zcommons.aerobar.database.ActiveOrderDatabaseProvider
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.network.ResponseCallback
import com.zomato.crystal.util.RVType
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

/** The order-tracking page's actions on the app's side: its active orders and the taps it resolves. */
object OrderTrackingActionImpl {

    /**
     * Keeps the tracked order [orderId] (titled [title], with its restaurant's image) among the signed-in
     * user's active orders; the page's offline JSON is not kept there.
     */
    fun addOrder(title: String?, orderId: String, offlineData: String?, resImageUrl: String?) {
        CoroutineScope(Dispatchers.IO).launch {
            ActiveOrderDatabaseProvider.database?.activeOrderDao()
                ?.addActiveOrder(title, orderId, BasePreferencesManager.getUserId(), resImageUrl)
        }
    }

    /** Resolves a tap's action on [currentActivity]; an API action's answer is reported to [actionCallFinished]. */
    fun handleActionItem(
        actionData: ActionItemData?,
        currentActivity: Activity?,
        callback: ActionCallback?,
        actionCallFinished: Function3<ActionItemData?, UniversalRvData?, RVType?, Unit>?
    ) {
        CrystalActionItemsResolver.resolveActionItemByActionData(
            actionData, currentActivity, callback,
            apiResponseCallback = actionCallFinished?.let { finished -> { data, _, _ -> finished(data, null, null) } }
        )
    }

    /** Calls an action's API for the activity still held by [activityReference]; its body goes to [successBlock]. */
    fun callApiActionWithReference(
        apiActionData: ApiCallActionData?,
        successBlock: ResponseCallback<Any>?,
        shouldMakeRequest: Boolean,
        activityReference: WeakReference<Activity>?,
        fragment: Context?,
        actionCallback: ActionCallback?,
        flag: Boolean?
    ) {
        CrystalActionItemsResolver.handleApiCallAction(
            apiActionData,
            { body -> if (body != null) successBlock?.onSuccess(body) else successBlock?.onFailure(null) },
            shouldMakeRequest, activityReference?.get() ?: fragment as? Activity, flag, actionCallback
        )
    }
}

/** A snippet's tap, resolved on the screen in front. */
fun handleActionItemClick(data: ActionItemData?) =
    OrderTrackingActionImpl.handleActionItem(data, CurrentActivityHelper.getCurrentActivity(), null, null)
