/*
 * Routes view clicks for many snippet and view-holder types through one OnClickListener class.
 * Each instance pairs a target with an integer kind, and both are fixed at construction. On each
 * click, onClick branches on kind, casts the target to the matching type and reads that object's
 * current listener and data. It then forwards a click action or data object to the listener. Some
 * branches also report the click to a tracker from a global provider, play haptic feedback or a
 * disabled-click animation, or change the target's state, and the order of those steps decides
 * what the listener and tracker see. Three branches hand the whole target to a static handleClick
 * on its own class instead.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type30

import com.application.zomato.R
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.snippets.dialog.ZAlertDialog
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3ImageTextType34BottomContainerItemView
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type41.ZV3ImageTextSnippetType41
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type45.ZV3VideoTextSnippetType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type46.ZV3ImageTextSnippetType46
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type48.ZV3ImageTextSnippetType48
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type50.SoundToggleSnippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type59.V3ImageTextType59Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type73.ZV3ImageTextSnippetType73
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type77.V3Type77Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type80.ZV3ImageTextSnippetType80
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type81.ZV3ImageTextSnippetType81
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type5.ZV4ImageTextSnippetType5
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type9.ZV4ImageTextSnippetType9
import com.zomato.ui.lib.organisms.snippets.inforail.type8.InfoRailType8Snippet
import com.zomato.ui.lib.organisms.snippets.inputtext.type4.ZInputTextType4
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.AudioDeleteConfirmListener
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.InstructionsAudioView
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.InstructionsSnippet
import com.zomato.ui.lib.organisms.snippets.instructions.v4.V4InstructionsCheckBoxView
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type10.MultiLineTextSnippetType10
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type7.MultilineTextType7Snippet
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.OrderHistorySnippetType1
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2
import com.zomato.ui.lib.organisms.snippets.planwidget.type4.PlanWidgetType4ViewHolder
import com.zomato.ui.lib.organisms.snippets.progress.type1.ProgressSnippetType1
import com.zomato.ui.lib.organisms.snippets.promo.cards.promoview3.PromoView3Snippet
import com.zomato.ui.lib.organisms.snippets.radiobutton.type9.ZRadioSnippetType9
import com.zomato.ui.lib.organisms.snippets.ratingSnippet.type1.RatingSnippetType1
import com.zomato.ui.lib.organisms.snippets.resTopHeader.type1.ResTopHeaderVH
import com.zomato.ui.lib.organisms.snippets.rescards.v2type10.ZV2RestaurantCardType10
import com.zomato.ui.lib.utils.AnimationUtility

/**
 * Click listener shared by several snippets; [kind] selects the click handling applied to [target].
 */
class ClickDispatcher(@JvmField val target: Any, @JvmField val kind: Int) :
    android.view.View.OnClickListener {
    /**
     * Reads listener and data from the target on every click rather than caching them, so
     * rebinding the target changes what the next click forwards. The target must have the type
     * named in the branch for its kind, or the cast throws ClassCastException. In most branches a
     * missing listener means the click does nothing beyond its tracking, haptics or state changes.
     */
    override fun onClick(view: android.view.View) {
        when (kind) {
            // Forwards only when both snippet data and listener exist, so a click on a snippet
            // with no bound data is dropped.
            0 -> {
                val t = target as V3ImageTextSnippetType30
                val snippetData = t.snippetData
                if (snippetData != null) {
                    val listener = t.listener
                    if (listener != null) {
                        listener.onV3ImageTextSnippetType30LeftButtonClicked(snippetData)
                    }
                }
            }
            1 -> {
                val t = target as V3ImageTextType34BottomContainerItemView
                val listener = t.listener
                if (listener != null) {
                    val itemData = t.itemData
                    // Unlike most branches, this one calls the listener even with null item data,
                    // and the parent snippet id passed alongside is then null too.
                    listener.onV3ImageTextSnippetType34BottomContainerRightIconClicked(
                        itemData,
                        itemData?.parentSnippetId
                    )
                }
            }
            2 -> {
                val t = target as ZV3ImageTextSnippetType41
                val data = t.snippetData
                // Requires a non-null click action before notifying, yet passes the whole snippet
                // data, re-read from the target, rather than the action itself.
                if (data?.clickAction != null) {
                    val listener = t.listener
                    if (listener != null) {
                        listener.onV3ImageTextSnippetType41Click(t.snippetData)
                    }
                }
            }
            3 -> {
                val t = target as ZV3VideoTextSnippetType45
                val listener = t.listener
                if (listener != null) {
                    // Passes the snippet data as is, which may be null.
                    listener.onZV3VideoTextSnippetType45Clicked(t.snippetData)
                }
            }
            4 -> {
                val t = target as ZV3ImageTextSnippetType46
                val listener = t.listener
                if (listener != null) {
                    val data = t.snippetData
                    // Passes the snippet's click action, or null when no data is bound.
                    listener.onZV3ImageTextSnippetType46Clicked(data?.clickAction)
                }
            }
            5 -> {
                val t = target as ZV3ImageTextSnippetType48
                val listener = t.listener
                if (listener != null) {
                    val data = t.snippetData
                    // Prefers the bottom button's action and falls back to the snippet-level click
                    // action; the tracked object below uses the same fallback.
                    listener.onV3ImageTextSnippetType48BottomButtonClick(data?.bottomButton?.clickAction ?: t.snippetData?.clickAction)
                }
                // Tracking runs after the listener call and whether or not a listener is set.
                val provider = io.perfmark.AppHolder.atomicProvider
                if (provider != null) {
                    val tracker = provider.getTracker()
                    val data = t.snippetData
                    tracker.trackClick(data?.bottomButton ?: t.snippetData)
                }
            }
            6 -> {
                val t = target as SoundToggleSnippet
                val listener = t.listener
                if (listener != null) {
                    // Passes the nested button's click action, which is null if any link in the
                    // chain is missing.
                    listener.onV3Type50ButtonClicked(t.snippetData?.buttonData?.clickAction)
                }
            }
            7 -> {
                val t = target as V3ImageTextType59Snippet
                val listener = t.listener
                if (listener != null) {
                    // Hands over the bottom button data object, not just its action.
                    listener.onZV3ImageTextSnippetType59BottomButtonClicked(t.bottomButtonData)
                }
            }
            8 -> {
                val t = target as ZV3ImageTextSnippetType73
                val listener = t.listener
                if (listener != null) {
                    // Passes the top-right icon data held by the snippet.
                    listener.onTopRightIconClicked(t.topRightIcon)
                }
            }
            9 -> {
                val t = target as V3Type77Snippet
                // Haptic feedback fires before the disabled check and ignores the global haptic
                // setting, so even a disabled button gives feedback.
                t.hapticView?.performHapticFeedback(android.view.HapticFeedbackConstants.VIRTUAL_KEY, android.view.HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
                val data = t.snippetData
                // An action-disabled value of exactly 1 blocks the listener. The branch returns,
                // first playing the disabled-click animation, but only when the animated view
                // exists and is VISIBLE.
                if (data?.bottomContainer?.rightContainer?.buttonData?.isActionDisabled == 1) {
                    val animatedView = t.animatedView
                    if (animatedView == null || animatedView.visibility != android.view.View.VISIBLE) {
                        return
                    } else {
                        AnimationUtility.playDisabledClickAnimation(animatedView)
                        return
                    }
                }
                val listener = t.listener
                if (listener != null) {
                    val currentData = t.snippetData
                    // Uses the same fallback as the type-48 branch: the button's action first,
                    // then the snippet's action.
                    listener.onV3ImageTextSnippetType77ButtonClicked(currentData?.bottomContainer?.rightContainer?.buttonData?.clickAction ?: t.snippetData?.clickAction)
                }
            }
            10 -> {
                val t = target as ZV3ImageTextSnippetType80
                val listener = t.listener
                if (listener != null) {
                    val data = t.snippetData
                    // Passes the whole button data rather than only its action.
                    listener.onV3ImageTextSnippetType80ButtonClick(data?.buttonData)
                }
            }
            11 -> {
                val t = target as ZV3ImageTextSnippetType81
                val listener = t.listener
                if (listener != null) {
                    val data = t.snippetData
                    // Passes the bottom button's click action, or null if the data or button is
                    // absent.
                    listener.onV3ImageTextSnippetType81ButtonClicked(data?.bottomButtonData?.clickAction)
                }
            }
            12 -> {
                val t = target as ZV4ImageTextSnippetType5
                // Delegates all handling to the class's static helper, passing the target.
                ZV4ImageTextSnippetType5.handleClick(t)
            }
            13 -> {
                val t = target as ZV4ImageTextSnippetType9
                val listener = t.listener
                if (listener != null) {
                    listener.onV4ImageTextSnippetType9Clicked(t.snippetData)
                }
            }
            14 -> {
                val t = target as InfoRailType8Snippet
                // Delegates all handling to the class's static helper, passing the target.
                InfoRailType8Snippet.handleClick(t)
            }
            15 -> {
                val t = target as ZInputTextType4
                // Haptic feedback plays on the clicked view itself, not the target, and before the
                // listener check.
                view.performHapticFeedback(android.view.HapticFeedbackConstants.KEYBOARD_TAP)
                val listener = t.listener
                if (listener != null) {
                    val data = t.snippetData
                    listener.onEditButtonClick(data?.bottomContainer?.button?.clickAction)
                }
            }
            16 -> {
                val t = target as InstructionsAudioView
                val player = t.player
                // While audio is playing, deletion happens at once without asking. The steps are
                // to reset the view, notify the playback listener and report a "delete" action.
                if (player != null && player.isPlaying()) {
                    t.reset()
                    val playbackListener = t.playbackListener
                    if (playbackListener != null) {
                        playbackListener.onAudioDeleted()
                    }
                    val deleteListener = t.deleteListener
                    if (deleteListener != null) {
                        deleteListener.onActionClicked("delete")
                    }
                    // The player is read again after reset, so release acts on whatever reference
                    // the view holds at that point.
                    val currentPlayer = t.player
                    if (currentPlayer != null) {
                        currentPlayer.release()
                    }
                } else {
                    // When there is no player or it is not playing, a confirmation dialog with yes
                    // and no buttons is shown instead, and an AudioDeleteConfirmListener given
                    // this view receives the answer.
                    val builder = ZAlertDialog.AlertDialogBuilder(t.context)
                    builder.title = t.resources.getString(R.string.audio_delete_confirmation)
                    builder.positiveText = t.resources.getString(R.string.yes)
                    builder.negativeText = t.resources.getString(R.string.no)
                    builder.dialogListener = AudioDeleteConfirmListener(t)
                    builder.show()
                }
            }
            17 -> {
                val t = target as InstructionsSnippet
                // rightIconData is read after updateRightIcon returns, so the listener gets the
                // value as it stands after that call.
                t.updateRightIcon()
                val listener = t.listener
                if (listener != null) {
                    listener.onRightIconClicked(t.rightIconData)
                }
            }
            18 -> {
                val t = target as V4InstructionsCheckBoxView
                val listener = t.listener
                if (listener != null) {
                    // The listener is notified before the checkbox toggles, so it observes the
                    // pre-click checked state.
                    listener.onCheckBoxClicked(t.checkBoxItem)
                }
                // A disabled checkbox only shows its message and keeps its state.
                if (t.checkBoxItem?.checkBoxData?.isDisabled == true) {
                    t.showDisabledMessage()
                } else {
                    val boxItem = t.checkBoxItem
                    val checkBoxData = if (boxItem != null) boxItem.checkBoxData else null
                    if (checkBoxData != null) {
                        val currentItem = t.checkBoxItem
                        // Flips the stored flag in the data model. The not() runs through a safe
                        // call, so false becomes true, true becomes false, and null stays null.
                        checkBoxData.isChecked = currentItem?.checkBoxData?.isChecked?.not()
                    }
                    val checkBoxView = t.checkBoxView
                    if (checkBoxView != null) {
                        val currentItem = t.checkBoxItem
                        // Mirrors the model into the view, and a null flag falls back to true. For
                        // example, data whose flag was null stays null in the model but ends up as
                        // a checked box.
                        checkBoxView.setChecked(currentItem?.checkBoxData?.isChecked ?: true)
                    }
                }
            }
            19 -> {
                val t = target as MultiLineTextSnippetType10
                val listener = t.listener
                if (listener != null) {
                    // Uses the click action of the second bottom tag.
                    listener.onMultiLineTextSnippetType10BottomTagClicked(t.snippetData?.bottomTag2?.clickAction)
                }
            }
            20 -> {
                val t = target as MultilineTextType7Snippet
                val button1Data = t.snippetData?.bottomContainerData?.button1Data
                // A "tap" event is tracked only when button1 data exists, and before the listener
                // is told.
                if (button1Data != null) {
                    val provider = AtomicInitHolder.provider
                    if (provider != null) {
                        provider.getTracker().trackEvent(button1Data, "tap")
                    }
                }
                val listener = t.listener
                if (listener != null) {
                    // Passes the whole snippet data, not only button1.
                    listener.onMultilineTextSnippetType7Button1Click(t.snippetData)
                }
            }
            21 -> {
                val t = target as OrderHistorySnippetType1
                val listener = t.listener
                if (listener != null) {
                    listener.onOrderHistoryType1SnippetStatusClicked(t.status)
                }
            }
            22 -> {
                val t = target as OrderHistorySnippetType2
                // Tracks the footer data first, then hands the footer's click action to the
                // listener; each step runs whether or not the other can.
                val provider = io.perfmark.AppHolder.atomicProvider
                if (provider != null) {
                    val tracker = provider.getTracker()
                    val data = t.snippetData
                    tracker.trackClick(data?.bottomContainer?.footerData)
                }
                val listener = t.listener
                if (listener != null) {
                    listener.onOrderHistoryType2HandleCLickAction(t.snippetData?.bottomContainer?.footerData?.footerClickAction)
                }
            }
            23 -> {
                val t = target as PlanWidgetType4ViewHolder
                val provider = io.perfmark.AppHolder.atomicProvider
                if (provider != null) {
                    val tracker = provider.getTracker()
                    val data = t.snippetData
                    tracker.trackClick(data?.bottomContainer?.rightButton)
                }
                // This class exposes interaction rather than listener, and the tracking above runs
                // even when interaction is null.
                val interaction = t.interaction
                if (interaction != null) {
                    val data = t.snippetData
                    interaction.onBottomRightButtonClicked(data?.bottomContainer?.rightButton?.clickAction)
                }
            }
            24 -> {
                val t = target as ProgressSnippetType1
                // The progress bar's current value goes to the tracker as text under var2, or as
                // an empty string when there is no bar. For example, progress 40 gives the map
                // {var2=40}.
                val progressText = t.progressBar?.progress?.toString() ?: ""
                val trackingVars = linkedMapOf(Pair("var2", progressText))
                // Here the tracker comes from AtomicInitHolder rather than the provider used in
                // the type-48 branch.
                val tracker = AtomicInitHolder.provider?.getTracker()
                if (tracker != null) {
                    val data = t.snippetData
                    tracker.trackClick(data?.rightButtonData, trackingVars)
                }
                val listener = t.listener
                if (listener != null) {
                    val data = t.snippetData
                    listener.onProgressSnippetType1RightButtonClicked(data?.rightButtonData)
                }
            }
            25 -> {
                val t = target as PromoView3Snippet
                val accordianData = t.snippetData?.topContainer?.accordianData
                // Toggles the accordion before anything else. A null isExpanded becomes true, so
                // the first click on unset data expands it.
                if (accordianData != null) {
                    val expanded = t.snippetData?.topContainer?.accordianData?.isExpanded
                    accordianData.isExpanded = expanded?.not() ?: true
                }
                val listener = t.listener
                if (listener != null) {
                    val data = t.snippetData
                    // The same snippet data is passed as both arguments.
                    listener.onKnowMoreClicked(data, data)
                }
                val data2 = t.snippetData
                if (data2 != null) {
                    // Clears the rebinded flag only after the listener has run.
                    data2.setRebinded(false)
                }
                val tracker = AtomicInitHolder.provider?.getTracker()
                if (tracker != null) {
                    val data = t.snippetData
                    // Tracking comes last, so the tracked accordion data already holds the toggled
                    // state.
                    tracker.trackClick(data?.topContainer?.accordianData)
                }
            }
            26 -> {
                val t = target as ZRadioSnippetType9
                // The radio snippet handles the click through its own method.
                t.onItemClicked()
            }
            27 -> {
                val t = target as RatingSnippetType1
                val listener = t.listener
                if (listener != null) {
                    val ratingBar = t.ratingBar
                    // The rating is null when no rating bar is attached, and the id and action are
                    // null when no snippet data is bound.
                    val rating = if (ratingBar != null) ratingBar.getRating() else null
                    val id = t.snippetData?.id
                    val data = t.snippetData
                    listener.onBottomButtonClicked(rating, id, data?.bottomButton?.clickAction)
                }
            }
            28 -> {
                val t = target as ResTopHeaderVH
                ResTopHeaderVH.handleClick(t)
            }
            else -> {
                // Any kind other than 0 through 28 is treated as this restaurant card.
                val t = target as ZV2RestaurantCardType10
                // A safe cast: an interaction that is not a BottomButtonListener is ignored
                // instead of throwing.
                val btnListener = t.interaction as? ZV2RestaurantCardType10.BottomButtonListener
                if (btnListener != null) {
                    val data = t.cardData
                    // Passes the clicked view along with the card id and the top-right icon data.
                    btnListener.onV2Res10TopRightCircularIconClicked(data?.id, view, t.cardData?.topRightIcon)
                }
            }
        }
    }
}
