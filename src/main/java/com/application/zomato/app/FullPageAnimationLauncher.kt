/*
 * Builds launches of FullPageAnimationActivity with a FullPageAnimationData model passed under the
 * "init_model" extra. Both functions first check that the weakly held activity still exists and is
 * neither finishing nor destroyed. One returns a ready Intent for the bundled splash animation,
 * and the other starts the activity for a result with a caller-chosen animation and custom data.
 */
package com.application.zomato.app

import android.app.Activity
import android.content.Intent
import com.zomato.android.zcommons.data.PageCustomData
import com.zomato.android.zcommons.fullPageAnimationActivity.FullPageAnimationActivity
import com.zomato.android.zcommons.fullPageAnimationActivity.FullPageAnimationData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import java.lang.ref.WeakReference

object FullPageAnimationLauncher {
    @JvmStatic
    fun fullPageAnimationIntent(activityWeakReference: WeakReference<Activity>): Intent? {
        val model = FullPageAnimationData(
            animationData = AnimationData(
                lottie = "res_awards_splash.lottie",
                aspectRatio = 0.462f,
            ),
            backgroundColor = ColorData(
                color = "white",
                shade = "500"
            ),
            actions = listOf(
                ActionItemData(
                    actionType = "dismiss"
                )
            ),
            showCloseIcon = true
        )

        var intent: Intent? = null
        // Both isFinishing and isDestroyed are checked; if the reference is cleared or either is
        // true, intent stays null.
        activityWeakReference.get()?.takeIf { !it.isFinishing and !it.isDestroyed }?.let { activity ->
            val launchIntent = Intent(activity, FullPageAnimationActivity::class.java)
            launchIntent.putExtra("init_model", model)
            // The returned intent is a copy of launchIntent, so it has the same target and extras.
            intent = Intent(launchIntent)
        }

        // Null tells the caller the activity was gone, so nothing should be launched.
        return intent
    }

    @JvmStatic
    fun launchFullPageAnimation(
        activityWeakReference: WeakReference<Activity>,
        lottieAssetName: String,
        showCloseIcon: Boolean,
        customData: PageCustomData?
    ) {
        // If the activity is gone or closing, the call does nothing.
        activityWeakReference.get()?.takeIf { !it.isFinishing and !it.isDestroyed }?.let { activity ->
            val model = FullPageAnimationData(
                animationData = AnimationData(
                    lottie = lottieAssetName,
                    aspectRatio = 0.462f,
                ),
                backgroundColor = ColorData(
                    color = "white",
                    shade = "500"
                ),
                actions = listOf(
                    ActionItemData(
                        actionType = "dismiss"
                    ),
                    ActionItemData(
                        actionType = "update_app_theme"
                    )
                ),
                showCloseIcon = showCloseIcon,
                customData = customData,
            )
            // A failure to start the activity is only logged, so the caller isn't told and gets no
            // result back.
            try {
                val intent = Intent(activity, FullPageAnimationActivity::class.java)
                intent.putExtra("init_model", model)
                // The result arrives in the activity's onActivityResult under request code 6969.
                activity.startActivityForResult(
                    intent,
                    6969
                )
            } catch (e: Exception) {
                AtomicInitHolder.logMessage("Unable to launch Full page animation Flow: ${e.message}")
            }
        }
    }
}
