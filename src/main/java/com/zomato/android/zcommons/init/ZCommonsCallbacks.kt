/*
 * Declares the single interface a host app implements for the commons kit. It combines the
 * no-content view config, the base callbacks and the form bottom-sheet callbacks, then adds hooks
 * for navigation, tracking, refresh, messages, bookmark toggles and click actions. Most members
 * are abstract. onResult and startLocationSearch default to no-ops, and openDeeplink(Context,
 * String) forwards to openScreen with no extras. Defaults holds the kit's own implementations,
 * which an override can call to fall back on the stock behaviour.
 */
package com.zomato.android.zcommons.init

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.zcommons.aerobar.AeroBarConfigs
import com.zomato.android.zcommons.baseClasses.UI_EVENT_TYPE
import com.zomato.android.zcommons.baseClasses.UI_TYPE
import com.zomato.android.zcommons.bookmark.BookmarkActionListener
import com.zomato.android.zcommons.bookmark.BookmarkToggleListener
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.filters.data.SearchData
import com.zomato.android.zcommons.filters.pills.data.HorizontalPillRvData
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetCallbacks
import com.zomato.android.zcommons.refreshAction.RefreshActionCallback
import com.zomato.android.zcommons.tabbed.fragment.TabFragmentProvider
import com.zomato.android.zcommons.utils.ZUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.ui.atomiclib.AppThemeTypes
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionMetaCallback
import com.zomato.ui.atomiclib.data.interfaces.SnippetClickHandlerData
import com.zomato.ui.atomiclib.data.interfaces.SnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.button.ToggleButtonData

interface ZCommonsCallbacks : NoContentViewConfig, ZCommonsBaseCallbacks,
    GenericFormBottomSheetCallbacks {

    fun getTag(): String
    fun getRequestCode(): Int
    fun openScreen(context: Context, deeplink: String?, extras: Bundle?)
    /**
     * A call with an Activity and extras resolves to this abstract overload, while the
     * two-argument Context overload goes through openScreen instead, so the two paths reach
     * different implementation methods.
     */
    fun openDeeplink(activity: Activity, deeplink: String, extras: Bundle?)
    /** Opens [deeplink] from any context (e.g. the application's), as openScreen does. */
    fun openDeeplink(context: Context, deeplink: String) = openScreen(context, deeplink, null)
    fun getAeroBarConfigs(): AeroBarConfigs?
    fun trackUiEvent(trackingPageName: String?, uiType: UI_TYPE, eventType: UI_EVENT_TYPE)
    fun getRefreshInterval(): Long
    fun getFilterPill(filter: SearchData.FilterInfo?): HorizontalPillRvData?
    fun refresh()
    fun showMessage(message: String)
    fun getTabFragment(): TabFragmentProvider?
    fun getPageTitle(): String?
    fun handleRefresh(interactionData: ActionItemData?, refreshActionCallback: RefreshActionCallback?)

    fun handleLink(url: String)
    fun showToast(message: String)
    fun getUtils(): ZUtils?
    fun handleToggleButton(
        data: ToggleButtonData?,
        id: String?,
        actionListener: BookmarkActionListener?,
        toggleListener: BookmarkToggleListener?
    )

    fun isVisible(): Boolean
    fun isFeatureEnabled(): Boolean

    fun handleAction(actionData: ActionData?, activity: FragmentActivity?)
    fun getThemeType(value: String): AppThemeTypes?

    fun openFragment(activity: FragmentActivity, fragmentTag: String?, containerId: Int)
    fun handleDeeplink(deeplink: String)

    // No-op by default.
    fun onResult(result: String) {
    }

    fun logAndPrintException(e: Throwable)

    // No-op by default.
    fun startLocationSearch(activity: FragmentActivity, config: LocationSearchActivityStarterConfig) {
    }

    fun showDialog(context: Context, buttonDataProp: String?)

    /**
     * Kotlin callers may pass only the event and take the remaining defaults, including the
     * crystal action-item resolver flow. An overriding member inherits these default values and
     * may not restate them.
     */
    fun handleClickAction(
        event: ActionItemData?,
        activity: Activity? = null,
        callback: ActionCallback? = null,
        onResult: ((ActionItemData, UniversalRvData?, Any?) -> Unit)? = null,
        context: Context? = null,
        flow: FLOW_TYPE = FLOW_TYPE.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER,
        snippetData: SnippetClickHandlerData? = null,
        itemData: SnippetItemData? = null,
        view: View? = null,
        metaCallback: ActionMetaCallback? = null
    ): Boolean

    /** What the commons kit does itself when a host hands a hook back to it. */
    object Defaults {
        /** A form sheet's result goes back to the form. */
        @JvmStatic
        fun handleFormResult(context: Context, formResultInteraction: GenericFormBottomSheet.FormResultInteraction) {
            // The form handles its own result; this only passes it the context.
            formResultInteraction.onFormResult(context)
        }

        /** The form's add-photos interaction is its own (the form opens its photo picker). */
        @JvmStatic
        fun onAddPhotosInteraction(formDataInteraction: GenericFormBottomSheet.FormDataInteraction) {
            formDataInteraction.onAddPhotosInteraction()
        }

        /** Opens [link] in the app that handles it (a browser for a web page). */
        @JvmStatic
        fun openLink(link: String) {
            // Uses the application-wide context from ResourceUtils rather than a caller's, which
            // is why the intent carries FLAG_ACTIVITY_NEW_TASK: starting an activity from a
            // non-Activity context requires a new task.
            val context = ResourceUtils.context
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // When no installed app can handle the link, nothing happens and no
            // ActivityNotFoundException is thrown.
            if (intent.resolveActivity(context.packageManager) != null) context.startActivity(intent)
        }

        /** Opens the location search screen as [config] describes. */
        @JvmStatic
        fun openLocationSearch(activity: FragmentActivity, config: LocationSearchActivityStarterConfig) {
            // Started from the given activity, so it joins that activity's task without extra
            // flags; the intent comes from LocationSearchActivity.createIntent with the config.
            activity.startActivity(LocationSearchActivity.createIntent(activity, config))
        }
    }
}
