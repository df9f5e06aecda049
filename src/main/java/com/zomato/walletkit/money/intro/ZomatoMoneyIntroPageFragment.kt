package com.zomato.walletkit.money.intro

import android.view.View
import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.atom.ZButton

/** The wallet money intro page: its content, and the button under a divider when the page has one. */
class ZomatoMoneyIntroPageFragment : Fragment() {
    var divider: View? = null
    var button: ZButton? = null
    var viewModel: ZomatoMoneyIntroVMImpl? = null
}
