package com.zomato.dining.sneakpeek

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.zomato.android.zcommons.sneakpeek.SneakPeekData
import java.io.Serializable

/** A quick look at a place, opened from a sneak-peek action. */
class SneakPeakActivity : AppCompatActivity() {

    class InitModel(val data: SneakPeekData?) : Serializable

    companion object {
        const val KEY_INIT_MODEL = "init_model"

        @JvmStatic
        fun start(context: Context, initModel: InitModel) {
            context.startActivity(Intent(context, SneakPeakActivity::class.java).putExtra(KEY_INIT_MODEL, initModel))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val data = (intent.getSerializableExtra(KEY_INIT_MODEL) as? InitModel)?.data ?: return finish()
        setContentView(TextView(this).apply { text = data.title?.text })
    }
}
