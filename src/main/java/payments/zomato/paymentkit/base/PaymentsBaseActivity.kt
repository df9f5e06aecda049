package payments.zomato.paymentkit.base

import androidx.appcompat.app.AppCompatActivity

/** The base of the payment kit's screens; the screens' fragments set its title. */
open class PaymentsBaseActivity : AppCompatActivity()
