package payments.zomato.paymentkit.tokenisation

import androidx.lifecycle.ViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.Serializable

/** The sheet that offers to save (tokenise) the card just paid with; its button opts the card in. */
class TokenisationOptInBottomSheetFragment : BottomSheetDialogFragment() {

    /** What the sheet opens with: the order paid for and where the offer comes from. */
    class InitData(val orderId: String? = null, val source: String? = null) : Serializable

    /** The sheet's state: the opt-in's progress in [repository]. */
    class TokenisationOptInViewModel : ViewModel() {
        val repository = CardTokenisationRepository()
    }

    var initData: InitData? = null
    var viewModel: TokenisationOptInViewModel? = null
}
