package com.zomato.walletkit.giftCard.balancePage.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R

/**
 * Hosts the gift-card balance page, or the claim page when its "init_model" extra is a claim's;
 * a claimed card restarts it with the same extras.
 */
class GiftCardBalanceActivity : AppCompatActivity(), GiftCardClaimFragment.Callback {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        if (savedInstanceState != null) return
        val initModel = intent.extras?.getSerializable("init_model")
        val fragment = if (initModel is GiftCardClaimFragment.InitModel) {
            GiftCardClaimFragment().apply { arguments = Bundle().apply { putSerializable("init_model", initModel) } }
        } else {
            GiftCardBalanceFragment.newInstance(initModel as? GiftCardBalanceFragment.InitModel)
        }
        supportFragmentManager.beginTransaction().add(R.id.fragment_container, fragment).commit()
    }

    override fun setHeaderTitle(title: String) {
        setTitle(title)
    }
}
