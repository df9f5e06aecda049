package com.zomato.walletkit.giftCard.balancePage.view

import android.content.Context
import android.text.TextWatcher
import android.widget.EditText
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.google.gson.Gson
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.walletkit.giftCard.balancePage.viewModel.GiftCardBalanceVM
import com.zomato.ui.lib.data.action.GenericRefreshData
import java.io.Serializable

/** The page that claims a gift card from a deeplink. */
class GiftCardClaimFragment : Fragment() {

    /** The query params of the deeplink that opened the claim (the card's code). */
    class InitModel(
        val deeplinkQueryParams: HashMap<String, String>? = null,
    ) : Serializable

    /** One character box of the card's code or PIN. */
    class InputField(context: Context) : FrameLayout(context) {
        val editText: EditText = EditText(context).also { addView(it) }

        fun setTextWatcher(watcher: TextWatcher) {
            editText.addTextChangedListener(watcher)
        }
    }

    var viewModel: GiftCardBalanceVM? = null

    /** The code's and the PIN's boxes, in order. */
    val codeFields = ArrayList<InputField>()
    val pinFields = ArrayList<InputField>()

    /** True once every box of the code and of the PIN holds a character. */
    fun canSubmit(): Boolean =
        (codeFields + pinFields).let { fields -> fields.isNotEmpty() && fields.all { !it.editText.text.isNullOrEmpty() } }

    var claimButton: ZButton? = null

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
