package com.library.zomato.ordering.menucart.rv.viewholders

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.library.zomato.ordering.order.referral.ReferralActivity

/**
 * Close buttons of the ordering screens; [kind] 5: the close button of the cart sheet, which goes back like the back key;
 * 19: the referral screen's share button, which shares the referral message.
 */
class ResetClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {

    @Suppress("DEPRECATION")
    override fun onClick(v: View?) {
        when (kind) {
            5 -> (target as Fragment).activity?.onBackPressed()
            19 -> (target as ReferralActivity).let {
                val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, it.presenter.shareMessage)
                it.startActivity(Intent.createChooser(send, null))
            }
        }
    }
}
