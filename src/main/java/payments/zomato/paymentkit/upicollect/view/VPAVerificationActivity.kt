package payments.zomato.paymentkit.upicollect.view

import androidx.appcompat.app.AppCompatActivity

/** Waits while the user approves a UPI collect request in their pay app; opened for a result with "init_model" and "polling_data". */
class VPAVerificationActivity : AppCompatActivity()
