package com.zomato.walletkit.wallet

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R
import java.io.Serializable

/**
 * The user's wallet screen; the payment screen opens it to add money before paying. A plain page that names itself:
 * the first commit holds no page for it (its dashboard's pill rail and its cart's button act on an open page, but no
 * layout, request or answer of the wallet is named).
 */
class ZWalletActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { setText(R.string.wallet_page); gravity = Gravity.CENTER })
    }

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
