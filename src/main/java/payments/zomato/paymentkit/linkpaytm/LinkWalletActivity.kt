package payments.zomato.paymentkit.linkpaytm

import androidx.appcompat.app.AppCompatActivity

/**
 * Links a wallet to the user's account. It is opened for a result with the wallet's details as
 * extras ("WALLET_NAME", "wallet_type", ...); the linking itself is the wallet provider's.
 */
class LinkWalletActivity : AppCompatActivity()
