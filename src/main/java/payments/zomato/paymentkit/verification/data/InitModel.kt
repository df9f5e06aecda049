package payments.zomato.paymentkit.verification.data

import java.io.Serializable

/** Opens the VPA verification screen; it travels to that screen as "init_model". */
class InitModel : Serializable
