package com.zomato.ui.lib.organisms.snippets.imagetext.v3type50

import android.view.View
import android.view.ViewGroup
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type54.ZV3ImageTextSnippetType54
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type59.V3ImageTextType59Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type66.ZV3ImageTextSnippetType66
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type71.V3Type71Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type73.ZV3ImageTextSnippetType73
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type77.V3Type77Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type80.ZV3ImageTextSnippetType80
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type81.ZV3ImageTextSnippetType81
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type3.V4IconTextView
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type5.ZV4ImageTextSnippetType5
import com.zomato.ui.lib.organisms.snippets.inforail.type16.InfoRailType16Snippet
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5Snippet
import com.zomato.ui.lib.organisms.snippets.inforail.type8.InfoRailType8Snippet
import com.zomato.ui.lib.organisms.snippets.inforail.type9.InfoRailType9Snippet
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type11.MultiLineTextSnippetType11
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type7.MultilineTextType7Snippet
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2
import com.zomato.ui.lib.organisms.snippets.otpField.OtpFieldSnippetType1
import com.zomato.ui.lib.organisms.snippets.planwidget.type2.PlanWidgetType2Helper
import com.zomato.ui.lib.organisms.snippets.promo.cards.promoview3.PromoView3Snippet
import com.zomato.ui.lib.organisms.snippets.radiobutton.type9.ZRadioSnippetType9
import com.zomato.ui.lib.organisms.snippets.resTopHeader.type1.ResTopHeaderVH
import com.zomato.ui.lib.organisms.snippets.rescards.v2type10.ZV2RestaurantCardType10
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video.ResCardType11VideoSnippet
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video.ZV2ResCardVideoData11
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.video.ResCardType15VideoSnippet
import com.zomato.ui.lib.organisms.snippets.rescards.v2type8.ZV2RestaurantCardType8
import com.zomato.ui.lib.organisms.snippets.savings.type2.ZSavingSnippetType2
import com.zomato.ui.lib.organisms.snippets.share.type1.ShareType1Snippet
import com.zomato.ui.lib.organisms.snippets.snackbar.type2.SnackbarType2Snippet
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import io.perfmark.AppHolder

/**
 * View click listener shared by several snippet views.
 * [clickType] selects which snippet's click handling runs on [snippetView].
 */
class SnippetClickDispatcher(
  val snippetView: ViewGroup,
  val clickType: Int
) : View.OnClickListener {

  /**
   * The clicked view v is never read. Every branch acts on snippetView, so one dispatcher instance
   * serves exactly one snippet view.
   */
  override fun onClick(v: View) {
    // clickType must match the concrete class of snippetView. Each branch casts with "as", so a
    // mismatched pair throws ClassCastException on the first click instead of being ignored.
    when (clickType) {
      /**
       * Handles a click on the Sound Toggle Snippet's speaker icon.
       * Applies the inverse of the current sound state from VideoPreferences and notifies the interaction listener.
       */
      CLICK_TYPE_SOUND_TOGGLE -> {
        val snippet = snippetView as SoundToggleSnippet
        // The new state is read from the shared VideoPreferences value, not from this view. The
        // listener therefore receives the same toggled value that setSoundState was given.
        val soundState = !VideoPreferences.soundState
        snippet.setSoundState(soundState)
        snippet.interaction?.onMuteButtonClicked(snippet.snippetData, soundState)
      }

      /**
       * Handles a click on the V3 Image Text Snippet Type 54's button.
       * Resolves the click action from the button's data or, failing that, the snippet data
       * and propagates it to the interaction listener.
       */
      CLICK_TYPE_V3_IMAGE_TEXT_TYPE_54 -> {
        val snippet = snippetView as ZV3ImageTextSnippetType54
        val interaction = snippet.interaction
        if (interaction != null) {
          // The button's own click action takes priority. The snippet-level action is used only
          // when the button data or its action is null.
          val data = snippet.button.currentData?.clickAction ?: snippet.snippetData?.clickAction
          interaction.onV3ImageTextSnippetType54ButtonClicked(data, snippet.snippetData)
        }
      }

      /**
       * Handles a click on the V3 Image Text Snippet Type 59's middle container button.
       * Forwards the click event to the interaction listener.
       */
      CLICK_TYPE_V3_IMAGE_TEXT_TYPE_59 -> {
        val snippet = snippetView as V3ImageTextType59Snippet
        val interaction = snippet.interaction
        if (interaction != null) {
          interaction.onZV3ImageTextSnippetType59MiddleContainerButtonClicked(snippet.snippetData)
        }
      }

      /**
       * Handles a click on the V3 Image Text Snippet Type 66.
       * Forwards the click action to the interaction listener.
       */
      CLICK_TYPE_V3_IMAGE_TEXT_TYPE_66 -> {
        val snippet = snippetView as ZV3ImageTextSnippetType66
        val listener = snippet.interaction
        if (listener != null) {
          // A null snippetData forwards a null click action. The listener is still called in that
          // case.
          listener.onV3ImageTextSnippetType66Click(snippet.snippetData?.clickAction)
        }
      }

      /**
       * Handles a click on the V3 Type 71 Snippet's button.
       * Forwards the action from the button data to the interaction listener.
       */
      CLICK_TYPE_V3_TYPE_71 -> {
        val snippet = snippetView as V3Type71Snippet
        val interaction = snippet.interaction
        if (interaction != null) {
          // Only the button's action is used. There is no fallback to a snippet-level click action
          // here.
          val data = snippet.snippetData?.buttonData?.clickAction
          interaction.onV3Type71ButtonClick(data)
        }
      }

      /**
       * Handles a click on the V3 Image Text Snippet Type 73.
       * Extracts the click action and forwards it to the interaction listener.
       */
      CLICK_TYPE_V3_IMAGE_TEXT_TYPE_73 -> {
        val snippet = snippetView as ZV3ImageTextSnippetType73
        val listener = snippet.interaction
        if (listener != null) {
          listener.onZV3ImageTextSnippetType73Clicked(snippet.snippetData?.actionItemData)
        }
      }

      /**
       * Handles a click on the V3 Type 77 Snippet.
       * Forwards the action from the snippet's data to the interaction listener.
       */
      CLICK_TYPE_V3_TYPE_77 -> {
        val snippet = snippetView as V3Type77Snippet
        val interaction = snippet.interaction
        if (interaction != null) {
          interaction.onV3ImageTextSnippetType77Clicked(snippet.snippetData?.clickAction)
        }
      }

      /**
       * Handles a click on the V3 Image Text Snippet Type 80's right button.
       * Notifies the interaction listener.
       */
      CLICK_TYPE_V3_IMAGE_TEXT_TYPE_80 -> {
        val snippet = snippetView as ZV3ImageTextSnippetType80
        val interaction = snippet.interaction
        if (interaction != null) {
          interaction.onV3ImageTextSnippetType80RightButtonClicked(snippet.snippetData)
        }
      }

      /**
       * Handles a click on the V3 Image Text Snippet Type 81's right button.
       * Forwards the button's click action to the interaction listener.
       */
      CLICK_TYPE_V3_IMAGE_TEXT_TYPE_81 -> {
        val snippet = snippetView as ZV3ImageTextSnippetType81
        val listener = snippet.interaction
        if (listener != null) {
          // A missing right button or action is forwarded as null rather than skipping the call.
          listener.onV3ImageTextSnippetType81ButtonClicked(snippet.snippetData?.rightButton?.clickAction)
        }
      }

      /**
       * Handles a click on the V4 Icon Text View.
       * Delegates the click action to the interaction listener.
       */
      CLICK_TYPE_V4_ICON_TEXT -> {
        val view = snippetView as V4IconTextView
        val listener = view.interaction
        if (listener != null) {
          listener.onSnippetClicked(view.snippetData?.clickAction)
        }
        // Track the click
        AppHolder.atomicProvider?.trackingProvider()?.trackClick(view.snippetData)
      }

      /**
       * Handles a click on the V4 Image Text Snippet Type 5.
       * Delegates to ZV4ImageTextSnippetType5.handleClick.
       */
      CLICK_TYPE_V4_IMAGE_TEXT_TYPE_5 -> {
        val snippet = snippetView as ZV4ImageTextSnippetType5
        // All click logic for this type lives in ZV4ImageTextSnippetType5.handleClick. Nothing is
        // tracked or forwarded in this branch.
        ZV4ImageTextSnippetType5.handleClick(snippet)
      }

      /**
       * Handles a click on the InfoRail Type 16 Snippet's left filter item.
       * Opens the radio dropdown for dropdown filters, otherwise selects the filter
       * and dispatches its click action.
       */
      CLICK_TYPE_INFO_RAIL_TYPE_16 -> {
        val snippet = snippetView as InfoRailType16Snippet
        // This is an exact, case-sensitive string match. A null leftFilter or filterType falls
        // through to the selection branch.
        if (snippet.leftFilter?.filterType == "dropdown") {
          snippet.showRadioDropdown(snippet.leftFilter?.radioDropdownObject, snippet.leftFilterView, "left")
        } else {
          // The selection flags are written after resetSelection, so the left filter always ends
          // selected and the right one unselected, whatever resetSelection leaves behind.
          snippet.resetSelection()
          snippet.leftFilter?.isSelected = true
          snippet.rightFilter?.isSelected = false
          snippet.interaction?.let {
            // The listener is notified only on the non-dropdown path. Opening the dropdown sends
            // no click action.
            it.onInfoRailType16FilterItemClicked(snippet.leftFilter?.clickAction, snippet.snippetData?.allAdditionalSnippets)
          }
        }
      }

      /**
       * Handles a click on the InfoRail Type 5 Snippet's button.
       * Forwards the click event to the interaction listener.
       */
      CLICK_TYPE_INFO_RAIL_TYPE_5 -> {
        val snippet = snippetView as InfoRailType5Snippet
        val listener = snippet.interaction
        if (listener != null) {
          listener.onInfoRailType5ButtonClicked(snippet.snippetData)
        }
        // Tracking runs even when there is no listener. Here it runs after the listener call,
        // while the Type 9 and Order History branches track before notifying.
        AppHolder.atomicProvider?.trackingProvider()?.trackClick(snippet.snippetData?.buttonData)
      }

      /**
       * Handles a click on the InfoRail Type 8 Snippet.
       * Delegates to InfoRailType8Snippet.handleClick.
       */
      CLICK_TYPE_INFO_RAIL_TYPE_8 -> {
        // The cast happens before handleClick is called, so a wrong view type fails here rather
        // than inside the helper.
        InfoRailType8Snippet.handleClick(snippetView as InfoRailType8Snippet)
      }

      /**
       * Handles a click on the InfoRail Type 9 Snippet's bottom button.
       * Delegates the click to the interaction listener.
       */
      CLICK_TYPE_INFO_RAIL_TYPE_9 -> {
        val snippet = snippetView as InfoRailType9Snippet
        // The click is tracked before the listener runs. A listener that throws therefore does not
        // stop the event from being recorded.
        AppHolder.atomicProvider?.trackingProvider()?.trackClick(snippet.snippetData?.bottomButton)
        snippet.interaction?.let {
          it.onInfoRailType9ButtonClick(snippet.snippetData?.bottomButton)
        }
      }

      /**
       * Handles a click on the MultiLine Text Snippet Type 11.
       * Forwards the click event to the interaction listener.
       */
      CLICK_TYPE_MULTILINE_TEXT_TYPE_11 -> {
        val snippet = snippetView as MultiLineTextSnippetType11
        val listener = snippet.interaction
        if (listener != null) {
          listener.onMultiLineTextSnippetType11Clicked(snippet.snippetData)
        }
      }

      /**
       * Handles a click on the MultiLine Text Snippet Type 7's bottom button 2.
       * Tracks a "tap" on the button and forwards the click event to the interaction listener.
       */
      CLICK_TYPE_MULTILINE_TEXT_TYPE_7 -> {
        val snippet = snippetView as MultilineTextType7Snippet
        val button2Data = snippet.snippetData?.bottomContainerData?.button2Data
        if (button2Data != null) {
          // The "tap" event is sent only when button2Data exists. The listener below is still
          // called when it is null.
          AtomicInitHolder.provider?.trackingProvider()?.trackEvent(button2Data, "tap")
        }
        val listener = snippet.interaction
        if (listener != null) {
          listener.onMultilineTextSnippetType7Button2Click(snippet.snippetData)
        }
      }

      /**
       * Handles a click on the Order History Type 2 Snippet's top container.
       * Forwards the click event to the interaction listener.
       */
      CLICK_TYPE_ORDER_HISTORY_TYPE_2 -> {
        val snippet = snippetView as OrderHistorySnippetType2
        // Tracking happens first and does not depend on a listener being set.
        AppHolder.atomicProvider?.trackingProvider()?.trackClick(snippet.snippetData?.topContainer)
        val listener = snippet.interaction
        if (listener != null) {
          listener.onOrderHistoryType2SnippetTopContainerClicked(snippet.snippetData)
        }
      }

      /**
       * Handles a click on the OTP Field Snippet Type 1's resend button.
       * Forwards the click event to the interaction listener.
       */
      CLICK_TYPE_OTP_FIELD_1 -> {
        val snippet = snippetView as OtpFieldSnippetType1
        // The resend action is resolved even when there is no listener, but it is used only if one
        // is present.
        val data = snippet.snippetData?.otpSnippetData?.buttonData?.clickAction
        val interaction = snippet.interaction
        if (interaction != null) {
          interaction.onResendOtpButtonClicked(data, snippet.resendParams)
        }
      }

      /**
       * Handles a click on the Plan Widget Type 2.
       * Handled by PlanWidgetType2Helper.
       */
      CLICK_TYPE_PLAN_WIDGET_TYPE_2 -> {
        // The helper receives snippetView cast to PlanWidgetType2Helper, so this click type
        // requires snippetView to be that class.
        PlanWidgetType2Helper.handleClick(snippetView as PlanWidgetType2Helper)
      }

      /**
       * Handles a click on the Promo View 3 Snippet.
       * Runs the snippet's click handling and tracks the click.
       */
      CLICK_TYPE_PROMO_VIEW_3 -> {
        val snippet = snippetView as PromoView3Snippet
        snippet.handleClick()
        // The snippet's own click handling runs before tracking. Tracking is skipped when
        // AtomicInitHolder.provider or its tracking provider is null.
        AtomicInitHolder.provider?.trackingProvider()?.trackClick(snippet.snippetData)
      }

      /**
       * Handles a click on the ZRadio Snippet Type 9.
       * Tracks the click.
       */
      CLICK_TYPE_RADIO_SNIPPET_TYPE_9 -> {
        val snippet = snippetView as ZRadioSnippetType9
        // This branch only tracks. No interaction listener is notified for this snippet.
        AtomicInitHolder.provider?.trackingProvider()?.trackClick(snippet.snippetData)
      }

      /**
       * Handles a click on the ResTop Header.
       * Delegates to ResTopHeaderVH.handleClick.
       */
      CLICK_TYPE_RESTOP_HEADER -> {
        // The cast to ResTopHeaderVH is done here, before delegating to its static handleClick.
        ResTopHeaderVH.handleClick(snippetView as ResTopHeaderVH)
      }

      /**
       * Handles a click on the V2 Restaurant Card Type 10's bottom button.
       * Forwards the click event to the interaction listener.
       */
      CLICK_TYPE_V2_RESTAURANT_CARD_TYPE_10 -> {
        val snippet = snippetView as ZV2RestaurantCardType10
        // A safe cast is used, so an interaction that does not implement BottomButtonListener is
        // silently skipped.
        val interaction = snippet.interaction as? ZV2RestaurantCardType10.BottomButtonListener
        if (interaction != null) {
          interaction.onZV2RestaurantCardType10BottomButtonClicked(
            snippet.snippetData?.bottomButton?.clickAction
          )
        }
      }

      /**
       * Handles a click on the ResCard Type 11 Video Snippet's sound toggle.
       * For videos with audio, applies the inverse of the current sound state and notifies the interaction listener.
       */
      CLICK_TYPE_RES_CARD_TYPE_11_VIDEO -> {
        val snippet = snippetView as ResCardType11VideoSnippet
        // If currentData is not a ZV2ResCardVideoData11, or any link down to hasAudio is null,
        // hasAudio is false. The click then does nothing at all.
        val videoData = snippet.currentData as? ZV2ResCardVideoData11
        // hasAudio is an Int; 1 means the video has audio
        val hasAudio = videoData?.videoData?.snippetVideoConfig?.hasAudio == 1
        if (hasAudio) {
          val soundState = !VideoPreferences.soundState
          snippet.setSoundState(soundState)
          (snippet.interaction as? ResCardType11VideoSnippet.ResCardType11VideoListener)?.onMuteButtonClicked(
            snippet.currentData as ZV2ResCardVideoData11?,
            soundState
          )
        }
      }

      /**
       * Handles a click on the ResCard Type 15 Video Snippet.
       * Forwards the click event to the interaction listener.
       */
      CLICK_TYPE_RES_CARD_TYPE_15_VIDEO -> {
        val snippet = snippetView as ResCardType15VideoSnippet
        // The second argument is always null here, and the secondary click action is what gets
        // forwarded. A null interaction makes the click a no-op.
        snippet.interaction?.onRestaurantClick(snippet.currentData, null, snippet.currentData?.secondaryClickAction)
      }

      /**
       * Handles a click on the V2 Restaurant Card Type 8.
       * Notifies the interaction listener.
       */
      CLICK_TYPE_V2_RESTAURANT_CARD_TYPE_8 -> {
        val snippet = snippetView as ZV2RestaurantCardType8
        val listener = snippet.interaction
        if (listener != null) {
          listener.onV2ResCardType8Clicked(snippet.snippetData?.clickAction)
        }
      }

      /**
       * Handles a click on the ZSaving Snippet Type 2's bottom button.
       * Forwards the click event to the interaction listener.
       */
      CLICK_TYPE_SAVINGS_TYPE_2 -> {
        val snippet = snippetView as ZSavingSnippetType2
        val listener = snippet.interaction
        if (listener != null) {
          listener.onZSavingSnippetType2BottomButtonClicked(snippet.snippetData?.bottomButton?.clickAction)
        }
      }

      /**
       * Handles a click on the Share Type 1 Snippet's copy button.
       * Forwards the click event to the interaction listener.
       */
      CLICK_TYPE_SHARE_TYPE_1 -> {
        val snippet = snippetView as ShareType1Snippet
        val listener = snippet.interaction
        if (listener != null) {
          listener.onCopyTapped(snippet.snippetData)
        }
      }

      /**
       * Handles a click on the Snackbar Type 2 Snippet (CLICK_TYPE_SNACKBAR_TYPE_2 and any other value).
       * Forwards the click event to the interaction listener.
       */
      else -> {
        // This branch handles CLICK_TYPE_SNACKBAR_TYPE_2 and every value without a branch of its
        // own. A new constant that has no branch lands here and throws unless snippetView is a
        // SnackbarType2Snippet.
        val snippet = snippetView as SnackbarType2Snippet
        val listener = snippet.interaction
        if (listener != null) {
          listener.onSnippetClicked(snippet.snippetData)
        }
      }
    }
  }

    /**
     * Values 0 to 29 are unique and map one-to-one to the branches in onClick. The groups below
     * are not in numeric order, for example 4 and 6 sit under "V3 Other". A new value must not
     * reuse a number and needs its own branch.
     */
    companion object {
        // Sound Toggle
        const val CLICK_TYPE_SOUND_TOGGLE: Int = 0

        // V3 Image Text Snippets
        const val CLICK_TYPE_V3_IMAGE_TEXT_TYPE_54: Int = 1
        const val CLICK_TYPE_V3_IMAGE_TEXT_TYPE_59: Int = 2
        const val CLICK_TYPE_V3_IMAGE_TEXT_TYPE_66: Int = 3
        const val CLICK_TYPE_V3_IMAGE_TEXT_TYPE_73: Int = 5
        const val CLICK_TYPE_V3_IMAGE_TEXT_TYPE_80: Int = 7
        const val CLICK_TYPE_V3_IMAGE_TEXT_TYPE_81: Int = 8

        // V3 Other
        const val CLICK_TYPE_V3_TYPE_71: Int = 4
        const val CLICK_TYPE_V3_TYPE_77: Int = 6

        // V4
        const val CLICK_TYPE_V4_ICON_TEXT: Int = 9
        const val CLICK_TYPE_V4_IMAGE_TEXT_TYPE_5: Int = 10

        // InfoRail Snippets
        const val CLICK_TYPE_INFO_RAIL_TYPE_16: Int = 11
        const val CLICK_TYPE_INFO_RAIL_TYPE_5: Int = 12
        const val CLICK_TYPE_INFO_RAIL_TYPE_8: Int = 13
        const val CLICK_TYPE_INFO_RAIL_TYPE_9: Int = 14

        // MultiLine Text Snippets
        const val CLICK_TYPE_MULTILINE_TEXT_TYPE_11: Int = 15
        const val CLICK_TYPE_MULTILINE_TEXT_TYPE_7: Int = 16

        // Other Snippets
        const val CLICK_TYPE_ORDER_HISTORY_TYPE_2: Int = 17
        const val CLICK_TYPE_OTP_FIELD_1: Int = 18
        const val CLICK_TYPE_PLAN_WIDGET_TYPE_2: Int = 19
        const val CLICK_TYPE_PROMO_VIEW_3: Int = 20
        const val CLICK_TYPE_RADIO_SNIPPET_TYPE_9: Int = 21
        const val CLICK_TYPE_RESTOP_HEADER: Int = 22
        const val CLICK_TYPE_V2_RESTAURANT_CARD_TYPE_10: Int = 23
        const val CLICK_TYPE_RES_CARD_TYPE_11_VIDEO: Int = 24
        const val CLICK_TYPE_RES_CARD_TYPE_15_VIDEO: Int = 25
        const val CLICK_TYPE_V2_RESTAURANT_CARD_TYPE_8: Int = 26
        const val CLICK_TYPE_SAVINGS_TYPE_2: Int = 27
        const val CLICK_TYPE_SHARE_TYPE_1: Int = 28
        const val CLICK_TYPE_SNACKBAR_TYPE_2: Int = 29
    }
}
