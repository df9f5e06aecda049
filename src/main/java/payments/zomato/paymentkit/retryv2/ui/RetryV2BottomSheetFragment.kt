package payments.zomato.paymentkit.retryv2.ui

import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import payments.zomato.paymentkit.retryv2.viewmodel.RetryV2ViewModel

/**
 * Offers other ways to pay after a payment failed: [heightRatio] of the screen high, its bottom
 * buttons' actions going to [viewModel].
 */
class RetryV2BottomSheetFragment : BottomSheetDialogFragment() {

    val heightRatio: Float = 0.6f

    val viewModel: RetryV2ViewModel? by lazy { ViewModelProvider(this)[RetryV2ViewModel::class.java] }

    companion object
}
