package com.application.zomato.app

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.zomato.android.zcommons.aerobar.AeroBarConfigs
import com.zomato.android.zcommons.baseClasses.UI_EVENT_TYPE
import com.zomato.android.zcommons.baseClasses.UI_TYPE
import com.zomato.android.zcommons.bookmark.BookmarkActionListener
import com.zomato.android.zcommons.bookmark.BookmarkToggleListener
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.filters.data.SearchData
import com.zomato.android.zcommons.filters.pills.data.HorizontalPillRvData
import com.zomato.android.zcommons.init.ZCommonsCallbacks
import com.zomato.android.zcommons.nocontentview.NoContentViewConstants
import com.zomato.android.zcommons.refreshAction.RefreshActionCallback
import com.zomato.android.zcommons.tabbed.fragment.TabFragmentProvider
import com.zomato.android.zcommons.utils.ZUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.logging.AppLogger
import com.zomato.ui.atomiclib.AppThemeTypes
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionMetaCallback
import com.zomato.ui.atomiclib.data.interfaces.SnippetClickHandlerData
import com.zomato.ui.atomiclib.data.interfaces.SnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.button.ToggleButtonData

/**
 * The app's side of the commons kit (CommonsInit.communicator, set by ZomatoApp at start): its
 * network client tag, its colours and images for empty and error pages, and deeplinks opened as
 * app screens. Hooks of screens the app does not host here (tabs, filter pills, form sheets) give
 * nothing.
 */
object AppCommonsCallbacks : ZCommonsCallbacks {
    /** The app's own network client (NetworkConfigHolder's "Zomato" config). */
    private const val TAG = "Zomato"

    override val throttledClickInterval: Long = 1000L

    override fun getPrimaryColor(): Int = ResourceUtils.getColor(R.color.sushi_red_500)
    override fun getSecondaryColor(): Int = ResourceUtils.getColor(R.color.sushi_grey_500)
    override fun getAccentColor(): Int = ResourceUtils.getColor(R.color.sushi_red_400)
    override fun getBackgroundColor(): Int = ResourceUtils.getColor(R.color.sushi_white)
    override fun getTitleColor(): Int = ResourceUtils.getColor(R.color.sushi_grey_900)
    override fun getSubtitleColor(): Int = ResourceUtils.getColor(R.color.sushi_grey_600)
    override fun getButtonColor(): Int = ResourceUtils.getColor(R.color.sushi_red_500)
    override fun getButtonTextColor(): Int = ResourceUtils.getColor(R.color.sushi_white)
    override fun getErrorImage(): Int = NoContentViewConstants.DEFAULT_ERROR_IMAGE
    override fun getEmptyImage(): Int = NoContentViewConstants.DEFAULT_IMAGE
    override fun getNoInternetImage(): Int = NoContentViewConstants.DEFAULT_ERROR_IMAGE
    override fun getServerErrorImage(): Int = NoContentViewConstants.DEFAULT_ERROR_IMAGE
    override fun getLoaderColor(): Int = ResourceUtils.getColor(R.color.sushi_red_500)
    override fun getToolbarColor(): Int = ResourceUtils.getColor(R.color.sushi_white)

    override fun getTag(): String = TAG

    /** No delay bound is given for the aerobar's event syncs: they go at once. */
    override fun getRequestCode(): Int = -1

    /** Opens the deeplink as one of the app's screens (its intent filters); a null link or one no screen takes does nothing. */
    override fun openScreen(context: Context, deeplink: String?, extras: Bundle?) {
        if (deeplink.isNullOrBlank()) return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(deeplink)).setPackage(context.packageName)
        extras?.let { intent.putExtras(it) }
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (intent.resolveActivity(context.packageManager) != null) context.startActivity(intent)
    }

    override fun openDeeplink(activity: Activity, deeplink: String, extras: Bundle?) = openScreen(activity, deeplink, extras)

    override fun getAeroBarConfigs(): AeroBarConfigs? = null

    override fun trackUiEvent(trackingPageName: String?, uiType: UI_TYPE, eventType: UI_EVENT_TYPE) {
    }

    override fun getRefreshInterval(): Long = 0L

    override fun getFilterPill(filter: SearchData.FilterInfo?): HorizontalPillRvData? = null

    override fun refresh() {
    }

    override fun showMessage(message: String) = showToast(message)

    override fun getTabFragment(): TabFragmentProvider? = null

    override fun getPageTitle(): String? = null

    override fun handleRefresh(interactionData: ActionItemData?, refreshActionCallback: RefreshActionCallback?) {
    }

    override fun handleLink(url: String) = openScreen(ResourceUtils.context, url, null)

    override fun showToast(message: String) {
        Toast.makeText(ResourceUtils.context, message, Toast.LENGTH_SHORT).show()
    }

    override fun getUtils(): ZUtils? = null

    override fun handleToggleButton(
        data: ToggleButtonData?,
        id: String?,
        actionListener: BookmarkActionListener?,
        toggleListener: BookmarkToggleListener?
    ) {
    }

    override fun isVisible(): Boolean = true

    override fun isFeatureEnabled(): Boolean = true

    override fun handleAction(actionData: ActionData?, activity: FragmentActivity?) {
    }

    override fun getThemeType(value: String): AppThemeTypes? = AppThemeTypes.values().firstOrNull { it.types == value }

    override fun openFragment(activity: FragmentActivity, fragmentTag: String?, containerId: Int) {
    }

    override fun handleDeeplink(deeplink: String) = handleLink(deeplink)

    override fun logAndPrintException(e: Throwable) {
        e.printStackTrace()
        AppLogger.logException(e)
    }

    /** A dialog's link (a tapped snippet's deeplink) opens its screen. */
    override fun showDialog(context: Context, buttonDataProp: String?) = openScreen(context, buttonDataProp, null)

    /** Deeplink actions open their screen; the other action types are not handled here (false). */
    override fun handleClickAction(
        event: ActionItemData?,
        activity: Activity?,
        callback: ActionCallback?,
        onResult: ((ActionItemData, UniversalRvData?, Any?) -> Unit)?,
        context: Context?,
        flow: FLOW_TYPE,
        snippetData: SnippetClickHandlerData?,
        itemData: SnippetItemData?,
        view: View?,
        metaCallback: ActionMetaCallback?
    ): Boolean {
        val url = (event?.actionData as? DeeplinkActionData)?.url ?: return false
        openScreen(activity ?: context ?: ResourceUtils.context, url, null)
        return true
    }
}
