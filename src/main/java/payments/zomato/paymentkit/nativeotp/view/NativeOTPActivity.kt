package payments.zomato.paymentkit.nativeotp.view

import androidx.appcompat.app.AppCompatActivity

/** Reads the card OTP in the app instead of on the bank's page; opened for a result with "init_bundle". */
class NativeOTPActivity : AppCompatActivity()
