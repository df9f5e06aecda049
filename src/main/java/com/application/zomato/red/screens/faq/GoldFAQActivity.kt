package com.application.zomato.red.screens.faq

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.red.screens.faq.data.GoldFaqInitModel

/** The gold membership FAQ screen: hosts [GoldFaqFragment] with its init model; its buttons run their click actions. */
class GoldFAQActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (intent.getSerializableExtra(KEY_INIT_MODEL) as? GoldFaqInitModel)?.title?.let { title = it }
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, GoldFaqFragment().apply { arguments = intent.extras })
                .commitNow()
        }
    }

    companion object {
        const val KEY_INIT_MODEL = "init_model"

        /** Opens the FAQ that [initModel] names. */
        @JvmStatic
        fun newIntent(context: Context, initModel: GoldFaqInitModel): Intent =
            Intent(context, GoldFAQActivity::class.java).putExtra(KEY_INIT_MODEL, initModel)
    }
}
