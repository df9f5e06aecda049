package com.zomato.walletkit.wallet.utils

import android.app.Activity
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.zdatakit.utils.Utils

/** Wallet helpers for the pages that take or add money. */
object WalletPaymentUtils {
    /** Runs a wallet page's click action (a deeplink, a sheet ...) from [activity]. */
    @JvmStatic
    fun handleClickAction(activity: Activity, clickAction: ActionItemData?) {
        Utils.handleAction(activity, clickAction, null)
    }

    /** The same, as callers with the defaults mask of an omitted third argument call it. */
    @JvmStatic
    fun handleClickAction(activity: Activity, clickAction: ActionItemData?, @Suppress("UNUSED_PARAMETER") extras: Any?, @Suppress("UNUSED_PARAMETER") defaultsMask: Int) =
        handleClickAction(activity, clickAction)
}
