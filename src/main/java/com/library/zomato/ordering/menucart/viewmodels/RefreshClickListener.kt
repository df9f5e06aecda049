package com.library.zomato.ordering.menucart.viewmodels

import android.view.View
import com.library.zomato.ordering.order.referral.ReferralActivity

/** Retry buttons of the ordering screens' no-content views; [kind] 2: the referral screen fetches its offer again. */
class RefreshClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            2 -> (target as ReferralActivity).let { it.presenter.start(it.intent?.extras) }
        }
    }
}
