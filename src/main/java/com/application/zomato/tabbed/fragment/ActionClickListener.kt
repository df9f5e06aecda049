/*
 * Routes a click to one of eleven handlers, chosen by the integer `type` given at construction.
 * Each handler casts `data` and `host` to the pair of classes that branch expects and then hands
 * off to existing code: a fragment, activity view model, view holder listener or tracker. Which
 * argument holds the screen object and which holds the model differs from branch to branch. The
 * casts are unchecked, so a `type` paired with the wrong objects throws `ClassCastException` on
 * the first tap rather than at construction.
 */
package com.application.zomato.tabbed.fragment

import android.view.View
import androidx.fragment.app.FragmentManager
import com.application.zomato.language.LanguageBottomSheet
import com.application.zomato.tabbed.data.TopContainer
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.user.drawer.DrawerFragment
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.models.CartUserInfoData
import com.library.zomato.ordering.menucart.rv.data.BaseExpandableHeaderData
import com.library.zomato.ordering.menucart.rv.viewholders.ExpandableHeaderViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartItemViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.PersonalDetailsViewHolder
import com.library.zomato.ordering.uikit.OrderingUikitTracker
import com.zomato.android.zcommons.tabbed.data.BannerData
import com.zomato.commons.common.CommonEventData
import com.zomato.dining.resPageV2.ResPageV2Fragment
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.uitracking.TrackingData2
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutType4Data
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.BlockContainerData
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.HorizontalListOverlayViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextType35Holder
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.ZTextViewHolder
import io.perfmark.AppHolder

/**
 * `type` must match the classes of `data` and `host`. Any value not in 0 to 10, negatives
 * included, falls to the `else` text-click branch.
 */
class ActionClickListener(
    private val type: Int,
    private val data: Any,
    private val host: Any,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val hostFragment = host as TabsFragment
                val bannerData = data as BannerData
                val action = bannerData.clickAction
                // A banner with no click action is neither tracked nor handled, so the tap does
                // nothing.
                if (action != null) {
                    OrderingUikitTracker.trackEvent(bannerData, "tap", null, null, null)
                    hostFragment.handleClickAction(action)
                }
            }
            1 -> {
                val hostFragment = host as TabsFragment
                // `data` may be null. The indicator view is hidden before the sheet is shown.
                val iconView = data as View?
                iconView?.setVisibility(View.GONE)
                // Launch Bottom Sheet on Click
                val languageBottomSheet: LanguageBottomSheet = LanguageBottomSheet.newInstance()
                val fm: FragmentManager? = hostFragment.activity?.supportFragmentManager
                // If the fragment has no activity the sheet is never shown, but the icon was
                // already hidden above.
                fm?.let { languageBottomSheet.show(it, "LanguageBottomSheet") }
            }
            2 -> {
                val activity = host as HomeActivity
                // `data` is cast to both `TrackingData2` and `ImageData`, so this branch needs an
                // object of both types.
                AppHolder.atomicProvider?.getTracker()?.trackClick(data as TrackingData2)
                // The action goes out through `postValue`, so observers get it on the main thread
                // later, not during this click.
                val homeViewModel = activity.getHomeViewModel()
                (data as ImageData).clickAction?.let { action ->
                    homeViewModel.actionLiveData.postValue(action)
                }
            }
            3 -> {
                val fragment = data as DrawerFragment
                val topContainer = host as TopContainer
                // The posted action is read from the view model's header data, not from
                // `topContainer`. `topContainer` is only tracked, after the post. A missing view
                // model skips the post but still tracks the click. A null action is still wrapped
                // and posted.
                fragment.viewModel?.let { viewModel ->
                    viewModel.clickActionLiveData.postValue(
                        CommonEventData(viewModel.headerLiveData.value?.headerData?.topContainer?.clickAction),
                    )
                }
                AppHolder.atomicProvider?.getTracker()?.trackClick(topContainer)
            }
            4 -> {
                val activityCategoryViewHolder = data as ExpandableHeaderViewHolder
                val expandableHeaderData = host as BaseExpandableHeaderData
                activityCategoryViewHolder.onHeaderClick(expandableHeaderData)
            }
            5 -> {
                val orderItem = host as OrderItem
                val itemHelper = data as CartItemViewHolder
                // The holder's current adapter position goes along with the item. Nothing happens
                // if no edit listener is set.
                itemHelper.editListener?.onClickEditCustomizations(orderItem, itemHelper.getItemPosition(), true)
            }
            6 -> {
                val cartUserInfoData = host as CartUserInfoData
                val personalDetailsViewHolder = data as PersonalDetailsViewHolder
                // The cart data's click action is handed to `bind` on the view holder.
                personalDetailsViewHolder.bind(cartUserInfoData.clickAction)
            }
            7 -> {
                val textIconData = data as IconData
                val frag = host as ResPageV2Fragment
                AppHolder.atomicProvider?.getTracker()?.trackClick(textIconData)
                // Here the click is tracked before the action runs, and the fragment's activity
                // may be null when passed on.
                ResPageV2Fragment.handleActionItemClick(frag, textIconData.clickAction, frag.activity)
            }
            8 -> {
                val fragment = data as ResPageV2Fragment
                val blockContainerData = host as BlockContainerData
                // Unlike branch 7, the action runs first, and both a click and an action event are
                // then tracked.
                ResPageV2Fragment.handleActionItemClick(fragment, blockContainerData.clickAction, fragment.activity)
                AppHolder.atomicProvider?.getTracker()?.trackClick(blockContainerData)
                AppHolder.atomicProvider?.getTracker()?.trackAction(blockContainerData)
            }
            9 -> {
                val imageTextType35Holder = data as ImageTextType35Holder
                // Nothing happens if the holder has no listener.
                imageTextType35Holder.listener?.onImageTextType35Click(host as ImageTextSnippetDataType35)
            }
            10 -> {
                val holder = host as HorizontalListOverlayViewHolder
                // This branch takes its tracker from AtomicInitHolder rather than AppHolder.atomicProvider.
                val manager = AtomicInitHolder.provider?.getTracker()
                val bgLayoutType4Data = data as BGLayoutType4Data
                manager?.trackClick(bgLayoutType4Data)
                // The tracker call and the listener call are independent, so a missing provider
                // still lets the button action run.
                holder.listener?.onBGActionButtonClicked(bgLayoutType4Data.clickAction)
            }
            else -> {
                (data as ZTextViewHolder).let { viewHolder ->
                    (host as ZTextView).let { atom ->
                        viewHolder.listener?.onTextClicked(atom, viewHolder.clickedText)
                    }
                }
            }
        }
    }
}
