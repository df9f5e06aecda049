package com.zomato.walletkit.giftCard.balancePage.view

import androidx.appcompat.app.AppCompatActivity

/** Hosts the gift-card balance page; a claimed card restarts it with the same extras. */
class GiftCardBalanceActivity : AppCompatActivity()
