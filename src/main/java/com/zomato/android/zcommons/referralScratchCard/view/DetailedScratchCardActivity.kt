package com.zomato.android.zcommons.referralScratchCard.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zomato.android.zcommons.databinding.ActivityDetailedScratchCardBinding
import java.io.Serializable

/**
 * One scratch card of a reward request ([InitModel.requestId]) on its own page: the card, the
 * scratch layer over it and a loader while the card is on its way. It runs under the commons host
 * of the app that opened it ([currentTag]).
 */
class DetailedScratchCardActivity : AppCompatActivity() {

    /** Which card to show ([requestId]) and which screen ([source]) asked for it. */
    data class InitModel(
        val requestId: Int,
        val source: String?,
        val extraData: Serializable?
    ) : Serializable

    companion object {
        const val KEY_INIT_MODEL = "init_model"
        const val KEY_APP_NAME = "app_name"

        @JvmStatic
        fun newIntent(context: Context, initModel: InitModel, appName: String): Intent =
            Intent(context, DetailedScratchCardActivity::class.java)
                .putExtra(KEY_INIT_MODEL, initModel)
                .putExtra(KEY_APP_NAME, appName)
    }

    lateinit var binding: ActivityDetailedScratchCardBinding

    val initModel: InitModel?
        get() = intent.getSerializableExtra(KEY_INIT_MODEL) as? InitModel

    /** The tag of the commons host whose click handler runs the page's actions. */
    val currentTag: String?
        get() = intent.getStringExtra(KEY_APP_NAME)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetailedScratchCardBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
