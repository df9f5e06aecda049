package com.zomato.walletkit.wallet

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import java.io.Serializable

/** The user's wallet screen; the payment screen opens it to add money before paying. */
class ZWalletActivity : AppCompatActivity() {

    /** The page to open, the least amount to add, and where the user came from. */
    data class InitModel(
        val pageType: ZWalletPageType,
        val minAmount: Double? = null,
        val source: String? = null,
        val trackId: String? = null
    ) : Serializable

    companion object {
        private const val INIT_MODEL = "init_model"

        @JvmStatic
        fun newIntent(context: Context, initModel: InitModel): Intent =
            Intent(context, ZWalletActivity::class.java).putExtra(INIT_MODEL, initModel)
    }
}
