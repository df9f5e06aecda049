/*
 * Hosts the saved card's CVV screen. onViewCreated reads the CardRecacheModel that newInstance put
 * in the arguments, builds the view model over a holder with the card vault's service, and binds
 * each of the model's LiveData to the view. Typed text and button taps go into the view model. The
 * re-cache answer, and in the tokenisation flow the card verification, both come back through
 * onResult, which either closes the activity or shows a toast.
 */
package payments.zomato.paymentkit.cards.recachecard

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import com.zomato.commons.network.retrofit.RetrofitHelper
import payments.zomato.paymentkit.cards.response.cvvscreen.BottomContainer
import payments.zomato.paymentkit.cards.winecellar.wincellarservices.WincellarService
import payments.zomato.paymentkit.databinding.CardCvvFragmentBinding

/**
 * The saved card's CVV screen: the user types the CVV again and submits it; the card vault stores
 * it, and the screen closes with RESULT_OK (or shows why it could not).
 */
class CardCVVFragment : Fragment() {

    lateinit var binding: CardCvvFragmentBinding
    lateinit var viewModel: CardCVVViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CardCvvFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only newInstance sets this argument, so a fragment created any other way throws here,
        // from requireArguments or from the non-null cast.
        val model = requireArguments().getSerializable(ARG_MODEL) as CardRecacheModel
        val holder = CardCVVLiveDataHolder(RetrofitHelper.createService(WincellarService::class.java, NETWORK_TAG))
        // Built directly rather than through a ViewModelProvider, so each new view gets a fresh
        // view model and holder.
        viewModel = CardCVVViewModel(requireContext(), model, holder)
        with(viewModel) {
            title.observe(viewLifecycleOwner, CardCVVObserver(this@CardCVVFragment, 0))
            bottomContainer.observe(viewLifecycleOwner, CardCVVObserver(this@CardCVVFragment, 1))
            isButtonEnabled.observe(viewLifecycleOwner, CardCVVObserver(this@CardCVVFragment, 2))
            whatIsCvvText.observe(viewLifecycleOwner, CardCVVUiObserver(this@CardCVVFragment, 0))
            legalText.observe(viewLifecycleOwner, CardCVVUiObserver(this@CardCVVFragment, 1))
            popUp.observe(viewLifecycleOwner, CardCVVUiObserver(this@CardCVVFragment, 2))
            isLoading.observe(viewLifecycleOwner, CardCVVUiObserver(this@CardCVVFragment, 3))
            consentToken.observe(viewLifecycleOwner, CardSubmitObserver(this@CardCVVFragment, 0))
            submitButton.observe(viewLifecycleOwner, CardSubmitObserver(this@CardCVVFragment, 1))
            // The re-cache stream carries null while the call runs, and those values are skipped
            // here.
            result.observe(viewLifecycleOwner) { it?.let(::onResult) }
            verifyResult.observe(viewLifecycleOwner, ::onResult)
        }
        // The view model trims the text and enables the button only when the result is non-empty
        // and nothing is loading, so " 123 " is kept as "123" and a null text counts as empty.
        binding.cvvInput.doAfterTextChanged { viewModel.onCvvChanged(it?.toString().orEmpty()) }
        // Submit does nothing when the holder has no card vault service.
        binding.submitButton.setOnClickListener { viewModel.submit() }
    }

    /** The bottom container's check box was (un)ticked; its state goes with the CVV. */
    fun onCheckBoxClick(data: BottomContainer, isChecked: Boolean) = viewModel.onBottomCheckboxChanged(isChecked)

    private fun onResult(result: ReCacheCVVResult) {
        // Only a success with finishFlow true closes the activity, with RESULT_OK. With finishFlow
        // false nothing happens here, and a fragment with no activity does nothing either way.
        when (result) {
            is ReCacheCVVResult.Success -> if (result.finishFlow) activity?.run {
                setResult(Activity.RESULT_OK)
                finish()
            }
            is ReCacheCVVResult.Failure -> Toast.makeText(requireContext(), result.message, Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        private const val ARG_MODEL = "card_recache_model"
        private const val NETWORK_TAG = "Zomato"

        @JvmStatic
        fun newInstance(model: CardRecacheModel) = CardCVVFragment().apply {
            arguments = Bundle().apply { putSerializable(ARG_MODEL, model) }
        }
    }
}
