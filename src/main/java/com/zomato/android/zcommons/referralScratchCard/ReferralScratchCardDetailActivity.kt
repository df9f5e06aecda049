package com.zomato.android.zcommons.referralScratchCard

import androidx.appcompat.app.AppCompatActivity

/** A referral scratch card's page; it runs under the commons host of the app that opened it ([currentTag]). */
class ReferralScratchCardDetailActivity : AppCompatActivity() {

    companion object {
        const val KEY_APP_NAME = "app_name"
    }

    /** The tag of the commons host whose click handler runs the page's actions. */
    val currentTag: String?
        get() = intent.getStringExtra(KEY_APP_NAME)
}
