package payments.zomato.paymentkit.webview

import androidx.appcompat.app.AppCompatActivity

/** Shows a payment page (a bank or gateway page) that the payment screen opens for a result with its extras. */
class PaymentWebviewActivity : AppCompatActivity()
