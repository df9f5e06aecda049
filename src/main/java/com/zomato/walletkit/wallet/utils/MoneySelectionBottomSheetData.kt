package com.zomato.walletkit.wallet.utils

import java.io.Serializable

/** What the wallet money sheet is opened with: the params its page is asked for with. */
class MoneySelectionBottomSheetData(val postbackParams: String?) : Serializable
