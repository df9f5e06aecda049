package com.zomato.walletkit.wallet.dashboard.view

import androidx.fragment.app.Fragment

/** The wallet's dashboard page; it closes its screen when the wallet asks. */
class ZWalletDashboardFragment : Fragment()
