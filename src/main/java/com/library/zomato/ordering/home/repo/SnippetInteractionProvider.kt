package com.library.zomato.ordering.home.repo

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.media3.common.Player
import com.library.zomato.ordering.common.OrderSDK
import com.zomato.android.locationkit.utils.LocationSearchSource
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetData
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ActionCallbackHandler
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.NextActionListener
import com.zomato.ui.atomiclib.data.interfaces.SnippetClickHandlerData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.action.ScrollToItemActionData
import com.zomato.ui.lib.organisms.snippets.crystal.data.OpenGalleryActionData
import com.zomato.ui.lib.organisms.snippets.resTopHeader.type1.ResTopHeaderData
import java.lang.ref.WeakReference

/**
 * The snippet interactions of a page on [activity] (e.g. the restaurant page); [interactionSource]
 * names the page the interactions come from. The activity is held weakly, so a provider kept by a
 * list does not keep a closed screen alive. It hears the page's players (each event does nothing
 * unless a page's provider says so), and the restaurant header's pages being viewed, their subtitle
 * tapped and their sound switched. A tapped snippet's action runs through [handleClickActionEvent].
 */
open class SnippetInteractionProvider(activity: FragmentActivity, val interactionSource: String?) : Player.Listener {

    val activityWeakReference: WeakReference<FragmentActivity> = WeakReference(activity)

    /** The page's activity, while it is alive. */
    fun getCurrentActivity(): FragmentActivity? = activityWeakReference.get()

    /** Where a location search that a snippet opens comes from. */
    open val locationSearchSource: LocationSearchSource
        get() = LocationSearchSource.ADDRESS_BOOK

    /** Scrolls the page's list to the snippet a scroll-to-item action names; none on a page without a list. */
    var scrollToItemInteraction: ScrollToItemInteraction? = null

    interface ScrollToItemInteraction {
        fun scrollToItem(data: ScrollToItemActionData)
    }

    /** Runs a tapped snippet's action on the page's activity (nothing once it is gone). */
    fun handleClickActionEvent(
        actionItemData: ActionItemData?,
        snippetClickHandlerData: SnippetClickHandlerData? = null,
        apiCallActionListener: ActionCallback? = null,
        actionCallbackHandler: ActionCallbackHandler? = null,
        nextActionListener: NextActionListener? = null
    ) {
        val activity = getCurrentActivity() ?: return
        SnippetInteractionProviderHandleClickActionEvent1(
            actionItemData, actionItemData?.actionData, this, apiCallActionListener, actionCallbackHandler,
            snippetClickHandlerData, nextActionListener
        ).invoke(activity)
    }

    /** A snippet's deeplink: its page opens over the page's activity. */
    open fun hitDeepLinkEvent(url: String, snippetType: String?, snippetId: String?, pageSource: String?, data: DeeplinkActionData) {
        val activity = getCurrentActivity() ?: return
        OrderSDK.getInstance().communicator?.openDeeplink(activity, url)
    }

    /** Opens [data]'s form in a bottom sheet over the page. */
    open fun openGenericFormBottomSheet(data: GenericFormBottomSheetData) {
        val activity = getCurrentActivity() ?: return
        GenericFormBottomSheet().apply { arguments = Bundle().apply { putSerializable("form_data", data) } }
            .show(activity.supportFragmentManager, "GenericFormBottomSheet")
    }

    /** A snippet's gallery: a page with photos opens its gallery (a page without has none). */
    open fun handleGalleryActionData(data: OpenGalleryActionData) {}

    open fun onResTopHeaderViewed(responseDataCopy: ResTopHeaderData) {}

    open fun onResTopHeaderSubtitleClicked(responseData: ResTopHeaderData) {}

    open fun handleSoundStateChanged(isSoundOn: Boolean, responseDataCopy: ResTopHeaderData) {}
}
