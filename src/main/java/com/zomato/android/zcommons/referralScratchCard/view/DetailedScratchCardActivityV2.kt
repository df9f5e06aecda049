package com.zomato.android.zcommons.referralScratchCard.view

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R
import com.zomato.android.zcommons.databinding.ActivityDetailedScratchCardV2Binding
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardDetailData

/** A scratch card on its own page: its title, then what it holds; the card grows in as the dim overlay fades away. */
class DetailedScratchCardActivityV2 : AppCompatActivity() {

    companion object {
        const val KEY_DATA = "scratch_card_action"
        const val KEY_SOURCE = "source"
        const val KEY_APP_NAME = "app_name"
    }

    lateinit var binding: ActivityDetailedScratchCardV2Binding

    /** The tag of the commons host whose click handler runs the page's actions. */
    val currentTag: String?
        get() = intent.getStringExtra(KEY_APP_NAME)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val card = (intent.getSerializableExtra(KEY_DATA) as? ActionItemData)?.actionData as? ScratchCardDetailData ?: return finish()
        binding = ActivityDetailedScratchCardV2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.title.text = card.title?.text
        findViewById<View>(R.id.cross_image).setOnClickListener(ReferralCardClickListener(this, 0))
        binding.cardView.scaleX = 0.8f
        binding.cardView.scaleY = 0.8f
        AnimatorUtil.getAlphaAnimator(binding.overlay, 300L, floatArrayOf(0f)).apply {
            addListener(ViewHideAnimatorListener(this@DetailedScratchCardActivityV2))
            addListener(CardRevealAnimatorListener(this@DetailedScratchCardActivityV2))
            start()
        }
    }

    /** The page's close control: the page goes, as on back. */
    fun handleBackPress() = finish()

    /** Runs the action of a button on the card's page. */
    fun handleScratchCardAction(clickAction: ActionItemData?) {
        com.zomato.zdatakit.utils.Utils.handleAction(this, clickAction, intent?.extras)
    }
}
