// Stand-in for the CleverTap push-templates library (not served): the renderer of a push's template, under
// the renamed fields the runnable dispatcher TaskRunnable reads: its title (B, "pt_title"), message (C, "pt_msg") and
// big image (D, "pt_big_img"). It renders the basic template: the title and message. Called members only.
package com.clevertap.android.pushtemplates

import android.content.Context
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.clevertap.android.sdk.CleverTapInstanceConfig
import com.clevertap.android.sdk.pushnotification.INotificationRenderer

class TemplateRenderer(context: Context, extras: Bundle) : INotificationRenderer {
    @JvmField
    var B: String? = extras.getString("pt_title")

    @JvmField
    var C: String? = extras.getString("pt_msg")

    @JvmField
    var D: String? = extras.getString("pt_big_img")

    private var smallIcon = context.applicationInfo.icon

    override fun getCollapseKey(extras: Bundle): Any? = extras.get("pt_ck")

    override fun getMessage(extras: Bundle): String? = C

    override fun getTitle(extras: Bundle, context: Context): String? = B

    override fun renderNotification(
        extras: Bundle,
        context: Context,
        nb: NotificationCompat.Builder,
        config: CleverTapInstanceConfig,
        notificationId: Int,
    ): NotificationCompat.Builder = nb.setSmallIcon(smallIcon).setContentTitle(B).setContentText(C)

    override fun setSmallIcon(smallIcon: Int, context: Context) {
        this.smallIcon = smallIcon
    }

    override fun getActionButtonIconKey(): String = "pt_action_icon"
}
