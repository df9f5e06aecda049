package com.zomato.zdatakit.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import com.google.gson.Gson
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import java.util.Locale

/** Activity checks, deeplink and map intents, clipboard and message helpers. */
object Utils {

    /** True when there is no activity or it is finishing or destroyed, so no UI may be shown on it. */
    @JvmStatic
    fun isActivityInvalid(activity: Activity?): Boolean =
        activity == null || activity.isFinishing || activity.isDestroyed

    @JvmStatic
    fun isInvalidActivity(activity: Activity?): Boolean = isActivityInvalid(activity)

    /**
     * Opens [url] inside the app: a VIEW intent restricted to this package, so the activity that
     * declares the deeplink's scheme/host handles it, with [bundle] as extras.
     */
    @JvmStatic
    fun openDeeplink(context: Context?, url: String?, bundle: Bundle?) {
        if (context == null || url.isNullOrBlank()) return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(context.packageName)
        bundle?.let { intent.putExtras(it) }
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        }
    }

    @JvmStatic
    fun openDeeplinkWithBundle(context: Context?, url: String?, bundle: Bundle?) = openDeeplink(context, url, bundle)

    /** Runs a server action that needs no screen of its own: a deeplink opens with [bundle] as extras. */
    @JvmStatic
    fun handleAction(context: Context?, action: ActionItemData?, bundle: Bundle?) {
        val deeplink = action?.actionData as? DeeplinkActionData ?: return
        openDeeplink(context, deeplink.url, bundle)
    }

    /** Opens a maps app at the given coordinates. */
    @JvmStatic
    fun openMapLocation(latitude: Double, longitude: Double, context: Context?) {
        context ?: return
        val uri = String.format(Locale.ENGLISH, "geo:%f,%f?q=%f,%f", latitude, longitude, latitude, longitude)
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        }
    }

    /** Copies [text] to the clipboard and confirms with [toastMessage] when one is given. */
    @JvmStatic
    fun copyToClipboard(context: Context?, text: String?, toastMessage: String?) {
        context ?: return
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
        if (!toastMessage.isNullOrEmpty()) {
            Toast.makeText(context, toastMessage, Toast.LENGTH_SHORT).show()
        }
    }

    /** Shows [message] in a dialog with an OK button, titled [title] when given. */
    @JvmStatic
    fun showMessage(activity: Activity?, message: String?, title: String?) {
        if (isActivityInvalid(activity) || message.isNullOrEmpty()) return
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /** Where [saveBackendConfig] keeps the backend's ordering config (JSON). */
    const val BACKEND_CONFIG_KEY = "backend_config"

    /** Keeps the ordering config the backend sent with a restaurant's page, as JSON, for later screens. */
    @JvmStatic
    fun saveBackendConfig(config: Any?) {
        BasePreferencesManager.putString(BACKEND_CONFIG_KEY, Gson().toJson(config))
    }

    /** The list position kept for the ordering tab [tabId], where the page's list scrolls when it opens; the top (0) when none is kept. */
    @JvmStatic
    fun getRecyclerViewIndexForOrderingTab(tabId: String?, @Suppress("UNUSED_PARAMETER") context: Context?): Int =
        BasePreferencesManager.getInt(ORDERING_TAB_INDEX_KEY + tabId, 0)

    const val ORDERING_TAB_INDEX_KEY = "ordering_tab_rv_index_"
}
