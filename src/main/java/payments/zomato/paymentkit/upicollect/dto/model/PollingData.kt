package payments.zomato.paymentkit.upicollect.dto.model

import java.io.Serializable

/** How the VPA verification screen polls for the collect request's status; it travels as "polling_data". */
class PollingData : Serializable
