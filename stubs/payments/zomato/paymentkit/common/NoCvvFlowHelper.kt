// Stand-in for the payment kit's no-CVV flow helper (a payment service, not rebuilt here): the flow opens
// through PaymentsFragmentUtils, the kit's other stand-in.
package payments.zomato.paymentkit.common

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

object NoCvvFlowHelper {

    @JvmStatic
    fun addNoCvvFlowFragment(host: Fragment, fragmentManager: FragmentManager, containerId: Int) =
        PaymentsFragmentUtils.addFragment(host, fragmentManager, containerId)
}
