package com.zomato.android.zcommons.popups

import com.airbnb.lottie.LottieAnimationView

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import java.lang.ref.WeakReference

/** Helpers of the commons kit's alert popups (CustomAlertPopupData). */
object BaseAlertPopupUtils {

    /** Told what became of an alert popup: a button tapped, or the popup dismissed. */
    interface AlertPopupCallback {
        fun onPositiveButtonClick()

        fun onNegativeButtonClick()

        fun onDismiss()

        /** The popup's dismiss listeners call this name; it is the same event as onDismiss. */
        fun onDismissed() = onDismiss()
    }

    /** Hides the confetti view that [animationRef] holds once its animation ends, and tells [callback] the popup's show is over. */
    class ConfettiAnimationListener(
        private val animationRef: kotlin.jvm.internal.Ref.ObjectRef<View>,
        private val callback: AlertPopupCallback?,
    ) : android.animation.AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: android.animation.Animator) {
            animationRef.element?.visibility = View.GONE
            callback?.onDismissed()
        }
    }

    /**
     * Shows [alertData] as an alert dialog over [activity], or over [context] when that is an activity

     * (a popup button's "custom_alert" action); [callback] hears when it closes. Nothing shows without one.
     */
    @JvmStatic
    fun showCustomAlert(commonsKitTag: String, context: Context, activity: Activity?, alertData: AlertData, callback: AlertPopupCallback?) {
        AtomicViewUtils.showAlertDialog(alertData, activity ?: context as? Activity) { callback?.onDismissed() }
    }

    /** The same alert under the name the promo page calls it by. */
    @JvmStatic
    fun showAlert(commonsKitTag: String, context: Context, activity: Activity?, alertData: AlertData, callback: AlertPopupCallback?) =
        showCustomAlert(commonsKitTag, context, activity, alertData, callback)

    /** Whether a popup of [showPopup] shows now; screens show no second one over it. */
    @JvmStatic
    var isPopupShowing: Boolean = false
        private set

    /**
     * Shows [popupData] in a dialog over the activity [activityRef] holds, while it lives, its views bound by
     * AlertPopupViewHolder: the action button runs its action through the handler of [commonsKitTag] and closes the
     * popup, the cross button closes it. [confettiView], when it is a Lottie view, plays the popup's overlay confetti
     * over the screen. [callback] hears when the popup closes.
     */
    @JvmStatic
    fun showPopup(
        commonsKitTag: String,
        activityRef: WeakReference<Activity>,
        popupData: CustomAlertPopupData,
        confettiView: View?,
        callback: AlertPopupCallback?
    ) {
        val activity = activityRef.get() ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        val view = LayoutInflater.from(activity).inflate(R.layout.layout_alert_popup, null, false)
        val dialog = AlertDialog.Builder(activity).setView(view).create()
        AlertPopupViewHolder(commonsKitTag, view, object : AlertPopupViewHolder.AlertPopupDismissCallback {
            override fun onDismissed() = dialog.dismiss()
        }).bind(popupData, activityRef)
        val dismissListener = AlertPopupDismissListener(popupData, callback)
        dialog.setOnDismissListener {
            isPopupShowing = false
            dismissListener.onDismiss(it)
        }
        isPopupShowing = true
        dialog.show()
        val confettiUrl = popupData.getOverlayConfettiAnimation()?.url
        if (confettiView is LottieAnimationView && !confettiUrl.isNullOrEmpty()) {
            confettiView.visibility = View.VISIBLE
            confettiView.setAnimationFromUrl(confettiUrl)
            confettiView.playAnimation()
        }
    }

    /** Told that an alert popup of [showAlertPopup] showed, and which of its buttons was tapped. */
    interface PopupListener {
        fun onPopupShown()

        fun onPositiveAction()

        fun onNegativeAction()
    }

    /**
     * Shows [popupData] like [showPopup] (with [confettiView] for its confetti); [listener] hears that it showed.
     */
    @JvmStatic
    fun showAlertPopup(
        commonsKitTag: String,
        activityRef: WeakReference<Activity>,
        popupData: CustomAlertPopupData,
        confettiView: LottieAnimationView?,
        listener: PopupListener?
    ) {
        showPopup(commonsKitTag, activityRef, popupData, confettiView, object : AlertPopupCallback {
            override fun onPositiveButtonClick() {
                listener?.onPositiveAction()
            }

            override fun onNegativeButtonClick() {
                listener?.onNegativeAction()
            }

            override fun onDismiss() {}
        })
        if (isPopupShowing) listener?.onPopupShown()
    }
}
