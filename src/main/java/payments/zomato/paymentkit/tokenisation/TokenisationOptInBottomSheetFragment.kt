package payments.zomato.paymentkit.tokenisation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import java.io.Serializable

/**
 * The sheet that asks to secure (tokenise) a card for an order ([initData]); its button sends the opt-in, and a
 * successful opt-in goes to [listener]. [notifyOnDismiss] tells whether closing the sheet otherwise is reported.
 */
class TokenisationOptInBottomSheetFragment : BottomSheetDialogFragment() {

    class InitData(val orderId: String? = null, val source: String? = null) : Serializable

    interface Listener {
        fun onOptInSuccess(response: TokenisationOptInViewModel.OptInResponse)
    }

    val initData: InitData?
        get() = arguments?.getSerializable(KEY_INIT_DATA) as? InitData

    val viewModel: TokenisationOptInViewModel?
        get() = if (isAdded) ViewModelProvider(this)[TokenisationOptInViewModel::class.java] else null

    var listener: Listener? = null
    var notifyOnDismiss: Boolean = true
    lateinit var bottomButton1: ZButtonWithLoader

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ZButtonWithLoader(inflater.context).also { bottomButton1 = it }

    fun showToast(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    companion object {
        private const val KEY_INIT_DATA = "init_data"
    }
}
