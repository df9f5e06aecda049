/*
 * Builds the bank-transfer verification page in code: a vertical layout with the expiry text above
 * a horizontal count-down bar.
 */
package payments.zomato.paymentkit.verification.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import payments.zomato.paymentkit.verification.viewmodel.BankTransferVerificationViewModel

/** The bank-transfer verification page: the time left as text and as a count-down bar. */
class BankTransferVerificationFrag : Fragment() {

    lateinit var fragmentView: View
    lateinit var expiryTV: TextView
    /**
     * Scoped to this fragment and made on first read, which needs the fragment attached; it
     * outlives configuration changes.
     */
    val viewModel: BankTransferVerificationViewModel by lazy { ViewModelProvider(this)[BankTransferVerificationViewModel::class.java] }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        expiryTV = TextView(context)
        val countDown = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
            .apply { id = R.id.renamedverification_count_down_progress }
        fragmentView = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(expiryTV)
            addView(countDown)
        }
        return fragmentView
    }
}
