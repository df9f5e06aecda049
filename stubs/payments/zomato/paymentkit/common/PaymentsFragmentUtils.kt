// Stand-in for the payment kit's no-CVV card flow (a payment service, not rebuilt here): it opens
// the flow's container and puts a blank page in it under the tag its hosts remove it by.
package payments.zomato.paymentkit.common

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

object PaymentsFragmentUtils {

    /** Opens the no-CVV flow of [host] in its container [containerId], once; skipped when the host has no view. */
    @JvmStatic
    fun addFragment(host: Fragment, fragmentManager: FragmentManager, containerId: Int) {
        val container = host.view?.findViewById<View>(containerId) ?: return
        if (fragmentManager.findFragmentByTag("NoCvvFragment") != null) return
        container.visibility = View.VISIBLE
        fragmentManager.beginTransaction().add(containerId, Fragment(), "NoCvvFragment").commitAllowingStateLoss()
    }
}
