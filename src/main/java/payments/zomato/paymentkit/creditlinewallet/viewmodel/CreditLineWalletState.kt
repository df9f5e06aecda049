package payments.zomato.paymentkit.creditlinewallet.viewmodel

import java.io.Serializable

/** Where the credit-line wallet's page stands: loading, failed, or loaded with the wallet's terms. */
sealed class CreditLineWalletState {
    object Loading : CreditLineWalletState()

    object Error : CreditLineWalletState()

    class Success(val data: CreditLineData) : CreditLineWalletState()

    /** The wallet's terms: its credit limit and the grace period to pay back. */
    class CreditLineData(val creditLimitText: String? = null, val gracePeriodMessage: String? = null) : Serializable
}
