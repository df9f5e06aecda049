package com.zomato.walletkit.giftCard.balancePage.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.searchv14.view.CallbackRouter
import com.zomato.library.locations.address.v2.rv.ObserverDispatcher
import com.zomato.walletkit.giftCard.balancePage.repo.GiftCardBalanceRepo
import com.zomato.walletkit.giftCard.balancePage.viewModel.GiftCardBalanceVMImpl
import android.text.TextWatcher
import android.text.InputFilter
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.google.gson.Gson
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.walletkit.giftCard.giftCardClaimFragmentData.GiftCardClaimResponseData
import com.zomato.walletkit.giftCard.balancePage.viewModel.GiftCardBalanceVM
import com.zomato.ui.lib.data.action.GenericRefreshData
import java.io.Serializable

/** The page that claims a gift card from a deeplink. */
class GiftCardClaimFragment : Fragment() {

    /** The query params of the deeplink that opened the claim (the card's code), and the page it got. */
    class InitModel(
        val deeplinkQueryParams: HashMap<String, String>? = null,
    ) : Serializable {
        var claimData: GiftCardClaimResponseData? = null
            private set

        fun setData(data: GiftCardClaimResponseData?) {
            claimData = data
        }
    }

    /** The host's header, titled by the claim page. */
    interface Callback {
        fun setHeaderTitle(title: String)
    }


    /** One character box of the card's code or PIN. */
    class InputField(context: Context) : FrameLayout(context) {
        val editText: EditText = EditText(context).also { addView(it) }

        fun setTextWatcher(watcher: TextWatcher) {
            editText.addTextChangedListener(watcher)
        }
    }

    var viewModel: GiftCardBalanceVM? = null
    var initModel: InitModel? = null
    var callback: Callback? = null

    var overlay: BaseNitroOverlay? = null
    var progressView: View? = null
    var contentContainer: View? = null
    var imageView: ImageView? = null
    /** The card's info line. */
    var infoSnippet: ZTextView? = null
    var titleView: ZTextView? = null
    var codeTitleView: ZTextView? = null
    var pinTitleView: ZTextView? = null
    var bottomTextView: ZTextView? = null
    var codeContainer: LinearLayout? = null
    var pinContainer: LinearLayout? = null
    var pinToggleIcon: ZIconFontTextView? = null

    /** Boxes of the code and of the PIN, the width of one box, and the next prefilled character. */
    var codeLength = 0
    var pinLength = 0
    var fieldWidth = 0
    var prefilledIndex = 0

    /** A box of [width] px for the character at [position] of the format, holding [prefilled] if known. */
    fun createInputField(position: Int, width: Int, prefilled: Char?): InputField? {
        val context = context ?: return null
        return InputField(context).apply {
            tag = position
            layoutParams = LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT)
            editText.filters = arrayOf(InputFilter.LengthFilter(1))
            prefilled?.let { editText.setText(it.toString()) }
        }
    }

    /** The dash between two groups of boxes. */
    fun createSeparator(): View = TextView(requireContext()).apply { text = "-" }

    /** The code's and the PIN's boxes, in order. */
    val codeFields = ArrayList<InputField>()
    val pinFields = ArrayList<InputField>()

    /** True once every box of the code and of the PIN holds a character. */
    fun canSubmit(): Boolean =
        (codeFields + pinFields).let { fields -> fields.isNotEmpty() && fields.all { !it.editText.text.isNullOrEmpty() } }

    var claimButton: ZButton? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_gift_card_claim, container, false)

    /** Binds the page's views, then asks for the claim of the deeplink's card: its page fills them in. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        overlay = view.findViewById(R.id.overlay)
        progressView = view.findViewById(R.id.progress)
        contentContainer = view.findViewById(R.id.content_container)
        imageView = view.findViewById(R.id.image)
        infoSnippet = view.findViewById(R.id.info)
        titleView = view.findViewById(R.id.title)
        codeTitleView = view.findViewById(R.id.code_title)
        pinTitleView = view.findViewById(R.id.pin_title)
        bottomTextView = view.findViewById(R.id.bottom_text)
        codeContainer = view.findViewById(R.id.code_container)
        pinContainer = view.findViewById(R.id.pin_container)
        pinToggleIcon = view.findViewById(R.id.pin_toggle)
        claimButton = view.findViewById(R.id.claim_button)
        callback = activity as? Callback
        initModel = arguments?.getSerializable("init_model") as? InitModel
        val model = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = GiftCardBalanceVMImpl(GiftCardBalanceRepo(), claimInitModel = initModel) as T
        })[GiftCardBalanceVMImpl::class.java]
        viewModel = model
        model.getClaimResponseLiveData().observe(viewLifecycleOwner, ObserverDispatcher(this, 10))
        model.getOverlayLiveData().observe(viewLifecycleOwner, CallbackRouter(this, 21))
        if (savedInstanceState == null) model.refreshWithData(null)
    }

    /** The claim button answers taps, in the theme's colour, only once the card can be claimed. */
    fun updateClaimButton() {
        val ready = canSubmit()
        claimButton?.isClickable = ready
        claimButton?.setButtonColor(ResourceUtils.getColor(if (ready) R.color.sushi_red_500 else R.color.sushi_grey_400))
    }

    /** Claims the card with the code and PIN typed in the boxes. */
    fun claim() {
        val body = mapOf(
            "code" to codeFields.joinToString("") { it.editText.text.toString() },
            "pin" to pinFields.joinToString("") { it.editText.text.toString() }
        )
        viewModel?.refreshWithData(GenericRefreshData(postBody = Gson().toJson(body)))
    }
}
