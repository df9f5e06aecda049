package com.zomato.android.zcommons.referralScratchCard.view

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardDetailData

/** A scratch card on its own page: its title, then what it holds. */
class DetailedScratchCardActivityV2 : AppCompatActivity() {

    companion object {
        const val KEY_DATA = "scratch_card_action"
        const val KEY_SOURCE = "source"
        const val KEY_APP_NAME = "app_name"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val card = (intent.getSerializableExtra(KEY_DATA) as? ActionItemData)?.actionData as? ScratchCardDetailData ?: return finish()
        setContentView(TextView(this).apply { text = card.title?.text })
    }
}
