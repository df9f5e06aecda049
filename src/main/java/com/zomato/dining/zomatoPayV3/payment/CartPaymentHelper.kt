package com.zomato.dining.zomatoPayV3.payment

import android.content.Intent
import java.util.HashMap

/** A cart's payment helper: takes the results of the pages it opens and posts the params the cart is fetched again with. */
interface CartPaymentHelper {
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    fun postPostParams(params: String?)
    fun postNoProceedParams(hashMap: HashMap<String, String>)
}
