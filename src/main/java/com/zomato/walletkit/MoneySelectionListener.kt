package com.zomato.walletkit

/** Hears about the wallet money the user picked in the money sheet; the sheet tells it nothing yet. */
interface MoneySelectionListener
