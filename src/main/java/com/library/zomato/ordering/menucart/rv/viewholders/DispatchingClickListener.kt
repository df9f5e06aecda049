/*
 * Routes each click on many different views, fragments and activities through one handler: the
 * integer type given at construction picks one branch, and that branch casts target to the class
 * it expects and runs that object's action. The type and target must be paired by whoever creates
 * the listener, because a target of the wrong class throws ClassCastException only when the click
 * happens. Any type outside 0 to 28 falls to the final branch, which treats target as a
 * UserPreferenceBottomSheetFragment. The listener holds no state beyond the two constructor
 * values, so each click reads the target's fields as they are at that moment.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.os.Bundle
import android.text.TextUtils
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.Toast
import com.application.zomato.R
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.CustomEventMetrics
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.menucart.rv.data.MenuRecommendedItemDataV3
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartCollapsibleConstants
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartCollapsibleViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartExtraViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartItemBottomSectionView
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartWindowAwareViewHolder
import com.library.zomato.ordering.menucart.views.ActionButtonDialog
import com.library.zomato.ordering.menucart.views.EDVFragment
import com.library.zomato.ordering.menucart.views.HomeSearchMenuItemCustomizationFragment
import com.library.zomato.ordering.menucart.views.RepeatCustomisationFragment
import com.library.zomato.ordering.newpromos.view.PromoActivity
import com.library.zomato.ordering.nitro.cart.recyclerview.SpecialInstructionsBottomSheet
import com.library.zomato.ordering.nitro.cart.recyclerview.SpecialInstructionsBottomSheetV2
import com.library.zomato.ordering.offerwall.v3.view.PromoEdittextView
import com.library.zomato.ordering.offerwall.view.PromoSnippetView
import com.library.zomato.ordering.order.OrderChangedDialogFragment
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity.OrderSummaryHolder
import com.library.zomato.ordering.order.ordersummary.OrderSummaryAdapter
import com.library.zomato.ordering.order.ordersummary.OrderSummaryView
import com.library.zomato.ordering.order.ordersummary.data.YourOrderData
import com.library.zomato.ordering.preferences.view.UserPreferenceBottomSheetFragment
import com.library.zomato.ordering.uikit.OrderingUikitTracker
import com.library.zomato.ordering.upload.OrderingUploadManager
import com.library.zomato.ordering.utils.ZUtil
import com.zomato.android.zcommons.loginless.UserLoggedInAction
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.KeyboardHelper
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.restaurantkit.newRestaurant.uploadManager.manager.UploadManager
import com.zomato.ui.atomiclib.data.CustomRecyclerViewData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.lib.utils.UiViewUtils

/**
 * Click listener shared by several views; [type] selects which action is run on [target].
 */
class DispatchingClickListener(val target : Any, val type : Int) : View.OnClickListener {

    /**
     * The clicked view v is never read; the action depends only on type and on target's state at
     * click time.
     */
    override fun onClick(v: View?) {
        // Types are matched by exact value, and each branch handles exactly one target class.
        when(type) {
            // Nothing happens when the holder's listener is null.
            0 -> {
                (target as ChooseOneCustomisationViewHolder).listener?.onSelectionCleared()
            }

            1 -> {
                (target as SearchFilterViewHolder).listener?.onSearchBarClicked()
            }
            2 -> {
                // Passes the holder to the shared expandInstructions function instead of calling a
                // method on the holder.
                ItemCookingInstructionVH.expandInstructions(target as ItemCookingInstructionVH)
            }

            3 -> {
                (target as ItemImageInstructionVH).apply {
                    // Retry is chosen only when isEnabled is explicitly false; a null item or a
                    // null flag leads to the secondary action instead.
                    val showRetry = currentItem?.isEnabled == false
                    // The secondary action receives the right icon's click action, which may be
                    // null when no UI state or icon data is present.
                    if (showRetry) listener?.onRetryClicked() else listener?.onSecondaryActionClicked(currentUiState?.rightIconData?.clickAction, currentItem)
                }
            }

            4 -> {
                (target as MenuCustomizationGroupTemplateWithImageV2ViewHolder).apply {
                    // A null templateData or null isEnabled counts as available. So templateData
                    // is non-null whenever unavailable is true, because a null value yields false
                    // through the elvis.
                    val unavailable = templateData?.isEnabled?.not() ?: false
                    if (unavailable) communicator.onGroupUnavailable(templateData!!) else {
                        // When the template has no menu item, the tap does nothing at all.
                        templateData?.zMenuItem?.let {
                            // onGroupDismissed is called only for an enabled group whose item is
                            // visible.
                            if (it.isVisible)
                                communicator.onGroupDismissed()
                        }
                    }
                }
            }

            5 -> {
                (target as MenuPromoV4ViewHolder).apply {
                    // Both callbacks run only when data is present, the promo listener first and
                    // then the action listener.
                    data?.let {
                        listener?.onPromoClicked(it)
                        actionListener?.onClick()
                    }
                }
            }

            6 -> {
                (target as PromoCarouselView).apply {
                    // pos stays -1 when there is no pager adapter, so the lookup below is asked
                    // for index -1.
                    var pos = -1
                    pager_adapter?.let { pager_adapter ->
                        val size = pager_adapter.items.size
                        // The page counter is reduced modulo the item count to an item index, for
                        // example page 7 with 3 items gives index 1.
                        pos = currentPage % size
                    }
                    carouselData?.items?.let { items ->
                        ListUtils.getItemAt(pos, items)?.let {
                            // Clears the auto-scroll flag in the data as well as stopping the
                            // running scroll, and only when a promo was found at pos.
                            carouselData?.isAutoScrollEnabled = false
                            stopAutoScroll()
                            listener?.onPromoClicked(it)
                        }
                    }
                }
            }

            7 -> {
                (target as OrderPromoVH).apply {
                    // The tap is tracked before the promo is refreshed.
                    OrderingUikitTracker.trackClick(orderPromo?.promoActionButton, "tap", null, null, null)
                    refreshPromo()
                }
            }

            8 -> {
                (target as RecommendedDishViewHolder).let { holder ->
                    holder.recommendedItem?.let {
                        // The position comes from the item's own recommendation-list field, not
                        // from the adapter position.
                        val pos = it.positionInRecommendationList
                        holder.listener.onMenuItemClicked(it, pos)
                    }
                }
            }

            9 -> {
                (target as MenuRecommendedItemVH).let { it ->
                    it.hapticView?.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                    // Missing ids become empty strings. When recommendedData is not a
                    // MenuRecommendedItemDataV3, the count defaults to 1 and the parent id to an
                    // empty string.
                    it.listener?.replaceItem(it.recommendedData?.id ?: "", (it.recommendedData as? MenuRecommendedItemDataV3)?.parentMenuItemData?.count ?: 1, ((it.recommendedData as? MenuRecommendedItemDataV3)?.parentMenuItemData?.id) ?: "")
                }
            }

            10 -> {
                (target as StepperCustomisationViewHolder).listener?.onRemoveClicked()
            }

            11 -> {
                with(target as SuperHitViewHolder) {
                    superHitData?.let {
                        // The super-hit item is always reported at position 0.
                        listener.onMenuItemClicked(it, 0)
                    }
                }
            }

            12 -> {
                with(target as QuickNavOrderItemView) {
                    // No call is made while the view has no bound data.
                    currentData?.let { listener?.onItemClick(it) }
                }
            }

            13 -> {
                // Only the checkbox state is flipped here; any change listener on the checkbox
                // reacts to it.
                val checkBox = (target as CartExtraViewHolder).checkBox
                checkBox.isChecked = !checkBox.isChecked
            }

            14 -> {
                with(target as CartWindowAwareViewHolder) {
                    OrderingUikitTracker.trackClick(goldItemData?.buttonData, "tap", null, null, null)
                    listener?.onButtonClicked(goldItemData)
                }
            }

            15 -> {
                with(target as CartItemBottomSectionView) {
                    OrderingUikitTracker.trackClick(data?.rightButton, "tap", null, null, null)
                    data?.let { interaction?.onRightButtonClicked(it) }
                }
            }

            16 -> {
                with(target as CartCollapsibleViewHolder) {
                    // The expanded state is flipped first so refreshLabel reads the new value. For
                    // TOKEN text, compared without regard to case, the label is left as is, but
                    // the listener is still told.
                    isExpanded = !isExpanded
                    if(!text.equals(CartCollapsibleConstants.TOKEN, ignoreCase = true)) {
                        refreshLabel()
                    }
                    listener?.onToggled(text)
                }
            }

            17 -> {
                (target as ActionButtonDialog.ButtonClickListener).onButtonClicked()
            }

            18 -> {
                with(target as EDVFragment) {
                    // Dismisses only when a view model exists, it has no pending request and the
                    // fragment is added. A null view model gives null, which is not false, so the
                    // sheet stays open.
                    if (viewModel?.hasPendingRequest() == false && isAdded) {
                        this.dismissAllowingStateLoss()
                    }
                }
            }

            19 -> {
                with(target as HomeSearchMenuItemCustomizationFragment){
                    refreshCustomisation()
                }
            }

            20 -> {
                with(target as RepeatCustomisationFragment){
                    refreshCustomisation()
                }
            }

            21 -> {
                with(target as PromoActivity) {
                    // The keyboard is hidden before going back.
                    KeyboardHelper.hideKeyboard(target)
                    onBackPressed()
                }
            }

            22 -> {
                with(target as SpecialInstructionsBottomSheet) {
                    // Dismissal goes through the class-level helper, which receives the sheet
                    // itself.
                    SpecialInstructionsBottomSheet.dismissSheet(this@with)
                }
            }

            23 -> {
                with(target as SpecialInstructionsBottomSheetV2) {
                    submitInstructions()
                }
            }

            24 -> {
                with(target as PromoEdittextView) {
                    // The right button is tracked on every tap, even when the apply below is
                    // skipped.
                    AtomicInitHolder.registry?.helper?.trackEvent(promoData?.rightButton)
                    // perform apply action
                    promoData?.let { data ->
                        if (data.isPromoApplyAllowed && !TextUtils.isEmpty(promoEditText?.text)) {
                            // Applies only when applying is allowed and the field has text, and
                            // hides the keyboard before reporting the code.
                            UiViewUtils.hideKeyboardFor(promoEditText?.context, this)
                            listener?.onPromoCodeEntered(promoEditText?.text?.toString() ?: "", promoData)
                        }
                    }
                }
            }

            25 -> {
                (target as PromoSnippetView).apply {
                    refresh()
                    // The snippet is refreshed before the tap is tracked.
                    OrderingUikitTracker.trackClick(snippetData?.topContainer?.displayCode, "tap", null, null, null)
                }
            }

            26 -> {
                with(target as OrderChangedDialogFragment) {
                    // The dialog is marked dismissed before navigating. The bundle carries the
                    // restaurant id, the preferred mode and the flow name under fixed keys.
                    isDismissed = true
                    val bundle = Bundle()
                    bundle.putInt("res_id", resId)
                    bundle.putString("preferred_mode", preferredMode)
                    bundle.putString("Flow", "OrderChanged")
                    // Navigation starts from the host activity, which is then finished; with no
                    // attached activity, finish is not called.
                    OrderSDK.navigate(activity, "Order_Changed_Dialog", bundle)
                    activity?.finish()
                }
            }

            27 -> {
                with(target as OrderSummaryActivity) {
                    // The view state is restored only when the weak view reference is still alive,
                    // the tab has a restaurant with a non-zero id and the tab id is non-null.
                    if (presenter != null) {
                        val view = presenter.viewRef
                        if (view != null && view.get() != null) {
                            val tab = presenter.tab
                            if (tab != null) {
                                if (tab.restaurant != null && tab.restaurant.id != 0 && tab.id != null) {
                                    val resId = tab.restaurant.id
                                    val orderId = tab.id
                                    val bundle = Bundle()
                                    bundle.putInt("res_id", resId)
                                    bundle.putString("order_id", orderId)
                                    if (view.get() != null) {
                                        ((view.get() as OrderSummaryView).restoreState(bundle))
                                    }
                                }
                            }
                        }
                        // Reorder tracking runs whenever a presenter exists, even when the restore
                        // above was skipped.
                        OrderSummaryActivity.trackReorder(orderId, resId, "reorder_button")
                    }
                }
            }

            28 -> {
                with(target as OrderSummaryAdapter) {
                    holder?.let {
                        // With an empty stored access token, the login flow starts with the
                        // add-favourite action instead of toggling the favourite.
                        if (TextUtils.isEmpty(BasePreferencesManager.getString("access_token", ""))) {
                            ZUtil.startLoginFlow((it as OrderSummaryHolder).activity, UserLoggedInAction.ADD_FAVORITE)
                        } else {
                            (it as OrderSummaryHolder).run {
                                // Without a network connection, only a short no-internet toast is
                                // shown.
                                if (NetworkUtils.isNetworkAvailable(activity)) {
                                    (activity.recyclerView.adapter as OrderSummaryAdapter).refresh()
                                    val presenter = activity.presenter
                                    // The presenter is registered as an upload callback before the
                                    // toggle is sent, so it receives the upload events.
                                    UploadManager.getInstance().addCallback(presenter)
                                    val uploadManager = OrderingUploadManager.getInstance()
                                    val tabId = presenter.tab.id
                                    // 1 when the order is being marked as favourite, 0 when it is being unmarked
                                    val favoriteFlag = if (!presenter.tab.isFavorite) 1 else 0
                                    val tab = presenter.tab
                                    for (callback in uploadManager.callbacks) {
                                        if (callback == null) {
                                            continue
                                        }
                                        // Each non-null registered callback is told an upload
                                        // started, with one code when marking a favourite and the
                                        // other when unmarking; null entries are skipped.
                                        callback.onUploadStarted(if (favoriteFlag == 1) 1701 else 1702, 0, null)
                                    }
                                    // The toggle is given the tab id, the flag and the tab, in
                                    // that order.
                                    uploadManager.toggleFavorite(arrayOf(tabId, favoriteFlag, tab))
                                    activity.recyclerView?.let { recyclerView ->
                                        if (recyclerView.adapter is OrderSummaryAdapter) {
                                            val adapter = activity.recyclerView.adapter as OrderSummaryAdapter
                                            adapter.items?.run {
                                                // The scan stops at the first item of type 4 that is
                                                // a YourOrderData and logs one event with that
                                                // item's current favourite value; later matches are
                                                // ignored.
                                                for (iPosition in adapter.items!!.indices) {
                                                    val object1 = adapter.items!![iPosition] as CustomRecyclerViewData?
                                                    if (object1 != null && object1.type == 4 && object1 is YourOrderData) {
                                                        val builder = CustomEventMetrics.Builder()
                                                        builder.eventName = "order_mark_as_favorite_tapped"
                                                        builder.eventValue = object1.isFavorite.toString()
                                                        Jumbo.logEvent(builder.build())
                                                        break
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    Toast.makeText(activity, ResourceUtils.getString(R.string.emptycases_no_internet), Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
                    }
                }
            }

            else -> {
                (target as UserPreferenceBottomSheetFragment).apply {
                    // The dismiss reason "cross" is passed to the view model before the sheet is
                    // dismissed.
                    viewModel?.handleDismiss("cross")
                    dismiss()
                }
            }
        }
    }
}
