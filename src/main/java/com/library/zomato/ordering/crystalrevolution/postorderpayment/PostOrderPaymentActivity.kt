/*
 * Takes a placed order to payment: newIntent stores the payment-method page data under
 * KEY_NEXT_PAGE_DATA, and onCreate reads it back, shows its currency and amount, and closes the
 * screen when the extra is absent or of another type.
 */
package com.library.zomato.ordering.crystalrevolution.postorderpayment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import payments.zomato.paymentkit.paymentmethods.model.data.NextPageDataSelectPaymentMethod

/** Pays for an order after it was placed: the amount due, then the payment methods. */
class PostOrderPaymentActivity : AppCompatActivity() {

    companion object {
        const val KEY_NEXT_PAGE_DATA = "next_page_data"

        @JvmStatic
        fun newIntent(context: Context, nextPageData: NextPageDataSelectPaymentMethod): Intent =
            Intent(context, PostOrderPaymentActivity::class.java).putExtra(KEY_NEXT_PAGE_DATA, nextPageData)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // finish() runs and onCreate returns before setContentView, so no view is ever built
        // without data.
        val data = intent.getSerializableExtra(KEY_NEXT_PAGE_DATA) as? NextPageDataSelectPaymentMethod ?: return finish()
        // listOfNotNull drops a null currency or amount, so one null leaves just the other with no
        // stray space, and both null leave the text empty.
        setContentView(TextView(this).apply { text = listOfNotNull(data.currency, data.amount?.toString()).joinToString(" ") })
    }
}
