package com.application.zomato.zomatoPayV3.payment

import android.content.Context
import com.application.zomato.zomatoPayV3.network.ZomatoPayV3Fetcher
import java.lang.ref.WeakReference

/** The pay cart's payments: the screen's context (held weakly) and the cart's backend calls. */
class PaymentHelper(
    val context: WeakReference<Context?>,
    val cartApi: ZomatoPayV3Fetcher
)
