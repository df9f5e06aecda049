/*
 * Builds and shows a custom popup for AlertData. It inflates a layout, has AlertContentRenderer
 * fill it and wire its buttons to an AlertButtonClickListener, and widens the window. It then
 * shows the dialog, logs an impression and may schedule an automatic dismiss.
 */
package com.library.zomato.ordering.utils

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.camera.camera2.internal.J
import com.application.zomato.R
import com.application.zomato.red.webview.AlertDismissListener
import com.library.zomato.ordering.menucart.rv.viewholders.DelayedDismiss
import com.library.zomato.ordering.uikit.OrderingUikitTracker
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.AlertContentRenderer
import com.zomato.zdatakit.utils.Utils
import java.lang.ref.WeakReference

object AlertDialogUtils {
    /**
     * onTapped fires only from a confirm tap; resolveAction gets the click action of any tapped
     * button, and that action may be null.
     */
    interface AlertActionListener {
        fun onTapped()
        fun resolveAction(data: ActionItemData?)
    }

    @JvmStatic
    fun showAlertPopup(activity: Activity?, alertData: AlertData, listener: AlertActionListener?) {
        if (Utils.isActivityInvalid(activity)) return
        // The delayed dismiss below receives this weak reference, not the activity itself; if the
        // reference is already empty, the method returns.
        val activityRef = WeakReference(activity)
        val contextVal = activityRef.get() ?: return

        val li = LayoutInflater.from(contextVal)

        val viewPopup = li.inflate(R.layout.layout_custom_popup_dialog, null, false)
        val alertDialogBuilder = AlertDialog.Builder(
            contextVal,
            R.style.dialog_transparent_regular)
        // Only non-blocking alerts can be dismissed by the user
        val isBlocking = alertData.isBlocking
        // A null isBlocking counts as non-blocking, so the dialog is cancelable unless isBlocking
        // is true.
        alertDialogBuilder.setCancelable(isBlocking == null || !isBlocking)
        alertDialogBuilder.setView(viewPopup)
        val dialog = alertDialogBuilder.create()

        dialog.window?.let { J.setWindowBackground(0, it) }

        val alertContentRenderer = AlertContentRenderer(viewPopup, AlertButtonClickListener(dialog, listener))
        alertContentRenderer.render(alertData)

        val lp = WindowManager.LayoutParams()
        lp.copyFrom(dialog.window?.attributes)
        // Width is 80% of screen width, so a 1080 px screen gives 864 px; the other attributes
        // keep their copied values.
        lp.width = (ViewUtils.getScreenWidth() * 0.8).toInt()

        dialog.window?.attributes = lp
        dialog.show()

        // Set after show(); a dialog's dismiss listener fires on each dismissal, including the one
        // every button tap makes.
        dialog.setOnDismissListener(
            AlertDismissListener(
                alertData,
                1
            )
        )

        OrderingUikitTracker.trackEvent(alertData, "impression")

        // Dismiss the dialog automatically after the configured number of seconds
        if ((alertData.autoDismissData?.timeInSeconds ?: 0) > 0) {
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed(DelayedDismiss(10, activityRef, dialog),
                (alertData.autoDismissData?.timeInSeconds ?: 0) * 1000L)
        }
    }

}
