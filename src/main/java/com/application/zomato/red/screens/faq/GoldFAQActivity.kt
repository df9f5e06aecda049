package com.application.zomato.red.screens.faq

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.red.screens.faq.data.GoldFaqInitModel

/** The gold membership FAQ screen; its buttons run their click actions. */
class GoldFAQActivity : AppCompatActivity() {

    companion object {
        const val KEY_INIT_MODEL = "init_model"

        /** Opens the FAQ that [initModel] names. */
        @JvmStatic
        fun newIntent(context: Context, initModel: GoldFaqInitModel): Intent =
            Intent(context, GoldFAQActivity::class.java).putExtra(KEY_INIT_MODEL, initModel)
    }
}
