package com.zomato.walletkit.money.intro

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/** The wallet money intro page, opened for a result from a payment that offers wallet money; its page is not built yet (it shows empty). */
class ZomatoMoneyIntroPageActivity : AppCompatActivity() {

    companion object {
        @JvmStatic
        fun newIntent(context: Context): Intent = Intent(context, ZomatoMoneyIntroPageActivity::class.java)
    }
}
