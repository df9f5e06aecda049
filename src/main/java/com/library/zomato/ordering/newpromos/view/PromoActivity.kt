package com.library.zomato.ordering.newpromos.view

import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

/**
 * The promo page opened from the cart: a list of promo cards and a field for a code; an entered
 * code goes to [promoHandler], which says whether a code may be applied now.
 */
class PromoActivity : AppCompatActivity() {

    interface PromoHandler {
        fun isPromoApplyAllowed(): Boolean
        fun onPromoCodeEntered(promoCode: CharSequence?)
    }

    lateinit var promoHandler: PromoHandler

    lateinit var promoEditText: EditText

    lateinit var recyclerView: RecyclerView

    /** Position of the promo the page was opened on. */
    var promoIndex: Int = 0

    var pageSource: String? = null

    var sourceTag: String? = null

    var source: String? = null
}
