/*
 * createIntent puts the init model and the optional response into the intent as serializable
 * extras; onCreate sets a container layout and, on a first start, places a BrandReferralFragment
 * whose arguments are those extras, so the fragment receives both under the same keys.
 */
package com.application.zomato.brandreferral.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R
import com.application.zomato.brandreferral.repo.BrandReferralInitModel
import com.application.zomato.brandreferral.repo.BrandReferralResponse

/** Hosts the brand referral page ([BrandReferralFragment]), given its init model and the answer it opens on. */
class BrandReferralActivity : AppCompatActivity() {

    companion object {
        const val INIT_MODEL = "init_model"
        const val RESPONSE = "response"

        /**
         * Callable from Java as a static method.
         */
        @JvmStatic
        fun createIntent(context: Context?, initModel: BrandReferralInitModel, response: BrandReferralResponse?): Intent =
            Intent(context, BrandReferralActivity::class.java)
                .putExtra(INIT_MODEL, initModel)
                .putExtra(RESPONSE, response)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        // On recreation the fragment manager restores the fragment, so adding another here would
        // stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, BrandReferralFragment().apply { arguments = intent.extras })
                .commit()
        }
    }
}
