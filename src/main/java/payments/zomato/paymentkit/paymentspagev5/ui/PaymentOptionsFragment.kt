package payments.zomato.paymentkit.paymentspagev5.ui

import androidx.fragment.app.Fragment

/** The payments page's list of payment options to pick from. */
class PaymentOptionsFragment : Fragment() {

    companion object
}
