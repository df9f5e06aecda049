package com.zomato.walletkit.money.intro

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R

/**
 * The wallet money intro page, opened for a result from a payment that offers wallet money. A plain page that names
 * itself: the first commit holds no page for it (ZomatoMoneyIntroPageFragment's button, its tap and the view model's
 * reload act on an open page, but no layout, request or answer of the page's content is named).
 */
class ZomatoMoneyIntroPageActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { setText(R.string.zomato_money_intro_page); gravity = Gravity.CENTER })
    }

    companion object {
        @JvmStatic
        fun newIntent(context: Context): Intent = Intent(context, ZomatoMoneyIntroPageActivity::class.java)
    }
}
