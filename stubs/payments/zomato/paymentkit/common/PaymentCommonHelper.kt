// Stand-in for the payment kit's common helper (a payment service, not rebuilt here): the no-CVV
// card flow opens through PaymentsFragmentUtils, the kit's other stand-in.
package payments.zomato.paymentkit.common

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

object PaymentCommonHelper {

    @JvmStatic
    fun attachNoCvvFlow(host: Fragment, fragmentManager: FragmentManager, containerId: Int) =
        PaymentsFragmentUtils.addFragment(host, fragmentManager, containerId)
}
