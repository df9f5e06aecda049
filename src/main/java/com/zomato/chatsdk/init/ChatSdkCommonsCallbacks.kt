package com.zomato.chatsdk.init

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.zcommons.aerobar.AeroBarConfigs
import com.zomato.android.zcommons.baseClasses.UI_EVENT_TYPE
import com.zomato.android.zcommons.baseClasses.UI_TYPE
import com.zomato.android.zcommons.clickAction.BaseCommonsClickActionHandler
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.filters.data.SearchData
import com.zomato.android.zcommons.filters.pills.data.HorizontalPillRvData
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.init.CommonsClickHandler
import com.zomato.android.zcommons.init.CommonsUiConfig
import com.zomato.android.zcommons.init.NoContentViewConfig
import com.zomato.android.zcommons.init.ZCommonsCallbacks
import com.zomato.android.zcommons.nocontentview.NoContentView
import com.zomato.android.zcommons.nocontentview.NoContentViewData
import com.zomato.android.zcommons.refreshAction.RefreshActionCallback
import com.zomato.android.zcommons.utils.CommonsUtils
import com.zomato.android.zcommons.utils.ui.BaseCommonsSnippetInteraction
import com.zomato.chatsdk.chatcorekit.tracking.ChatTracker
import com.zomato.chatsdk.utils.ChatSdkConfigUtils
import com.zomato.chatsdk.utils.helpers.ChatClickActionHandler
import com.zomato.chatsdk.utils.helpers.showChatDialog
import com.zomato.ui.atomiclib.AppThemeTypes
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionResultHandler
import com.zomato.ui.atomiclib.data.interfaces.SnippetClickHandlerData
import com.zomato.ui.atomiclib.data.interfaces.SnippetResultCallback
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.button.ToggleButtonData

/**
 * The chat SDK's single implementation of four zcommons interfaces. Hooks it does not support
 * return 0, "", null or false, or do nothing, so callers must accept those values.
 */
object ChatSdkCommonsCallbacks : ZCommonsCallbacks, NoContentViewConfig, CommonsUiConfig, CommonsClickHandler {
    /**
     * 0 is never a valid Android resource id, so no app-specific logo is supplied. Every ResId
     * getter below returns 0 the same way.
     */
    override fun getAppLogoResId() = 0

    /**
     * A null config means zcommons gets no aero bar settings from chat.
     */
    override fun getAeroBarConfigs(): AeroBarConfigs? {
        return null
    }

    override fun handleAction(data: ActionData?, activity: FragmentActivity?) {

    }

    /**
     * Only IllegalArgumentException is caught and logged, so a rejected UI event does not reach
     * the caller. Any other exception still propagates.
     */
    override fun trackUiEvent(eventName: String?, uiType: UI_TYPE, uiEventType: UI_EVENT_TYPE) {
        try {
            ChatTracker.trackUiEvent(eventName, uiType, uiEventType)
        } catch (e: IllegalArgumentException) {
            ChatTracker.logAndPrintException(e)
        }
    }

    override fun getAccentColorResId(): Int {
        return 0
    }

    /**
     * City, location, place, entity, country, latitude and longitude all return "" here, so
     * consumers get no location context from this object.
     */
    override fun getCityId(): String {
        return ""
    }

    /**
     * getClientAppId returns the same ChatSdkConfigUtils value, so the two ids never differ.
     */
    override fun getAppId(): String {
        return ChatSdkConfigUtils.getAppId()
    }

    override fun isVisible(): Boolean {
        return false
    }

    override fun getBackgroundColorResId(): Int {
        return 0
    }

    override fun showDialog(context: Context, string: String?) {
        showChatDialog(context, string)
    }

    override fun getPlaceholderResId(): Int {
        return 0
    }

    override fun refresh() {

    }

    /**
     * "CHAT" is also the value of getSourceName, so tag and source name always match.
     */
    override fun getTag(): String {
        return "CHAT"
    }

    override fun getLocationId(): String {
        return ""
    }

    override fun getPlaceId(): String {
        return ""
    }

    /**
     * The token is fetched from ChatSdkConfigUtils on every call rather than kept in this object.
     */
    override fun getAccessToken(): String {
        return ChatSdkConfigUtils.getAccessToken()
    }

    override fun getToolbarColorResId(): Int {
        return 0
    }

    override fun getLoaderColorResId(): Int {
        return 0
    }

    override fun getClientAppId(): String {
        return ChatSdkConfigUtils.getAppId()
    }

    override fun getStatusBarColorResId(): Int {
        return 0
    }

    override fun getEntityId(): String {
        return ""
    }

    override fun getErrorImageResId(): Int {
        return 0
    }

    override fun getLanguage(): String {
        return ChatSdkConfigUtils.getLanguage()
    }

    override fun getNotificationIconResId(): Int {
        return 0
    }

    override fun getClickActionHandler(): BaseCommonsClickActionHandler {
        return ChatClickActionHandler
    }

    override fun getEmptyStateImageResId(): Int {
        return 0
    }

    override fun getDefaultThemeResId(): Int {
        return 0
    }

    override fun getCountryId(): String {
        return ""
    }

    override fun getAppVersion(): String {
        return ChatSdkConfigUtils.getAppVersion()
    }

    override fun getLongitude(): String {
        return ""
    }

    override fun getUserId(): String {
        return ChatSdkConfigUtils.getUserId()
    }

    override fun getLatitude(): String {
        return ""
    }

    override fun getBottomSheetThemeResId(): Int {
        return 0
    }

    override fun getPrimaryColorResId(): Int {
        return 0
    }

    override fun getDialogThemeResId(): Int {
        return 0
    }

    override fun getPageTitle(): String? {
        return null
    }

    override fun getTabFragment(): com.zomato.android.zcommons.tabbed.fragment.TabbedFragmentProvider? {
        return null
    }

    override fun isFeatureEnabled(): Boolean {
        return false
    }

    override fun getDeviceId(): String {
        return ChatSdkConfigUtils.getDeviceId()
    }

    override fun handleToggleButton(
        data: ToggleButtonData?,
        text: String?,
        listener: com.zomato.android.zcommons.bookmark.BookmarkListener?,
        handler: com.zomato.android.zcommons.bookmark.BookmarkActionHandler?
    ) {

    }

    /**
     * logicSwitch does not affect the result. Every call goes through the zcommons default
     * display.
     */
    override fun showNoContentView(
        context: Context, noContentView: NoContentView,
        noContentViewData: NoContentViewData, logicSwitch: Int
    ) {
        NoContentViewConfig.NoContentViewDefaults.showNoContentView(
            context,
            noContentView,
            noContentViewData
        )
    }

    override fun openFragment(
        context: FragmentActivity,
        fragmentMapping: String?,
        requestCode: Int
    ) {

    }

    /**
     * Every caller receives the same -1, so no distinct request code is offered.
     */
    override fun getRequestCode(): Int {
        return -1
    }

    override fun handleFormActivityResult(
        data: Intent?, interactionSource: UniversalAdapter?, context: Context,
        fbInteractionsList: ArrayList<Any?>?, formBottomSheetInteraction: GenericFormBottomSheet.FormResultInteraction
    ) {
        // The form result goes to the zcommons default handler with only the context and the form
        // interaction.
        ZCommonsCallbacks.Defaults.handleFormResult(context, formBottomSheetInteraction)
    }

    override fun getFilterPill(info: SearchData.FilterInfo?): HorizontalPillRvData? {
        return null
    }

    override fun handleLink(link: String) {
        ZCommonsCallbacks.Defaults.openLink(link)
    }

    /**
     * This registers the default add-photos interaction. The null return means no form items are
     * supplied.
     */
    override fun getFormItems(formBottomSheetInteraction: GenericFormBottomSheet.FormDataInteraction): List<UniversalRvData?>? {
        ZCommonsCallbacks.Defaults.onAddPhotosInteraction(formBottomSheetInteraction)
        return null
    }

    override fun openScreen(context: Context, deeplink: String?, bundle: Bundle?) {

    }

    /**
     * Every action gets false, and nothing here acts on the action, its callbacks or its views.
     */
    override fun handleClickAction(
        actionItemData: ActionItemData?, context: Activity?, actionCallback: ActionCallback?,
        snippetInteraction: Function3<in ActionItemData?, in UniversalRvData?, Any?, Unit>?,
        appCompatActivity: Context?, flowType: FLOW_TYPE, snippetData: SnippetClickHandlerData?,
        getSnippetResultCallback: SnippetResultCallback?, viewLookupRow: View?,
        handler: ActionResultHandler?
    ): Boolean {
        return false
    }

    override fun getUtils(): CommonsUtils? {
        return null
    }

    override fun handleDeeplink(fragmentName: String) {
        ChatTracker.trackFragment(fragmentName)
    }

    override fun getSnippetInteraction(
        activity: FragmentActivity, interactionSource: String, cameFrom: String?,
        callback: com.zomato.ui.lib.utils.autoscroll.AutoScrollCallback?
    ): BaseCommonsSnippetInteraction? {
        return null
    }

    override fun startActivityWithBundle(
        activity: Activity,
        deeplink: String,
        bundle: Bundle?
    ) {
    }

    override fun showMessage(message: String) {
    }

    override fun getThemeType(type: String): AppThemeTypes? {
        return null
    }

    /**
     * The same 1000L interval is returned for every screen and caller.
     */
    override fun getThrottledClickInterval(): Long {
        return 1000L
    }

    override fun logAndPrintException(throwable: Throwable) {
        ChatTracker.logAndPrintException(throwable)
    }

    override fun getSourceName(): String {
        return "CHAT"
    }

    override fun startLocationSearch(
        context: FragmentActivity,
        config: LocationSearchActivityStarterConfig
    ) {
        // Location search is started through the zcommons default starter with the given config as
        // is.
        ZCommonsCallbacks.Defaults.openLocationSearch(context, config)
    }

    override fun showError(errorMessage: String) {
    }

    override fun showToast(name: String) {
        Toast.makeText(ChatSdk.getApplication(), name, Toast.LENGTH_SHORT).show()
    }

    override fun getRefreshInterval(): Long {
        return 3L
    }

    override fun handleRefresh(data: ActionItemData?, callback: RefreshActionCallback?) {

    }
}
