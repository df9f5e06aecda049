/*
 * Routes a view click to one of twelve handlers chosen by an integer code, so one listener class
 * can serve home, drawer, cart, menu, restaurant page, info rail, ticket, tooltip and
 * clickable-text views. Each branch casts target and payload to the types it expects, so the code
 * given at construction must match the objects given with it, or the cast throws
 * ClassCastException. Most branches pass a click action on to a LiveData, a listener or a fragment
 * method rather than acting themselves. Several branches also report the click to the tracker when
 * AppHolder.atomicProvider is set.
 */
package com.application.zomato.tabbed.home

import android.view.HapticFeedbackConstants
import android.view.View
import com.application.zomato.tabbed.data.BottomContainer
import com.application.zomato.tabbed.data.TopContainer
import com.application.zomato.user.drawer.DrawerFragment
import com.library.zomato.ordering.data.CartResHeader
import com.library.zomato.ordering.menucart.models.CartUserInfoData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartItemViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.PersonalDetailsViewHolder
import com.library.zomato.ordering.menucart.views.BaseCartFragment
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheetV2
import com.zomato.commons.common.CommonEventData
import com.zomato.dining.resPageV2.ResPageV2Fragment
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.tooltip.TooltipDataType2
import com.zomato.ui.atomiclib.init.providers.AtomicProviderHelper
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.organisms.snippets.inforail.type4.InfoRailType4Data
import com.zomato.ui.lib.organisms.snippets.inforail.type4.InfoRailType4View
import com.zomato.ui.lib.organisms.snippets.ticket.type8.TicketType8Snippet
import com.zomato.ui.lib.utils.TooltipSnippet
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.ClickableTextViewHolder

/**
 * Shared click listener: [kind] selects the handler, [target] and [payload] carry the values it works on.
 */
class ClickHandler(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) :
    View.OnClickListener {
    /**
     * Dispatch depends on kind alone. Any code outside 0 to 10 falls into the clickable-text
     * branch, so an unknown code still casts target to ClickableTextViewHolder.
     */
    override fun onClick(view: View?) {
        when (kind) {
            // Kind 0: target is HomeActivity and payload is ButtonData. A null clickAction posts
            // nothing.
            0 -> (target as HomeActivity).run {
                val viewModel = getHomeViewModel()
                val clickAction = (payload as ButtonData).clickAction
                if (clickAction != null) {
                    // postValue queues the action for observers on the main thread instead of
                    // setting it at once.
                    viewModel.actionLiveData.postValue(clickAction)
                }
            }

            // Kind 1 handles the drawer header's right icon. When the icon has an action, the
            // action posted is read again from the view model's current header data, not from this
            // TopContainer, so it is null if headerLiveData holds no value. When it has none, the
            // icon dismisses the banner.
            1 -> (target as TopContainer).let { topContainer ->
                val fragment = payload as DrawerFragment
                if (topContainer.rightIcon?.clickAction != null) {
                    fragment.viewModel?.let { viewModel ->
                        viewModel.clickActionLiveData.postValue(
                            CommonEventData(
                                viewModel.headerLiveData.value?.headerData?.topContainer?.rightIcon?.clickAction
                            )
                        )
                    }
                } else {
                    fragment.bannerView?.visibility = View.GONE
                    // Gets the key names for the session id and the dismiss count. The tracking
                    // call below runs in both cases.
                    DrawerFragment.recordBannerDismiss(
                        "sidemenu_banner_dismiss_session_id",
                        "sidemenu_banner_user_dismiss_count"
                    )
                }
                val rightIcon = topContainer.rightIcon
                // Tracking is skipped when no atomic provider is registered.
                val dataProvider = io.perfmark.AppHolder.atomicProvider
                if (dataProvider != null) {
                    AtomicProviderHelper.AtomicLibTrackingHelper.trackClick(
                        dataProvider.getTracker(),
                        rightIcon,
                        null,
                        14
                    )
                }
            }

            // Kind 2 handles the drawer's bottom container. The click is tracked first. The click
            // action is then read from the view model's header data, not from the bottomContainer
            // argument.
            2 -> (target as BottomContainer).let { bottomContainer ->
                val fragment = payload as DrawerFragment
                val dataProvider = io.perfmark.AppHolder.atomicProvider
                if (dataProvider != null) {
                    AtomicProviderHelper.AtomicLibTrackingHelper.trackClick(
                        dataProvider.getTracker(),
                        bottomContainer,
                        null,
                        14
                    )
                }
                fragment.viewModel?.let { viewModel ->
                    viewModel.clickActionLiveData.postValue(
                        CommonEventData(viewModel.headerLiveData.value?.headerData?.bottomContainer?.clickAction)
                    )
                }
            }

            // Kind 3 passes the free-dish button's click action, which may be null, to the cart
            // item's edit listener if one is set.
            3 -> {
                val viewHolder = target as CartItemViewHolder
                val buttonData = payload as ButtonData
                viewHolder.editListener?.onClickChangeFreeDishButton(buttonData.clickAction)
            }

            // Kind 4: target is the data and payload is the view holder. The right button is
            // tracked, and then its click action, null when there is no button, is passed to the
            // view holder's bind.
            4 -> {
                val dropData = target as CartUserInfoData
                val viewHolder = payload as PersonalDetailsViewHolder
                val dataProvider = io.perfmark.AppHolder.atomicProvider
                if (dataProvider != null) {
                    AtomicProviderHelper.AtomicLibTrackingHelper.trackClick(
                        dataProvider.getTracker(),
                        dropData.rightButton,
                        null,
                        14
                    )
                }
                viewHolder.bind(dropData.rightButton?.clickAction)
            }

            // Kind 5: the cart fragment resolves the action of the restaurant header's bottom
            // button. A missing button passes null.
            5 -> {
                (target as BaseCartFragment).resolveAction((payload as CartResHeader).bottomButton?.clickAction)
            }

            // Kind 6: a sheet opens only for a GenericBottomSheetData action, and any other action
            // type does nothing. The sheet is shown on the customization fragment's child fragment
            // manager under the tag given.
            6 -> {
                val actionItemData = target as ActionItemData
                (payload as BaseMenuCustomizationFragment).run {
                    (actionItemData.actionData as? GenericBottomSheetData)?.let { model ->
                        GenericBottomSheetV2.create(model)
                            .show(childFragmentManager, "GenericBottomSheetV2")
                    }
                }
            }

            // Kind 7 handles the restaurant page bottom bar's second button. It gives haptic
            // feedback on the clicked view first, then resolves the action, then tracks button2.
            7 -> {
                (target as ResPageV2Fragment).run {
                    val bottomContainer = payload as com.zomato.dining.resPageV2.BottomContainer
                    view!!.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                    // activity is the fragment's host activity, reached through the run receiver.
                    ResPageV2Fragment.handleActionItemClick(
                        this,
                        bottomContainer.button2?.clickAction,
                        activity
                    )
                    val dataProvider = io.perfmark.AppHolder.atomicProvider
                    if (dataProvider != null) {
                        AtomicProviderHelper.AtomicLibTrackingHelper.trackClick(
                            dataProvider.getTracker(),
                            bottomContainer.button2,
                            null,
                            14
                        )
                    }
                }
            }

            // Kind 8: when target is null the click does nothing, the same as when the click
            // action is null.
            8 -> {
                val railView = payload as InfoRailType4View
                val clickAction = (target as InfoRailType4Data?)?.clickAction
                if (clickAction != null) {
                    railView.interactionListener.onInfoRailType4Clicked(clickAction)
                }
            }

            // Kind 9 sends the snippet's own data to the listener passed as target. A null target
            // skips the call.
            9 -> (payload as TicketType8Snippet).run {
                (target as TicketType8Snippet.TicketType8Listener?)?.onTicketSnippetType8Clicked(data)
            }

            // Kind 10 casts payload twice: to TooltipDataType2 for its action item and to
            // BaseTooltipData for the second argument, so the payload must be both types.
            10 -> {
                (target as TooltipSnippet).run {
                    val data = payload as TooltipDataType2
                    view!!.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                    listener?.onTooltipClicked(
                        data.actionItemData,
                        payload as com.zomato.ui.atomiclib.data.tooltip.BaseTooltipData
                    )
                }
            }

            else -> {
                (target as ClickableTextViewHolder).run {
                    // Default branch: the clicked text view comes from payload, and its text data
                    // comes from the view holder.
                    val textView = payload as ZTextView
                    listener?.onTextClicked(textView, textData)
                }
            }
        }
    }
}
