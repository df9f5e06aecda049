package payments.zomato.paymentkit.premiumcheckout

import androidx.fragment.app.Fragment

/**
 * The premium checkout sheet that the menu/cart screen adds over itself under the tag
 * "PremiumCheckoutFragment" and removes again.
 */
class PremiumCheckoutFragment : Fragment()
