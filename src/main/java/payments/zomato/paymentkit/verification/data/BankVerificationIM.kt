package payments.zomato.paymentkit.verification.data

import java.io.Serializable

/** Opens the bank transfer verification screen; it travels to that screen as "init_model". */
class BankVerificationIM : Serializable
