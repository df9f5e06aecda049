package payments.zomato.paymentkit.promoforward.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zomato.android.zcommons.nocontentview.NoContentView

/**
 * Shows the payment methods that each get the promo when several are eligible; while they load
 * (or when loading failed) its no-content view covers the page.
 */
class MultipleEligibleFragment : Fragment() {

    lateinit var noContentView: NoContentView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        noContentView = NoContentView(inflater.context)
        return noContentView
    }
}
