package com.zomato.walletkit.giftCard.purchaseFlow.ui

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R

/**
 * Hosts the gift-card purchase flow; it closes once the card is bought. A plain page that names itself: the first
 * commit holds no page for it (the landing fragment's rows and button are set by dispatchers from a view state that
 * nothing implements, no request lists the cards on offer, and no line opens the page).
 */
class GiftCardLandingPageActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { setText(R.string.gift_cards_page); gravity = Gravity.CENTER })
    }
}
