/*
 * Routes a click to one of several screens' handlers, chosen by the integer action fixed at
 * construction, so one listener class serves many views. Each branch casts target and payload to
 * the types that action expects and forwards the click to their callbacks. A mismatched pair
 * throws a cast exception only when the view is tapped, not when the listener is built. The three
 * ResPageV2Fragment branches first run ResPageV2Fragment.handleActionItemClick with the fragment's
 * activity, then report the same data to AppHolder.atomicProvider's tracking helper.
 */
package com.library.zomato.ordering.menucart

import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.LinearLayout
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartItemViewHolder
import com.library.zomato.ordering.views.ZCheckableStripWithImageV2
import com.zomato.android.zcommons.utils.ButtonAnimationUtils
import com.zomato.dining.resPageV2.BottomContainer
import com.zomato.dining.resPageV2.CustomTagData
import com.zomato.dining.resPageV2.ResPageV2Fragment
import com.zomato.dining.resPageV2.TopContainer
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.atomiclib.uitracking.TrackingData2
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type41.ImageTextType41Holder
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantClickInteraction
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutType4Data
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseHelper
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardData3
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.HorizontalListOverlayViewHolder
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.TextParentViewHolder
import io.perfmark.AppHolder

class CartClickListener(@JvmField val action: Int, @JvmField val target: Any?, @JvmField val payload: Any?): View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                with(target as NewCartButton) {
                    with(payload as NewCartButton.NewCartButtonClickListener) {
                        // While binding.animView is visible the tap is dropped entirely, with no
                        // tracking, no button animation and no forwarded click.
                        if (binding.animView.visibility != View.VISIBLE) {
                            // A tap while the glow is still showing is tracked once
                            if (clickedTime != 0L) {
                                if (ButtonAnimationUtils.isGlowing(clickedTime)) {
                                    // Resetting clickedTime to 0 makes later taps skip the glow
                                    // check, so GlowTap is sent at most once until clickedTime is
                                    // set to a nonzero value again.
                                    clickedTime = 0
                                    ButtonAnimationUtils.sendTrackingEvent(
                                        "GlowTap",
                                        "cart_checkout_button",
                                        cartButtonData?.cartButtonCheckoutData?.placeOrderText,
                                        ButtonAnimationUtils.disableBgColor.toString(),
                                        ButtonAnimationUtils.disabledLoaderColor.toString()
                                    )
                                }
                            }

                            // The button animation starts before buttonOnClick forwards the tap
                            // with the button data, cart data and onClickListener.
                            ButtonAnimationUtils.onButtonClicked(animData, "cart_checkout_button")
                            buttonOnClick(buttonData, cartButtonData, onClickListener)
                        }
                    }
                }
            }
            1 -> {
                with(target as CartItemViewHolder) {
                    with(payload as CartOrderItemData) {
                        // adapterPosition is read at tap time, so it gives the holder's current
                        // place in the adapter rather than where it was bound.
                        cartItemInteraction?.onClickEditCustomizations(this.orderItem, adapterPosition, false)
                    }
                }
            }
            2 -> with(target as ZCheckableStripWithImageV2) { mImageClickListener?.onImageClicked(payload as ImageData) }
            3 -> {
                with(target as ResPageV2Fragment) {
                    ResPageV2Fragment.handleActionItemClick(this, (payload as TopContainer).infoContainer.clickAction, activity)
                }
                // When AppHolder.atomicProvider is null, the click action still runs but nothing is tracked.
                AppHolder.atomicProvider?.let {
                    it.trackingHelper().trackClick((payload as TopContainer).infoContainer)
                }
            }
            4 -> {
                with(target as ResPageV2Fragment) {
                    // Unlike actions 3 and 5, this branch allows a null payload, which passes a
                    // null click action and null tracking data on.
                    ResPageV2Fragment.handleActionItemClick(this, (payload as CustomTagData?)?.clickAction, activity)
                }
                AppHolder.atomicProvider?.let {
                    it.trackingHelper().trackClick(payload as CustomTagData?)
                }
            }
            5 -> {
                with(target as ResPageV2Fragment) {
                    // Only this branch gives haptic feedback, and it comes before the action is
                    // handled.
                    v.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                    ResPageV2Fragment.handleActionItemClick(this, (payload as BottomContainer).button1?.clickAction, activity)
                }
                AppHolder.atomicProvider?.let {
                    it.trackingHelper().trackClick((payload as BottomContainer).button1)
                }
            }
            6 -> {
                // Roles are swapped here: payload is the search bar and target is its listener.
                // The listener gets clickableView instead of the tapped view, and a null target
                // does nothing.
                with(payload as VSearchBar) { (target as View.OnClickListener?)?.onClick(clickableView) }
            }
            7 -> {
                with(target as CarouselGalleryHolder) {
                    mListener?.onCarouselGalleryItemClicked(payload as ZCarouselGalleryRvDataItem)
                }
            }
            8 -> {
                // Again payload is the holder and target is the listener, which receives the
                // holder's button data even when that is null.
                with(payload as ImageTextType41Holder) {
                    (target as ImageTextType41Holder.ButtonClickListener?)?.onZV2ImageTextSnippetType41ButtonClicked(
                        mData?.button
                    )
                }
            }
            9 -> {
                // The restaurant click is reported first, then tracked, and only then is carousel
                // scrolling stopped. A null mRestaurantClickInteraction throws before any of these
                // steps.
                with(target as ZResCardBaseHelper.ResCardBaseHelperListener) {
                    (mRestaurantClickInteraction!! as RestaurantClickInteraction).onRestaurantClick(mCurrentData, null, payload as ActionItemData)
                }
                // If mCurrentData is not TrackingData2, the safe cast passes null instead of
                // failing.
                AppHolder.atomicProvider?.let {
                    it.trackingHelper().trackClick(
                        (target as ZResCardBaseHelper.ResCardBaseHelperListener).mCurrentData as? TrackingData2
                    )
                }
                with(target as ZResCardBaseHelper.ResCardBaseHelperListener) {
                    // Only ZV2ResCardData3 cards have carousel auto-scroll and scrolling turned
                    // off after the click, and other card types are left unchanged.
                    if (mCurrentData is ZV2ResCardData3) {
                        with(mCurrentData as ZV2ResCardData3) {
                            with(carouselData) {
                                this?.setShouldAutoScroll(false)
                            }
                            enableScrolling = false
                        }
                    }
                }
            }
            10 -> {
                with(target as HorizontalListOverlayViewHolder) {
                    onOverlayClicked((payload as BGLayoutType4Data).clickAction)
                }
            }

            else -> {
                // This branch catches every action value not listed above, including negatives, so
                // a new code beyond 10 lands here unless it gets its own branch.
                with(target as TextParentViewHolder) {
                    mInteraction?.onTextParentClicked(payload as LinearLayout, currentData)
                }
            }

        }
    }
}
