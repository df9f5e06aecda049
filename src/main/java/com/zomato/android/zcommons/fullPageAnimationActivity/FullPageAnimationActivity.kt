package com.zomato.android.zcommons.fullPageAnimationActivity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.airbnb.lottie.LottieListener
import com.application.zomato.R
import com.library.zomato.ordering.utils.CrystalActionHandler
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.resolveColor

/**
 * Plays a full-screen animation (the "init_model" extra, a [FullPageAnimationData]) once, then
 * runs its actions: "dismiss" closes the screen, "update_app_theme" hands the data's custom data
 * back to the opener as the result (extra "custom_data"). The close icon runs the dismiss actions
 * and closes it early.
 */
class FullPageAnimationActivity : AppCompatActivity() {

    var animationData: FullPageAnimationData? = null
        private set

    private var actionsRun = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_full_page_animation)
        val data = intent.getSerializableExtra("init_model") as? FullPageAnimationData
        animationData = data
        resolveColor(data?.backgroundColor)?.let { findViewById<View>(R.id.root).setBackgroundColor(it) }
        findViewById<View>(R.id.close_icon).apply {
            visibility = if (data?.showCloseIcon == true) View.VISIBLE else View.GONE
            setOnClickListener {
                data?.dismissActionList?.forEach { handleAction(it) }
                closeScreen()
            }
        }
        val lottie = data?.animationData?.lottie
        if (lottie.isNullOrBlank()) {
            runActions()
            return
        }
        findViewById<ZLottieAnimationView>(R.id.animation_view).apply {
            // An animation that can't be loaded counts as played: the actions still run.
            setFailureListener(LottieListener { runActions() })
            addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) = runActions()
            })
            setAnimation(lottie)
            repeatCount = 0
            playAnimation()
        }
    }

    private fun runActions() {
        if (actionsRun) return
        actionsRun = true
        animationData?.actions?.forEach { handleAction(it) }
    }

    fun handleAction(action: ActionItemData) {
        when (action.actionType) {
            "dismiss" -> closeScreen()
            "update_app_theme" -> setResult(Activity.RESULT_OK, Intent().putExtra("custom_data", animationData?.customData))
            else -> CrystalActionHandler.performAction(action, this)
        }
    }

    /** Closes the screen once the actions now running have run (so that a result they set goes back with it). */
    fun closeScreen() {
        window.decorView.post { if (!isFinishing) finish() }
    }
}
