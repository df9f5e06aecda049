/*
 * Routes each page of a refresh action to a typed callback. The action's actionData is read as a
 * list, each element is unwrapped from RefreshPagesData to its refreshPageData, and a `when` on
 * that data's runtime class picks the callback. Both overloads map the same thirteen kinds but
 * gate differently. The RefreshPageListener overload lets a listener take the whole action with a
 * single refreshPage call. The PageRefreshListener overload drops the action when refreshes are
 * blocked. Nothing is kept between calls.
 */
package com.library.zomato.ordering.utils

import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetData
import com.zomato.android.zcommons.refreshAction.PageRefreshListener
import com.zomato.android.zcommons.refreshAction.RefreshGenericCartData
import com.zomato.android.zcommons.refreshAction.RefreshPageListener
import com.zomato.android.zcommons.refreshAction.data.CartRefreshPageData
import com.zomato.android.zcommons.refreshAction.data.MenuRefreshPageData
import com.zomato.android.zcommons.refreshAction.data.RefreshMapsPageData
import com.zomato.android.zcommons.refreshAction.data.RefreshProfileData
import com.zomato.android.zcommons.refreshAction.data.RefreshTrBookingPageActionData
import com.zomato.android.zcommons.refreshAction.data.ZomatoPayRefreshCartActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.ui.lib.data.action.ORPRefreshPageData
import com.zomato.ui.lib.data.action.RefreshPagesData
import com.zomato.ui.lib.data.action.SearchRefreshData
import com.zomato.ui.lib.data.bottomsheet.DateTimePickerBottomSheetData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData

/** Hands a "refresh_pages" action's pages to the screen's [RefreshPageListener]. */
object RefreshActionResolver {

    /**
     * Each page of [actionItemData]'s list of [RefreshPagesData] goes to [listener]'s callback for that
     * page's kind; pages of another kind are skipped. A listener that takes refreshes itself
     * ([RefreshPageListener.consumesRefresh]) gets one plain [RefreshPageListener.refreshPage] instead.
     */
    @JvmStatic
    fun resolve(actionItemData: ActionItemData?, listener: RefreshPageListener) {
        // A null action, or actionData that is not a List, ends the call before the listener is
        // asked anything. An empty list passes, so consumesRefresh is still consulted for it.
        val pages = actionItemData?.actionData as? List<*> ?: return
        // This runs after the list check. For example, a list of two cart pages with
        // consumesRefresh true gives one refreshPage call and no refreshCartPage calls.
        if (listener.consumesRefresh()) {
            listener.refreshPage()
            return
        }
        // Pages are handled in list order, so callbacks arrive in that order, and two pages of the
        // same kind cause two calls.
        for (page in pages) {
            // An element that is not RefreshPagesData, or has null data, becomes null and matches
            // no branch. Branches are tried top to bottom, so data matching several listed types
            // goes only to the first of them.
            when (val data = (page as? RefreshPagesData)?.refreshPageData) {
                is CartRefreshPageData -> listener.refreshCartPage(data)
                is DateTimePickerBottomSheetData -> listener.refreshDateTimePickerBottomSheet(data)
                is GenericFormBottomSheetData -> listener.refreshGenericFormBottomSheet(data)
                is GenericBottomSheetData -> listener.refreshGenericBottomSheet(data)
                is RefreshTrBookingPageActionData -> listener.refreshTrBookingPage(data)
                is RefreshMapsPageData -> listener.refreshMapsPage(data)
                is MenuRefreshPageData -> listener.refreshMenuPage(data)
                is RefreshProfileData -> listener.refreshProfile(data)
                is SearchRefreshData -> listener.refreshSearch(data)
                is GenericRefreshData -> listener.genericRefresh(data)
                is RefreshGenericCartData -> listener.refreshGenericCart(data)
                is ZomatoPayRefreshCartActionData -> listener.refreshZomatoPayCart(data)
                is ORPRefreshPageData -> listener.refreshOrpPage(data)
            }
        }
    }

    /** The pages of [actionItemData] handed to a screen's [PageRefreshListener] (the cart's), unless it blocks refreshes. */
    @JvmStatic
    fun resolve(actionItemData: ActionItemData?, listener: PageRefreshListener) {
        // Checked before actionData is read, so a blocked listener gets no callback at all,
        // whatever the action holds.
        if (listener.isRefreshBlocked()) return
        // As in the other overload, a null action or non-list actionData ends the call, and an
        // empty list gives no callbacks.
        val pages = actionItemData?.actionData as? List<*> ?: return
        for (page in pages) {
            // Same kinds in the same branch order as the other overload, mapped to the
            // on...Refresh callbacks.
            when (val data = (page as? RefreshPagesData)?.refreshPageData) {
                is CartRefreshPageData -> listener.onCartRefresh(data)
                is DateTimePickerBottomSheetData -> listener.onDateTimePickerRefresh(data)
                is GenericFormBottomSheetData -> listener.onFormBottomSheetRefresh(data)
                is GenericBottomSheetData -> listener.onBottomSheetRefresh(data)
                is RefreshTrBookingPageActionData -> listener.onTrBookingRefresh(data)
                is RefreshMapsPageData -> listener.onMapsRefresh(data)
                is MenuRefreshPageData -> listener.onMenuRefresh(data)
                is RefreshProfileData -> listener.onProfileRefresh(data)
                is SearchRefreshData -> listener.onSearchRefresh(data)
                is GenericRefreshData -> listener.onGenericRefresh(data)
                is RefreshGenericCartData -> listener.onGenericCartRefresh(data)
                is ZomatoPayRefreshCartActionData -> listener.onZomatoPayRefresh(data)
                is ORPRefreshPageData -> listener.onOrpRefresh(data)
            }
        }
    }
}
