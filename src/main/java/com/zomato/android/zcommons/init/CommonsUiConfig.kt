/*
 * Adapts a module's resource ids and string getters to the kit's callbacks and click-handler
 * contract. Implementers supply the abstract getters and hooks; the interface derives the rest.
 * Each colour callback resolves one of a few shared ids through colorOf. Each image callback
 * returns an id as it is. The commons-form click call and the deeplink call both route back into
 * the module's own methods.
 */
package com.zomato.android.zcommons.init

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.zomato.android.zcommons.clickAction.BaseCommonsClickActionHandler
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.utils.ui.BaseCommonsSnippetInteraction
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionMetaCallback
import com.zomato.ui.atomiclib.data.interfaces.SnippetClickHandlerData
import com.zomato.ui.atomiclib.data.interfaces.SnippetItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.autoscroll.AutoScrollCallback

/**
 * A module's (e.g. the chat SDK's) look and identity as the commons kit reads them: colours, images and
 * themes as resource ids (0 = none given), the user's, app's and location's ids, and its screen hooks.
 * The no-content colours resolve these ids; a deeplink opened by the kit starts through
 * [startActivityWithBundle]; a click handed over in the commons form goes to the module's click handler.
 */
interface CommonsUiConfig : ZCommonsCallbacks, CommonsClickHandler {
    /**
     * Resource ids for the module's look. Return 0 where the module has none: colorOf keeps 0 as
     * colour 0, and the image getters pass 0 through unchanged.
     */
    fun getAppLogoResId(): Int
    fun getPrimaryColorResId(): Int
    fun getAccentColorResId(): Int
    fun getBackgroundColorResId(): Int
    fun getToolbarColorResId(): Int
    fun getStatusBarColorResId(): Int
    fun getLoaderColorResId(): Int
    fun getPlaceholderResId(): Int
    fun getErrorImageResId(): Int
    fun getEmptyStateImageResId(): Int
    fun getNotificationIconResId(): Int
    fun getDefaultThemeResId(): Int
    fun getBottomSheetThemeResId(): Int
    fun getDialogThemeResId(): Int

    /**
     * Strings for the user, app, device and location. None has a default here, so every
     * implementer must return each one.
     */
    fun getAppId(): String
    fun getClientAppId(): String
    fun getAppVersion(): String
    fun getAccessToken(): String
    fun getUserId(): String
    fun getDeviceId(): String
    fun getLanguage(): String
    fun getSourceName(): String
    fun getCityId(): String
    fun getCountryId(): String
    fun getLocationId(): String
    fun getPlaceId(): String
    fun getEntityId(): String
    fun getLatitude(): String
    fun getLongitude(): String

    /**
     * The module's own click-action handler, snippet interaction and form-sheet hooks.
     * getSnippetInteraction and getFormItems may return null.
     */
    fun getClickActionHandler(): BaseCommonsClickActionHandler
    fun getSnippetInteraction(
        activity: FragmentActivity, interactionSource: String, cameFrom: String?, callback: AutoScrollCallback?
    ): BaseCommonsSnippetInteraction?
    fun getFormItems(formBottomSheetInteraction: GenericFormBottomSheet.FormDataInteraction): List<UniversalRvData?>?
    fun handleFormActivityResult(
        data: Intent?, interactionSource: UniversalAdapter?, context: Context,
        fbInteractionsList: ArrayList<Any?>?, formBottomSheetInteraction: GenericFormBottomSheet.FormResultInteraction
    )
    /**
     * openDeeplink below delegates here, so this is the one deeplink method a module writes.
     */
    fun startActivityWithBundle(activity: Activity, deeplink: String, bundle: Bundle?)
    fun showError(errorMessage: String)

    override fun openDeeplink(activity: Activity, deeplink: String, extras: Bundle?) = startActivityWithBundle(activity, deeplink, extras)

    /**
     * Maps the commons-form call onto CommonsClickHandler's named-argument form: activity becomes
     * context, context becomes appCompatActivity and flow becomes flowType. itemData and
     * metaCallback are not passed on, and getSnippetResultCallback and handler keep their null
     * defaults. onResult needs a non-null item, so it is wrapped in a lambda that skips the call
     * when the item is null. A null onResult stays null.
     */
    override fun handleClickAction(
        event: ActionItemData?, activity: Activity?, callback: ActionCallback?,
        onResult: ((ActionItemData, UniversalRvData?, Any?) -> Unit)?, context: Context?, flow: FLOW_TYPE,
        snippetData: SnippetClickHandlerData?, itemData: SnippetItemData?, view: View?, metaCallback: ActionMetaCallback?
    ): Boolean = handleClickAction(
        actionItemData = event, context = activity, actionCallback = callback,
        snippetInteraction = onResult?.let { result -> { item: ActionItemData?, data: UniversalRvData?, extra: Any? -> if (item != null) result(item, data, extra) } },
        appCompatActivity = context, flowType = flow, snippetData = snippetData, viewLookupRow = view
    )

    /**
     * Three ids feed all of these. The primary id gives the primary, title and button colours; the
     * accent id gives the secondary, accent and subtitle colours; the background id gives the
     * background and button-text colours. For example, a primary id of 0 makes the primary, title
     * and button colours all 0.
     */
    override fun getPrimaryColor(): Int = colorOf(getPrimaryColorResId())
    override fun getSecondaryColor(): Int = colorOf(getAccentColorResId())
    override fun getAccentColor(): Int = colorOf(getAccentColorResId())
    override fun getBackgroundColor(): Int = colorOf(getBackgroundColorResId())
    override fun getTitleColor(): Int = colorOf(getPrimaryColorResId())
    override fun getSubtitleColor(): Int = colorOf(getAccentColorResId())
    override fun getButtonColor(): Int = colorOf(getPrimaryColorResId())
    override fun getButtonTextColor(): Int = colorOf(getBackgroundColorResId())
    /**
     * No-internet and server-error reuse the error image id, so one drawable serves all three
     * error images.
     */
    override fun getErrorImage(): Int = getErrorImageResId()
    override fun getEmptyImage(): Int = getEmptyStateImageResId()
    override fun getNoInternetImage(): Int = getErrorImageResId()
    override fun getServerErrorImage(): Int = getErrorImageResId()
    override fun getLoaderColor(): Int = colorOf(getLoaderColorResId())
    override fun getToolbarColor(): Int = colorOf(getToolbarColorResId())

    /** The colour of a colour resource; 0 (none given) stays 0. */
    private fun colorOf(resId: Int): Int = if (resId == 0) 0 else ResourceUtils.getColor(resId)
}
