package payments.zomato.paymentkit.clickActions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import payments.zomato.paymentkit.tracking.PaymentTracker

/**
 * Runs a click action that the payment server sends with a screen (a linked wallet's next step,
 * ...). A deeplink opens its page; with a [fragment] or an [activity] the page is opened for a
 * result under [requestCode]. Other action types are tracked and dropped.
 */
object ClickActionHandler {

    @JvmStatic
    fun handleAction(context: Context, action: ActionItemData, fragment: Fragment?, activity: Activity?, requestCode: Int) {
        val url = (action.actionData as? DeeplinkActionData)?.url
        if (action.actionType != "deeplink" || url.isNullOrEmpty()) {
            PaymentTracker.trackEvent("SDKUnhandledClickAction", action.actionType)
            return
        }
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(context.packageName)
        when {
            fragment != null -> fragment.startActivityForResult(intent, requestCode)
            activity != null -> activity.startActivityForResult(intent, requestCode)
            context is Activity -> context.startActivity(intent)
            else -> context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
