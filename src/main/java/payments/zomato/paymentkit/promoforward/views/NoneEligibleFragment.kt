package payments.zomato.paymentkit.promoforward.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment

/**
 * Shown when none of the user's saved payment methods gets the promo: it offers methods to add
 * or link, with a progress view while a link runs; the method picked closes the page with it.
 */
class NoneEligibleFragment : Fragment() {

    var progressView: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(inflater.context)
        progressView = ProgressBar(inflater.context).apply { visibility = View.GONE }.also { root.addView(it) }
        return root
    }

    companion object
}
