package payments.zomato.paymentkit.creditlinewallet.viewmodel

import java.io.Serializable

/** Where signing up for the credit-line wallet stands. */
sealed class SignUpState {
    object Loading : SignUpState()

    /** Signed up: [linkedWallet] goes back to the payment page, [message] is shown if not blank. */
    class Success(val message: String?, val linkedWallet: Serializable?) : SignUpState()

    class Error(val message: String?) : SignUpState()
}
