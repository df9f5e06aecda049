package androidx.camera.core.impl

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import com.application.zomato.R
import com.library.zomato.ordering.order.referral.ReferralActivity

/** Click listeners of several screens, told apart by [kind]; 28: a tap on the referral code copies it. */
class DispatchingClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            28 -> (target as ReferralActivity).let {
                val clipboard = it.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText("referral_code", it.presenter.referralCode))
                Toast.makeText(it, R.string.order_copied, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
