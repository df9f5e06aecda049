package com.zomato.android.zcommons.popups

import com.airbnb.lottie.LottieAnimationView

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.view.View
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

    /**
     * Shows [alertData] as an alert dialog over [activity], or over [context] when that is an activity
     * (a popup button's "custom_alert" action); [callback] hears when it closes. Nothing shows without one.
     */
    @JvmStatic
    fun showCustomAlert(commonsKitTag: String, context: Context, activity: Activity?, alertData: AlertData, callback: AlertPopupCallback?) {
        AtomicViewUtils.showAlertDialog(alertData, activity ?: context as? Activity) { callback?.onDismissed() }
    }

    /** Whether a popup of [showPopup] shows now; screens show no second one over it. */
    @JvmStatic
    var isPopupShowing: Boolean = false
        private set

    /**
     * Shows [popupData] over the activity [activityRef] holds, while it lives: its header and title, its subtitles
     * and its button, which closes it ([callback] hears the tap, then the dismissal). [container] is the view of the
     * screen the popup belongs to: nothing shows once it has left its window.
     */
    @JvmStatic
    fun showPopup(
        commonsKitTag: String,
        activityRef: WeakReference<Activity>,
        popupData: CustomAlertPopupData,
        container: View?,
        callback: AlertPopupCallback?
    ) {
        val activity = activityRef.get() ?: return
        if (activity.isFinishing || activity.isDestroyed || (container != null && !container.isAttachedToWindow)) return
        val title = listOfNotNull(popupData.header?.text, popupData.title?.text).joinToString("\n")
        val message = listOfNotNull(popupData.subtitle?.text, popupData.subtitle2?.text).joinToString("\n")
        val builder = AlertDialog.Builder(activity).setTitle(title).setMessage(message)
            .setCancelable(popupData.shouldShowCrossButton != false)
            .setOnDismissListener {
                isPopupShowing = false
                callback?.onDismiss()
            }
        popupData.actionButton?.text?.let { builder.setPositiveButton(it) { _, _ -> callback?.onPositiveButtonClick() } }
        isPopupShowing = true
        builder.show()
    }

    /** Told that an alert popup of [showAlertPopup] showed, and which of its buttons was tapped. */
    interface PopupListener {
        fun onPopupShown()

        fun onPositiveAction()

        fun onNegativeAction()
    }

    /**
     * Shows [popupData] like [showPopup]; [confettiView], when given, plays over the screen as the popup shows,
     * and [listener] hears that it showed and which button closed it.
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
        if (!isPopupShowing) return
        confettiView?.playAnimation()
        listener?.onPopupShown()
    }
}
