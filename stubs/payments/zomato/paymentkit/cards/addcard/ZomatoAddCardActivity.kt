// Stand-in for the payment kit's add-card screen (the billing service's client, not rebuilt here): a plain page
// (PaymentsStandInPage) whose Close answers the opener RESULT_CANCELED.
package payments.zomato.paymentkit.cards.addcard

import android.os.Bundle
import com.application.zomato.R
import payments.zomato.paymentkit.base.PaymentsBaseActivity
import payments.zomato.paymentkit.base.PaymentsStandInPage

/**
 * Adds a card for the card payment [payments.zomato.paymentkit.paymentmethods.model.data.Subtype]
 * (extra "subtype"); opened for a result from the payment options page.
 */
class ZomatoAddCardActivity : PaymentsBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PaymentsStandInPage.show(this, R.string.payments_stand_in_add_card)
    }
}
