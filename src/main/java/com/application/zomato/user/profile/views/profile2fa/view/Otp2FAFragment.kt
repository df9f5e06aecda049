/*
 * The code page reads its contact from its arguments in onCreate. Once the lazy stub's view is
 * inflated, it fills the title, wires resend and verify, and asks for a first code unless one was
 * already sent or state is being restored. Its Profile2FAViewModel is scoped to the activity, so
 * the send and verify results it stores are shared with the other pages of the flow. Results come
 * back through the callbacks in Otp2FACallbacks, which update the view model and call showMessage
 * or showError.
 */
package com.application.zomato.user.profile.views.profile2fa.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.application.zomato.R
import com.application.zomato.databinding.FragmentOtp2faBinding
import com.application.zomato.user.profile.views.profile2fa.data.Otp2FAInitModel
import com.application.zomato.user.profile.views.profile2fa.viewmodel.Profile2FAViewModel
import com.zomato.android.zcommons.fragment.LazyStubFragment
import com.zomato.lifecycle.LiveDataMediator

/**
 * The code page of the two-factor flow: a code goes to the contact of [initModel] when the page
 * opens (unless it was sent already), and the code typed in is verified.
 */
class Otp2FAFragment : LazyStubFragment() {

    /**
     * Null when the arguments hold no Otp2FAInitModel; the title then shows an empty contact.
     */
    var initModel: Otp2FAInitModel? = null

    /**
     * Null until the stub's view is inflated, and whenever the base class holds another binding
     * type.
     */
    val binding: FragmentOtp2faBinding?
        get() = viewBinding as? FragmentOtp2faBinding

    /**
     * Scoped to the activity, so each call returns the same instance the activity and the
     * update-contact page use.
     */
    fun viewModel(): Profile2FAViewModel = ViewModelProvider(requireActivity())[Profile2FAViewModel::class.java]

    override fun getLayoutResourceId(): Int = R.layout.fragment_otp_2fa

    override fun getLayoutBinding(inflatedView: View): ViewBinding = FragmentOtp2faBinding.bind(inflatedView)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initModel = arguments?.getSerializable(KEY_INIT_MODEL) as? Otp2FAInitModel
    }

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        val binding = binding ?: return
        // A phone number wins over email, and the ISD code defaults to 91. For example, phone
        // 12345 with no isdCode shows as "+91 12345".
        val contact = initModel?.let { if (it.phone.isNullOrEmpty()) it.email else "+${it.isdCode ?: "91"} ${it.phone}" }
        binding.title.text = getString(R.string.otp_2fa_title, contact.orEmpty())
        binding.resendButton.setOnClickListener(ResendOtpClickListener(this))
        binding.verifyButton.setOnClickListener { submitOtp(this, binding.otpInputView.text.toString()) }
        // A missing arguments bundle counts as not sent. The savedInstanceState check keeps a
        // recreated page from requesting a second code.
        if (arguments?.getBoolean(KEY_OTP_SENT) != true && savedInstanceState == null) {
            ResendOtpClickListener(this).onClick(null)
        }
        view.post(FragmentViewRunnable(this, 0))
    }

    fun showMessage(message: String?) = showText(message, false)

    /**
     * A null message falls back to the generic try-again text.
     */
    fun showError(message: String?) = showText(message ?: getString(R.string.error_try_again), true)

    private fun showText(message: String?, isError: Boolean) {
        val messageView = binding?.messageView ?: return
        messageView.text = message
        messageView.setTextColor(resources.getColor(if (isError) R.color.sushi_red_500 else R.color.sushi_grey_700, null))
        // The text is red for errors and grey otherwise; an empty or null message hides the view.
        messageView.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    companion object {
        const val KEY_INIT_MODEL = "otp_2fa_init_model"
        private const val KEY_OTP_SENT = "otp_sent"

        @JvmStatic
        fun newInstance(initModel: Otp2FAInitModel?, otpSent: Boolean): Otp2FAFragment = Otp2FAFragment().apply {
            arguments = Bundle().apply {
                putSerializable(KEY_INIT_MODEL, initModel)
                putBoolean(KEY_OTP_SENT, otpSent)
            }
        }

        /** Verifies [otp] against the last code sent; an empty code is not sent. */
        @JvmStatic
        fun submitOtp(fragment: Otp2FAFragment, otp: String) {
            // Blank input, such as only spaces, shows an error and sends nothing. Otherwise the
            // trimmed code is verified and the result is observed for the view's lifetime.
            if (otp.isBlank()) {
                fragment.showError(fragment.getString(R.string.login_enter_otp))
                return
            }
            LiveDataMediator.observe(fragment.viewModel().verifyOtp(otp.trim()), fragment.viewLifecycleOwner, FunctionObserver(verifyOtpCallback(fragment)))
        }
    }
}
