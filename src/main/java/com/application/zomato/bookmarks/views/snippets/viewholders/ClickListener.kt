/*
 * Routes clicks from many screens and snippets through one View.OnClickListener. The integer
 * clickType picks a branch, and that branch casts payload and owner to the types it expects. It
 * then calls tracking, listeners, fragments or view models with them. All three values are fixed
 * at construction, so a given listener instance runs the same branch on every click. Branches
 * share no state, and most only forward to a callback and do nothing when the needed data or
 * listener is null.
 */
package com.application.zomato.bookmarks.views.snippets.viewholders

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import com.application.zomato.R
import com.application.zomato.activities.FilterClickListener
import com.application.zomato.bookmarks.BookmarkTrackingHelper
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionActionSnippetData
import com.application.zomato.gold.GoldFullPageInitModel
import com.application.zomato.gold.newgold.cart.viewmodels.GoldCartViewModel
import com.application.zomato.gold.newgold.cart.views.GoldCartFragment
import com.application.zomato.red.screens.cancelmembership.RefundGoldFeedbackActivity
import com.application.zomato.red.screens.refundMembership.view.ProMembershipRefundFragment
import com.application.zomato.user.bookmarks.BookmarksButtonData
import com.application.zomato.user.bookmarks.BookmarksSnippetHelper
import com.application.zomato.user.profile.model.FeedReviewItemRvData
import com.application.zomato.user.profile.viewHolder.ReviewViewHolder
import com.application.zomato.user.profile.viewModel.ReviewViewModel
import com.application.zomato.user.profile.views.profile2fa.view.MultiTaskRunnable
import com.calvizo.calvizoCommonsKit.models.CartDeliveryInstructionData
import com.calvizo.calvizoCommonsKit.ui.snippets.cartdelivery.CartDeliveryInstructionView
import com.calvizo.calvizoCommonsKit.ui.snippets.printIntroduction.FeatureData
import com.calvizo.calvizoCommonsKit.ui.snippets.printIntroduction.PrintIntroductionSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.type2.CrystalSnippetType2View
import com.calvizo.calvizoCommonsKit.ui.snippets.typePromoInput.PromoInputData
import com.calvizo.calvizoCommonsKit.ui.snippets.typePromoInput.PromoInputView
import com.calvizo.calvizoCommonsKit.ui.snippets.typefooter.FooterSnippet
import com.clevertap.android.sdk.inbox.e_2
import com.google.android.exoplayer2.ExoPlayer
import com.daldelia.quickdelivery.base.action.ActionManager
import com.daldelia.quickdelivery.ui.screens.cart.utils.CartItemMapper
import com.daldelia.quickdelivery.ui.screens.cart.views.CartFragment
import com.daldelia.quickdelivery.ui.screens.orderdetails.OrderDetailsFragment
import com.daldelia.quickdelivery.ui.widgets.BType115Meta
import com.library.zomato.ordering.data.CartOfferAvailableStripData
import com.library.zomato.ordering.data.PaymentsDataWrapper
import com.library.zomato.ordering.deprecated.billInfo.BillInfoSnippet
import com.library.zomato.ordering.deprecated.billInfo.BillItemData
import com.library.zomato.ordering.dine.commons.cart.DineCartPaymentFailureUIData
import com.library.zomato.ordering.dine.commons.snippets.checkoutCartBillItemType1.DineCheckoutBillItemType1Snippet
import com.library.zomato.ordering.dine.commons.snippets.checkoutCartBillItemType1.ZDineCheckoutBillItemType1Data
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment
import com.library.zomato.ordering.fab.MenuFab
import com.zomato.ui.atomiclib.data.tooltip.ToolTipConfigData
import com.library.zomato.ordering.gold.GoldFullPageFragment
import com.library.zomato.ordering.leaderboard.LeaderBoardFragment
import com.library.zomato.ordering.leaderboard.repo.LBBottomHeaderData
import com.library.zomato.ordering.leaderboard.repo.LBTopHeaderData
import com.library.zomato.ordering.menucart.rv.RightButtonHost
import com.library.zomato.ordering.menucart.rv.data.PreviousOrderRailRVData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationGroupTemplate1Data
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData
import com.library.zomato.ordering.menucart.rv.viewholders.CartOfferAvailableStripViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.CustomisationHeaderViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.ImageSnippetViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemTemplateViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.PaymentErrorViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.PreviousOrderViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.PreviousOrderViewHolder2
import com.library.zomato.ordering.order.ordersummary.OrderSummaryScreen
import com.library.zomato.ordering.uikit.OrderingUikitTracker
import com.library.zomato.ordering.utils.CrystalActionHandler
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.init.providers.AtomicProviderHelper as AtomicTracker
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import io.perfmark.AppHolder

/**
 * Shared click listener: [clickType] selects the handler, [payload] and [owner] are the values it works on.
 */
class ClickListener(val clickType: Int, val payload: Any?, val owner: Any?) : View.OnClickListener {

  /**
   * Only branch 21 reads the clicked view, to schedule work on it, so a null view matters only
   * there.
   */
  override fun onClick(view: View?) {
    // Each clickType needs payload and owner of exactly the types its branch casts to. A mismatch
    // throws ClassCastException, and only casts written with a trailing ? accept null.
    when (clickType) {
      0 -> {
        // Tracking and the listener both run only when the snippet carries action item data, and
        // tracking is sent before the listener is told.
        val item = payload as BookmarkCollectionActionSnippetData
        val vh = owner as BookmarkCollectionViewHolder
        item.actionItemData?.let {
          BookmarkTrackingHelper.trackEvent(it.actionData)
          vh.listener?.onActionItemClicked(it)
        }
      }
      1 -> {
        // When the button data or its click action is null, the fragment instead updates its view
        // model state with fixed arguments and then refreshes the view model.
        with(owner as GoldCartFragment) {
          val data = payload as ButtonData?
          data?.clickAction?.let { clickAction ->
            handleClickAction(clickAction)
          } ?: run {
            GoldCartViewModel.updateState(viewModel, 300, null, 6)
            viewModel.refresh()
          }
        }
      }
      // Resolves the action item through the shared crystal handler instance, with the refund
      // feedback activity as the owner argument; the remaining optional slots are passed as null.
      2 ->
        CrystalActionHandler.performAction(
            CrystalActionHandler.instance,
            payload as ActionItemData,
            owner as RefundGoldFeedbackActivity,
            null,
            null,
            null,
            null,
            FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER,
            60)
      3 -> {
        // The presenter hears about the refund click before the click action is handled, and
        // neither happens when the button has no click action.
        val actionNonPromoButtonData = payload as ButtonData
        with(owner as ProMembershipRefundFragment) {
          actionNonPromoButtonData.clickAction?.let { clickAction ->
            presenter?.onRefundClicked(actionNonPromoButtonData)
            handleClickAction(clickAction)
          }
        }
      }
      4 -> {
        // Here payload is the snippet helper and owner is the button, the reverse of branch 0,
        // where payload is the data and owner the holder.
        val items = payload as BookmarksSnippetHelper
        val buttonData = owner as BookmarksButtonData
        buttonData.clickAction?.let {
          BookmarkTrackingHelper.trackEvent(buttonData)
          // Tracking receives the whole button first, then the helper handles only its click
          // action.
          items.onActionClicked(it)
        }
      }
      5 -> {
        // Only items that are ReviewViewModel.ReviewItem react; for any other item the click is a
        // no-op, and the owner cast is never reached.
        val item = (payload as ReviewViewHolder).item
        if (item is ReviewViewModel.ReviewItem) {
          (item as ReviewViewModel.ReviewItem).onReviewSelected((owner as FeedReviewItemRvData).review)
        }
      }
      6 -> {
        // The snippet's own listener receives the instruction data passed as owner; with no
        // listener the click does nothing.
        val items = payload as CartDeliveryInstructionView
        items.listener?.onCartDeliveryInstructionSnippetClicked(owner as CartDeliveryInstructionData)
      }
      7 -> {
        val items = payload as PrintIntroductionSnippet
        val info = owner as FeatureData
        // Only the feature's know-more bottom sheet data is forwarded, not the whole feature.
        items.listener?.onPrintKnowMoreClicked(info.bottomSheetKnowMore)
      }
      8 -> {
        val interaction = (payload as CrystalSnippetType2View).interaction
        val type = owner as CrystalSnippetDataType2
        // The second-button callback gets the full snippet data before any tracking of its right
        // button.
        interaction?.onCrystalSnippetType2SecondButtonClicked(type)
        type.rightButton?.let { rightButton ->
          if (!rightButton.disableClickTracking()) {
            // Click tracking runs only when the right button exists, does not disable tracking,
            // and AppHolder.atomicProvider is set. The second-button callback above runs regardless.
            AppHolder.atomicProvider?.let {
              AtomicTracker.AtomicLibTrackingHelper.trackClick(it.getAtomicTracker(), rightButton, null, 14)
            }
          }
        }
      }
      // Both casts are non-null here, so a null payload or owner throws.
      9 -> (payload as PromoInputView).onPromoInputClicked(owner as PromoInputData)
      10 -> {
        val items = owner as FooterSnippet
        // Roles are reversed here: owner supplies the footer data, and payload is the possibly
        // null listener.
        val footerListener = payload as FooterSnippet.FooterListener?
        footerListener?.onFooterClicked(items.data)
      }
      11 -> {
        val items = payload as e_2
        val exoPlayer = owner as ExoPlayer?
        val volume = exoPlayer?.volume ?: 0f
        // Toggles the player volume. Any positive volume becomes 0 and shows the off icon, while
        // exactly 0 becomes 1 and shows the on icon. So 0.4 is muted, but unmuting restores 1, not
        // 0.4. A null player reads as 0 and still gets the on icon, and a negative volume matches
        // neither branch.
        if (volume > 0f) {
          exoPlayer?.volume = 0f
          items.n.setImageDrawable(ResourcesCompat.getDrawable(items.b.resources, R.drawable.ct_volume_off, null))
        } else if (volume == 0f) {
          exoPlayer?.volume = 1f
          items.n.setImageDrawable(ResourcesCompat.getDrawable(items.b.resources, R.drawable.ct_volume_on, null))
        }
      }
      12 -> {
        val items = payload as CartFragment
        val data = owner as BType115Meta
        // The BType115Meta is first mapped to a cart item by CartItemMapper, then handed to the
        // cart fragment.
        items.updateCart(CartItemMapper.map(data))
      }
      13 -> {
        val items = payload as ButtonData
        val orderDetailsFragment = owner as OrderDetailsFragment
        items.clickAction?.let {
          // The action is dispatched with the fragment's context, and only when the button has a
          // click action.
          ActionManager.dispatch(orderDetailsFragment.context, it)
        }
      }
      14 -> {
        val items = payload as BillInfoSnippet
        // The listener is cast to OrderSummaryScreen.BillItemListener, so a snippet holding
        // another listener type throws; only the item's billItemType is sent.
        items.listener?.let {
          (it as OrderSummaryScreen.BillItemListener).onBillItemClicked((owner as BillItemData).billItemType)
        }
      }
      15 -> {
        val items = payload as DineCheckoutBillItemType1Snippet
        items.listener?.let {
          val data = (owner as ZDineCheckoutBillItemType1Data)
          // The listener gets the second button's click action, which may be null, together with
          // the full item data.
          it.onButtonTwoClicked(data.buttonTwoData?.clickAction, data)
        }
      }
      16 -> {
        // The retry lambda runs first, if present, and the failure view is hidden afterwards even
        // when payload or the lambda is null.
        with(owner as DineSuborderCartFragment) {
          (payload as DineCartPaymentFailureUIData?)?.retryPaymentLambda?.invoke()
          pgFailure.visibility = View.GONE
        }
      }

      17 -> {
        val items = payload as MenuFab.MenuFabContainer
        val toolTipConfigData = owner as ToolTipConfigData
        // The FAB container shows the tooltip that owner describes, on every click.
        items.showToolTip(toolTipConfigData)
      }
      18 -> {
        with(payload as GoldFullPageFragment) {
          // A null init model throws, but a missing bottomButton2 passes a null click action to
          // handleClickAction.
          handleClickAction((owner as GoldFullPageInitModel).bottomButton2?.clickAction)
        }
      }
      19 -> {
        // Declared as a local extension so that onContainerTapped and handleClickAction resolve
        // against the fragment. Both run, in that order, only when every link of the checkbox
        // click action chain is non-null.
        fun LeaderBoardFragment.initialize() {
          (payload as LBBottomHeaderData?)?.container3?.checkBoxdata?.clickActionData?.let {
            onContainerTapped()
            handleClickAction(it)
          }
        }

        with(owner as LeaderBoardFragment) {
          initialize()
        }
      }
      20 -> {
        // The icon tap is tracked for any right icon action. An API request starts only when that
        // action is ApiCallActionData with a URL. The request type is set to INITIAL before the
        // request restarts from the beginning with the action's post params.
        fun LeaderBoardFragment.initialize() {
          (payload as LBTopHeaderData?)?.let { data ->
            data.rightIcon?.clickAction?.actionData?.let { actionData ->
              OrderingUikitTracker.trackIcon(
                  data.rightIcon,
                  "tap",
                  null,
                  null,
                  null)
              if (actionData is ApiCallActionData) {
                val apiCallActionData = actionData as ApiCallActionData
                apiCallActionData.url?.let { url ->
                  apiCaller.setRequestType(RequestType.INITIAL)
                  apiCaller.requestFromStartWithEndpoint(url, apiCallActionData.postParams)
                }
              }
            }
          }
        }

        with(owner as LeaderBoardFragment) {
          initialize()
        }
      }
      21 -> {
        val items = owner as AlertDialog
        // Runs the MultiTaskRunnable after 100L * 2 = 200 ms via the clicked view; with a null
        // view nothing is scheduled.
        view?.postDelayed(
            MultiTaskRunnable(
                payload as FilterClickListener,
                view,
                items),
            100L * 2)
      }
      22 -> {
        val items = payload as RightButtonHost
        val data = owner as ButtonData
        // The right button's click action, possibly null, is forwarded as is.
        items.listener?.onRightButtonClicked(data.clickAction)
      }
      23 -> {
        val items = payload as CartOfferAvailableStripViewHolder
        val data = owner as CartOfferAvailableStripData
        // Only the strip's action data is forwarded to the view holder's listener.
        val actionData = data.getActionData()
        data.getResId()
        items.listener.onActionClick(actionData)
      }
      24 -> {
        val items = payload as PreviousOrderViewHolder
        val imageData = owner as ImageData
        // Forwards the header image's click action, which may be null.
        items.listener.orderItemHeaderImageClicked(imageData.clickAction)
      }
      25 -> {
        val items = payload as MenuCustomisationGroupTemplate1Data
        val viewHolder = owner as MenuItemTemplateViewHolder
        // Only an explicit false calls onDisabled; every other value of isEnabled calls onEnabled
        // with the group data.
        when (items.isEnabled) {
          false -> viewHolder.communicator.onDisabled()
          else -> viewHolder.communicator.onEnabled(items)
        }
      }
      26 -> {
        val viewHolder = payload as CustomisationHeaderViewHolder
        viewHolder.interaction.onHeaderClicked(owner as MenuCustomisationHeaderData)
      }
      27 -> {
        val viewHolder = owner as PaymentErrorViewHolder
        val data = payload as ButtonData
        // The safe cast turns any other action data type into null, so the communicator is called
        // only for PaymentsDataWrapper actions.
        val paymentWrapper = data.clickAction?.actionData as? PaymentsDataWrapper?
        paymentWrapper?.let {
          viewHolder.communicator?.onPaymentAction(paymentWrapper, data)
        }
      }
      28 -> {
        val items = payload as PreviousOrderRailRVData
        val viewHolder = owner as PreviousOrderViewHolder2
        // The limit is changed on the data before rendering, so the view holder renders with a max
        // limit of 0.
        items.setMaxLimit(0)
        viewHolder.renderItems(items)
      }
      else -> {
        // Every clickType not matched above, including negative values and values above 28, lands
        // here and is handled as an image snippet click.
        val items = payload as ImageSnippetViewHolder
        val listener = items.listener
        listener?.onImageClicked(owner as ImageData, null)
      }
    }
  }
}
