/*
 * Routes one View click to one of many snippet, view holder or fragment handlers, with the branch
 * picked by an integer id fixed at construction. Each branch casts the stored target to the type
 * tied to that id. It then reads the target's bound data and passes part of it to the target's
 * interaction listener, or acts on the target directly by clearing text, paging, toggling or going
 * back. Some branches also report the click through AtomicProviderHelper's tracking helper, before
 * or after the callback depending on the branch. Every branch casts without checking, so the id
 * and the target type must always be paired correctly.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type14.carousel

import android.view.View
import com.zomato.gamification.handcricket.lobby.LobbyActionRunnable
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.init.providers.AtomicProviderHelper
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.video.ResCard14VideoSnippet
import com.zomato.ui.lib.organisms.snippets.rescards.v2type17.ZV2RestaurantCardType17
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.ZV2RestaurantCardType4
import com.zomato.ui.lib.organisms.snippets.rescards.v2type8.ZV2RestaurantCardType8
import com.zomato.ui.lib.organisms.snippets.savings.type1.SavingSnippetType1Holder
import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardSnippetType1View
import com.zomato.ui.lib.organisms.snippets.snackbar.type1.SnackbarType1Holder
import com.zomato.ui.lib.organisms.snippets.snackbar.type3.SnackbarSnippetType3
import com.zomato.ui.lib.organisms.snippets.tabularsnippet.type2.TabularSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.tabularsnippet.type2.TabularSnippetType2Holder
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.organisms.snippets.textbutton.TextButtonSnippetType2Holder
import com.zomato.ui.lib.organisms.snippets.textbutton.type6.TextButtonSnippetType6Holder
import com.zomato.ui.lib.organisms.snippets.textfield.type3.TextFieldSnippetType3Holder
import com.zomato.ui.lib.organisms.snippets.textsnippet.type11.TextSnippetType11Holder
import com.zomato.ui.lib.organisms.snippets.textsnippet.type4.TextSnippetType4
import com.zomato.ui.lib.organisms.snippets.ticker.type2.ZTickerSnippetType2
import com.zomato.ui.lib.organisms.snippets.ticket.type2.ZTicketSnippetType2
import com.zomato.ui.lib.organisms.snippets.ticket.type3.TicketSnippetType3Holder
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineSnippetType1
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineType3
import com.zomato.ui.lib.organisms.snippets.tips.TipsSnippetType1VH
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoControlsHolder
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZVideoAllControlsView1
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZVideoSelectiveControlsType1
import com.zomato.ui.lib.organisms.snippets.viewpager.type2.ViewPagerSnippetType2Holder
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Holder
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererType30
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCartFragment
import com.zomato.walletkit.money.intro.ZomatoMoneyIntroPageFragment
import com.zomato.walletkit.wallet.utils.WalletPaymentUtils
import io.perfmark.AppHolder

/**
 * Holds the object to act on and the branch id. Both are fixed, so one instance serves one kind of
 * click for one target. A null target, or one whose type does not match the id's branch, makes the
 * cast in onClick throw.
 */
class SnippetClickListener(
    val target: Any?,
    val listenerId: Int
) : View.OnClickListener {
    /**
     * Only branch 2 uses the clicked view; the others ignore it. Every branch reads the target's
     * current data, so the result reflects what is bound when the click happens, not when the
     * listener was created.
     */
    override fun onClick(view: View) {
        when (listenerId) {
            // Delegates fully to the carousel item, passing false; what that flag does is decided
            // inside handleClick.
            0 -> {
                val snippet = (target as RescardCarouselItemView)
                snippet.handleClick(false)
            }

            1 -> {
                val snippet = (target as ResCard14VideoSnippet)
                // Sends the bound data, a null second argument and the data's secondaryClickAction
                // to the restaurant click callback.
                snippet.interaction?.onRestaurantClick(snippet.currentData, null, snippet.currentData?.secondaryClickAction)
            }

            2 -> {
                // The safe cast means nothing happens when interaction is set but is not a
                // ResCard17Listener. Otherwise the card id, the clicked view and the top right
                // icon data go to the callback.
                val snippet = (target as ZV2RestaurantCardType17)
                (snippet.interaction as? ZV2RestaurantCardType17.ResCard17Listener)?.onV2Res17TopRightCircularIconClicked(snippet.currentData?.id, view, snippet.currentData?.topRightIcon)
            }

            3 -> {
                val snippet = (target as ZV2RestaurantCardType4)
                snippet.interaction?.onResCardType4SnippetClicked(snippet.currentData)
            }

            4 -> {
                val snippet = (target as ZV2RestaurantCardType8)
                // Only the click action reaches the callback, not the whole bound data.
                snippet.interaction?.onV2ResCardType8Clicked(snippet.currentData?.clickAction)
            }

            5 -> {
                val snippet = (target as SavingSnippetType1Holder)
                // Passes the button action nested in the bottom container plus the whole data. Any
                // null link in that chain gives a null action, and the call is still made when
                // interaction is set.
                snippet.interaction?.onSavingsSnippetBottomContainerClicked(snippet.currentData?.bottomContainer?.button?.clickAction, snippet.currentData)
            }

            6 -> {
                val snippet = (target as ScratchCardSnippetType1View)
                val scratchCardSnippetData = snippet.currentData
                val scratchCardSnippetType1Listener = snippet.interaction
                // Cards with their own click action go to the scratch card callback, the rest to the type 40 callback
                if (scratchCardSnippetData?.clickAction != null && scratchCardSnippetType1Listener?.onScratchCardSnippetType1Clicked(snippet.currentData) != null) {
                    // Already handled by the scratch card callback
                } else {
                    // Reached when clickAction is null, or when the scratch card call in the
                    // condition yielded null, which includes a null listener. With a null listener
                    // this call is skipped as well, so the click is dropped.
                    scratchCardSnippetType1Listener?.onZV2ImageTextSnippetType40Clicked(snippet.imageTextSnippetType40, snippet.currentData?.data)
                }
            }

            7 -> {
                val snippet = (target as SnackbarType1Holder)
                snippet.interaction?.onSnackbarClicked(snippet.currentData)
            }

            8 -> {
                val snippet = (target as SnackbarSnippetType3)
                snippet.interaction?.onSnackbarButtonClicked(snippet.currentData?.button?.clickAction, snippet.currentData)
            }

            9 -> {
                val snippet = (target as TabularSnippetType2Holder)
                val tabularSnippetData = snippet.currentData
                val items = tabularSnippetData?.items
                // items is treated as a list of rows: index 0 gives the first row, then index 1 of
                // that row gives the item. For example, items = [[a, b], [c]] resolves to b. A
                // null at either step leaves tabularSnippetItem null, and it is still passed on.
                val list = items?.let { ListUtils2.safeGet(0, it) as List<TabularSnippetDataType2.TabularSnippetItem>? }
                val tabularSnippetItem = list?.let { ListUtils2.safeGet(1, it) as TabularSnippetDataType2.TabularSnippetItem? }
                val interaction = snippet.interaction
                // The image callback runs before tracking. Both still run with a null item, in
                // which case the callback gets null action data.
                if (interaction != null) {
                    interaction.onSingleImageClicked(tabularSnippetItem?.actionItemData)
                }
                // This branch reads the provider from AppHolder, while branch 12 and the last
                // branch read AtomicInitHolder.provider.
                val provider = AppHolder.atomicProvider
                if (provider != null) {
                    AtomicProviderHelper.AtomicLibTrackingHelper.trackClick(provider.providerHelper(), tabularSnippetItem, null, 14)
                }
            }

            10 -> {
                val snippet = (target as TextBoxSnippet)
                // Only clears the input's text; no listener is called from here.
                snippet.inputField.inputEditText.text?.clear()
            }

            11 -> {
                val snippet = (target as TextButtonSnippetType2Holder)
                snippet.interaction?.onSubtitleSuffixIconClicked(snippet.currentData?.subtitleData?.suffixIcon?.clickAction)
            }

            12 -> {
                val snippet = (target as TextButtonSnippetType6Holder)
                val provider = AtomicInitHolder.provider
                // Tracking is sent before the right button callback, the reverse of branch 9's
                // order.
                if (provider != null) {
                    AtomicProviderHelper.AtomicLibTrackingHelper.trackClick(provider.providerHelper(), snippet.currentData?.bottomContainer?.rightButtonData, null, 14)
                }
                snippet.interaction?.onZTextButtonSnippetType6RightButtonClicked(snippet.currentData?.bottomContainer?.rightButtonData?.clickAction)
            }

            13 -> {
                val snippet = (target as TextFieldSnippetType3Holder)
                val provider = AppHolder.atomicProvider
                if (provider != null) {
                    AtomicProviderHelper.AtomicLibTrackingHelper.trackClick(provider.providerHelper(), snippet.currentData?.textField, null, 14)
                }
                // Clears the field and sets endIconMode to 0. It then removes every pending
                // callback and message on the snippet's handler, so work queued earlier does not
                // run after the clear.
                snippet.editText.text?.clear()
                snippet.textInputLayout.endIconMode = 0
                val handler = snippet.handler
                handler.removeCallbacksAndMessages(null)
                // Posting with a zero delay still defers the runnable to a later pass of the
                // handler's message queue, so it runs after this click returns.
                handler.postDelayed(LobbyActionRunnable(snippet, null), 0L)
            }

            14 -> {
                val snippet = (target as TextSnippetType11Holder)
                val clickAction = snippet.currentData?.topRightButton?.clickAction
                // No callback is made when the top right button or its action is missing.
                if (clickAction != null) {
                    snippet.interaction?.onRatingInfoClicked(clickAction)
                }
            }

            15 -> {
                // Only verifies the target; no click handling
                target as TextSnippetType4
            }

            16 -> {
                val snippet = (target as ZTickerSnippetType2)
                snippet.interaction?.onZTickerSnippetType2Click(snippet.currentData)
            }

            17 -> {
                val snippet = (target as ZTicketSnippetType2)
                val viewPager = snippet.viewPager
                if (viewPager != null) {
                    // Moves the pager back one page from its current item, for example from item 3
                    // to item 2. The pager is read again with ?. when the new item is set.
                    val currentItem = viewPager.currentItem
                    snippet.viewPager?.setCurrentItem(currentItem - 1)
                }
            }

            18 -> {
                val snippet = (target as TicketSnippetType3Holder)
                snippet.interaction?.onTicketSnippetType3Click(snippet.currentData)
            }

            19 -> {
                (target as TimelineSnippetType1).handleClick()
            }

            20 -> {
                val snippet = (target as TimelineType3)
                // A plain click here calls the header long-click callback with the bound data.
                snippet.interaction?.onTimelineType3HeaderLongClicked(snippet.currentData)
            }

            // Flips the compound button's checked state. Setting isChecked on a CompoundButton
            // notifies any checked-change listener on it when the state changes.
            21 -> {
                (target as TipsSnippetType1VH).compoundButton.isChecked = !(target as TipsSnippetType1VH).compoundButton.isChecked
            }

            22 -> {
                val snippet = (target as ZVideoAllControlsView1)
                // Both full-screen branches call the same step on their view model; with no view
                // model the click does nothing.
                snippet.viewModel?.handleFullScreen()
            }

            23 -> {
                val snippet = (target as VideoControlsHolder)
                snippet.viewModel?.toggleMute()
            }

            24 -> {
                val snippet = (target as ZVideoSelectiveControlsType1)
                snippet.viewModel?.handleFullScreen()
            }

            25 -> {
                val snippet = (target as ViewPagerSnippetType2Holder)
                val viewPagerSnippetStateData = snippet.currentData
                // Fires onItemSelected only when the bound data's id differs from selectedId, so
                // tapping the already selected item does nothing. Null data also does nothing, and
                // selectedId is not changed here.
                if (viewPagerSnippetStateData != null && snippet.selectedId != viewPagerSnippetStateData.id) {
                    val interaction = snippet.interaction
                    if (interaction != null) {
                        interaction.onItemSelected(viewPagerSnippetStateData)
                    }
                }
            }

            26 -> {
                val snippet = (target as ViewPagerSnippetType6Holder)
                val interaction = snippet.interaction
                if (interaction != null) {
                    interaction.onViewPagerSnippetType6BottomContainerButtonClicked(snippet.currentData?.bottomContainer?.button?.clickAction, snippet.currentData)
                }
            }

            27 -> {
                val holder = (target as ImageTextViewRendererType30.ViewHolder)
                holder.interaction?.onImageTextType30RightIconClick(holder.currentData?.rightIcon?.clickAction)
            }

            28 -> {
                val giftCartFragment = (target as GiftCartFragment)
                // The fragment must be added, and its activity must be present, not finishing and
                // not destroyed. If any check fails the click is ignored; otherwise a back press
                // is sent to the activity.
                val fragment = (if (giftCartFragment.isAdded) giftCartFragment else null)
                if (fragment != null) {
                    val activity = fragment.activity
                    val fragmentActivity = if (activity != null && !activity.isFinishing && !activity.isDestroyed) activity else null
                    if (fragmentActivity != null) {
                        fragmentActivity.onBackPressed()
                    }
                }
            }

            else -> {
                // Any id not matched above lands here, including negative ids and ids past 28, so
                // this branch expects the target to be the money intro fragment.
                val moneyIntroFragment = (target as ZomatoMoneyIntroPageFragment)
                val fragment = (if (moneyIntroFragment.isAdded) moneyIntroFragment else null)
                if (fragment != null) {
                    val activity = fragment.activity
                    val fragmentActivity = if (activity != null && !activity.isFinishing && !activity.isDestroyed) activity else null
                    if (fragmentActivity != null) {
                        // Takes the click action from the current value of the view model's button
                        // LiveData. If the view model, the value or its action is null, nothing is
                        // handled and nothing is tracked.
                        val clickAction = moneyIntroFragment.viewModel?.getButtonLiveData()?.value?.clickAction
                        if (clickAction != null) {
                            // The action is handled first and tracking follows. The LiveData value
                            // is read again for tracking, so the tracked object is whatever button
                            // data is current at that moment.
                            WalletPaymentUtils.handleClickAction(fragmentActivity, clickAction, null, 28)
                            val atomicProviderHelper = AtomicInitHolder.provider?.providerHelper()
                            if (atomicProviderHelper != null) {
                                AtomicProviderHelper.AtomicLibTrackingHelper.trackClick(atomicProviderHelper, moneyIntroFragment.viewModel?.getButtonLiveData()?.value, null, 14)
                            }
                        }
                    }
                }
            }
        }
    }
}
