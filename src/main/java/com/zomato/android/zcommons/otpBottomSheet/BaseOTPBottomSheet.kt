package com.zomato.android.zcommons.otpBottomSheet

import android.widget.EditText
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.otpField.OtpFieldSnippetDataType1

/**
 * The base of the one-time-password sheets: the OTP snippet with its button, whose action runs once the resend
 * timer has run out ([OtpViewModel.timerValue] -1), with the click handler of the commons host [actionSource].
 */
open class BaseOTPBottomSheet : BottomSheetDialogFragment() {

    /** The sheet's state: the resend timer's seconds left, -1 once it has run out. */
    class OtpViewModel : ViewModel() {
        val timerValue = MutableLiveData<Long>()
    }

    class OtpData(
        val otpSnippetData: OtpFieldSnippetDataType1.OtpSnippetData? = null,
        val bottomButton: BottomButton? = null,
        /** The hash sent back with the entered OTP. */
        val postParams: String? = null,
    )

    class BottomButton(val buttonData: ButtonData? = null)

    var otpData: OtpData? = null
    var actionSource: String? = null
    val resolverKey: String? get() = actionSource
    lateinit var otpEditText: EditText

    fun getViewModel(): OtpViewModel = ViewModelProvider(this)[OtpViewModel::class.java]

    fun viewModel(): OtpViewModel = getViewModel()
}
