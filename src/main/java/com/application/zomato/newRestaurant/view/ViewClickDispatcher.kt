/*
 * Routes one click to one of many views, view holders or callback objects, keyed by an integer
 * code fixed at construction. onClick casts the stored target to the type that code expects and
 * then calls that object's tracking, listener or interaction methods. The class keeps no state
 * beyond its two constructor values, so each branch reads the target's fields at click time and
 * sees whatever data is bound then. Any code outside 0 to 28, negatives included, falls to the
 * text-snippet branch.
 */
package com.application.zomato.newRestaurant.view

import com.library.zomato.ordering.menucart.tracking.MenuTrackingImpl

/**
 * Click listener that forwards a click to [target], choosing the handling by [clickType].
 */
class ViewClickDispatcher(
    val target: Any,
    val clickType: Int
) : android.view.View.OnClickListener {
    /**
     * The click argument v is used only in branch 7; every other branch acts on target alone. Each
     * cast throws ClassCastException if target is not the type its branch expects.
     */
    override fun onClick(v: android.view.View?) {
        when(clickType) {
            // Sends a header-tap event whose value is the restaurant id from the init model. A
            // missing model or id gives 0, so the event value becomes "0".
            0 -> {
                val activity = target as ResMenuCartActivity
                val tracker = MenuTrackingImpl
                val resId = activity.getInitModel()?.resId ?: 0
                com.library.zomato.jumbo2.tables.CustomEventMetrics.EventRecord().apply {
                    eventName = "O2MenuHeaderTapped"
                    eventValue = resId.toString()
                }.track()
            }
            // Delegates to the video view model, if one is attached; with none the click does
            // nothing.
            1 -> {
                val floatingFullVideo = target as com.application.zomato.tabbed.home.ZFloatingFullVideoView
                floatingFullVideo.videoViewModel?.onVideoClicked()
            }
            2 -> {
                val floatingVideoView = target as com.application.zomato.tabbed.home.ZFloatingVideoView
                floatingVideoView.videoViewModel?.toggleMute()
            }
            3 -> {
                val menuFabHost = target as com.library.zomato.ordering.fab.MenuFabHost
                menuFabHost.onFabClicked(true)
            }
            // Opens the menu. Haptic feedback runs only on API 23 and above, and the flag makes it
            // fire even when the user has turned haptics off.
            4 -> {
                val callbacks = target as com.library.zomato.ordering.fab.MenuFabView.Callbacks
                if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    callbacks.fabButton.performHapticFeedback(android.view.HapticFeedbackConstants.VIRTUAL_KEY, android.view.HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
                }
                // Points both the overlay and the fab at the close listener, so the next tap on
                // either one closes the menu rather than reopening it.
                callbacks.overlayView.isClickable = true
                callbacks.overlayView.setOnClickListener(callbacks.closeClickListener)
                callbacks.fabButton.setOnClickListener(callbacks.closeClickListener)
                val fabColor = com.library.zomato.ordering.fab.MenuFabImages.themeColorOverride
                callbacks.fabTitle.text = com.zomato.commons.helpers.ResourceUtils.getString(com.application.zomato.R.string.drawer_close)
                // Makes the menu container as tall as the anchor view. The expanded state is set
                // before the menu is shown, either animated or at once.
                val params = callbacks.menuContainer.layoutParams
                if(params != null) {
                    params.height = callbacks.anchorView!!.height
                }
                callbacks.setExpandedState(true)
                if(callbacks.isAnimationEnabled) {
                    callbacks.showMenuAnimated(true)
                } else {
                    callbacks.showMenu(true, null)
                }
            }
            5 -> {
                val viewHolder = target as com.library.zomato.ordering.menucart.rv.viewholders.CustomisationSectionViewHolder
                viewHolder.listener?.onSectionClicked(viewHolder.sectionData)
            }
            // Does nothing when the holder has no item. Otherwise it records the bottom-button tap
            // before passing the button's click action to the interaction.
            6 -> {
                val handler = target as com.library.zomato.ordering.menucart.rv.viewholders.MenuCartActionHandler
                val data = handler.itemHolder.item
                if(data != null) {
                    com.library.zomato.ordering.uikit.OrderingUikitTracker.trackButtonEvent(data.getBottomButton(), "tap", null, null, null)
                    handler.interaction?.onBottomButtonClicked(data, handler.itemHolder.item?.getBottomButton()?.clickAction)
                }
            }
            // Handles the tap only when promo data is bound. Feedback runs only on API 23 and
            // above and when a clicked view was passed in. The switcher container goes to the
            // interaction along with the data.
            7 -> {
                val switcherViewHolder = target as com.library.zomato.ordering.menucart.rv.viewholders.MenuPromoV7ViewHolder
                if(switcherViewHolder.promoData != null) {
                    if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M && v != null) {
                        v.performHapticFeedback(android.view.HapticFeedbackConstants.VIRTUAL_KEY, android.view.HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
                    }
                    switcherViewHolder.interaction?.onMenuPromoV7SwitcherContainerClicked(switcherViewHolder.promoData!!, switcherViewHolder.switcherContainer)
                }
            }
            8 -> {
                val vh = target as com.library.zomato.ordering.menucart.rv.viewholders.PaymentErrorViewHolder
                vh.communicator?.openSwitcher()
            }
            // Tracking and the interaction call both run even when savings data is null, in which
            // case each receives null.
            9 -> {
                val vh = target as com.library.zomato.ordering.menucart.rv.viewholders.AnimatedViewHolder
                com.library.zomato.ordering.uikit.OrderingUikitTracker.trackButtonEvent(vh.savingsData?.getBottomButton2Data(), "tap", null, null, null)
                vh.interaction?.onBottomButton2Clicked(vh.savingsData?.getBottomButton2Data())
            }
            // Reports an image click with the order item and the holder's current adapter
            // position. It acts only when both the data and the interaction are present.
            10 -> {
                val vh = target as com.library.zomato.ordering.menucart.rv.viewholders.cart.CartItemViewHolder
                if(vh.cartItemData != null && vh.interaction != null) {
                    vh.interaction?.onImageClick(vh.cartItemData!!.orderItem, vh.getAdapterPosition())
                }
            }
            11 -> {
                val groupVH = target as com.library.zomato.ordering.menucart.rv.viewholders.cart.CartGroupViewHolder
                val expandableAdapter = groupVH.expandableAdapter
                expandableAdapter.toggleExpansion()
            }
            // Here the target is a plain no-argument lambda, which is run directly.
            12 -> {
                val action = target as kotlin.jvm.functions.Function0<kotlin.Unit>
                action.invoke()
            }
            13 -> {
                val searchBar = target as com.zomato.ui.atomiclib.molecules.VSearchBar
                searchBar.interaction?.onSearchClicked()
            }
            // Clicks the strip's compound button so its own checked-change handling runs.
            14 -> {
                val checkableStrip = target as com.zomato.ui.atomiclib.molecules.ZCheckableStripV2
                checkableStrip.compoundButton?.performClick()
            }
            // A binary stepper at count 0 ignores the click. For example, BINARY with count 0
            // skips the call, BINARY with count 1 calls onStepperClicked, and any other type
            // always calls it.
            15 -> {
                val stepperV2 = target as com.zomato.ui.atomiclib.molecules.ZStepperV2
                if(!(stepperV2.stepperType == com.zomato.ui.atomiclib.molecules.ZStepperV2.StepperType.BINARY && stepperV2.count == 0)) {
                    stepperV2.interaction?.onStepperClicked()
                }
            }
            16 -> {
                val accordionSnippetType8View = target as com.zomato.ui.lib.organisms.snippets.accordion.type8.AccordionSnippetType8View
                // Records the click through the tracking provider before the title button's click
                // action goes to the interaction.
                io.perfmark.AppHolder.atomicProvider?.getTrackingProvider()?.trackClick(accordionSnippetType8View.currentData)
                accordionSnippetType8View.interaction?.onAccordion8TitleButtonClicked(accordionSnippetType8View.currentData?.getClickAction())
            }
            17 -> {
                val zSectionHeaderType5 = target as com.zomato.ui.lib.organisms.snippets.headers.ZSectionHeaderType5
                zSectionHeaderType5.interaction?.onRightButtonInteracted(zSectionHeaderType5.currentData?.getRightButton())
            }
            // When the overlay container has no tracking data (null or empty), the whole snippet
            // data is tracked. Otherwise only its image data is tracked. The interaction then gets
            // the data together with the view itself.
            18 -> {
                val imageTextType19 = target as com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.ZV2ImageTextSnippetType19
                val overlayTrackingDataList = imageTextType19.currentData?.getOverlayContainerData()?.getTrackingDataList()
                if(overlayTrackingDataList.isNullOrEmpty()) {
                    com.zomato.ui.atomiclib.init.AtomicInitHolder.provider?.getTrackingProvider()?.trackClick(imageTextType19.currentData)
                } else {
                    com.zomato.ui.atomiclib.init.AtomicInitHolder.provider?.getTrackingProvider()?.trackClick(imageTextType19.currentData?.getImageData())
                }
                if(imageTextType19.interaction != null) {
                    imageTextType19.interaction?.onZV2ImageTextSnippetType19Clicked(imageTextType19.currentData, imageTextType19)
                }
            }
            // The interaction is called only when a bottom container exists. The tracking call
            // below runs in every case, with null when there is no data.
            19 -> {
                val itemHolder = target as com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.ImageTextType34Holder
                if(itemHolder.currentData != null) {
                    val bottomContainer = itemHolder.currentData?.getBottomContainer()
                    if(bottomContainer != null) {
                        itemHolder.interaction?.onImageTextSnippetDataType34BottomContainerClicked(bottomContainer)
                    }
                }
                com.zomato.ui.atomiclib.init.AtomicInitHolder.provider?.getTrackingProvider()?.trackClick(itemHolder.currentData?.getBottomContainer())
            }
            20 -> {
                val imageTextType59 = target as com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.ZV2ImageTextSnippetType59
                imageTextType59.interaction?.onV2ImageTextSnippetDataType59RightIcon1Clicked(imageTextType59.currentData)
            }
            // Acts only when a click action exists. It then reads the action again from
            // currentData when calling the interaction.
            21 -> {
                val type32 = target as com.zomato.ui.lib.organisms.snippets.imagetext.v3type32.ZV3ImageTextSnippetType32
                type32.currentData?.getClickAction()?.let {
                    type32.interaction?.onV3ImageTextSnippetType32Click(type32.currentData?.getClickAction(), type32.currentData)
                }
            }
            22 -> {
                val type38 = target as com.zomato.ui.lib.organisms.snippets.imagetext.v3type38.ImageTextType38Holder
                type38.interaction?.onV3ImageTextSnippetType38Clicked(type38.currentData)
            }
            23 -> {
                val type67 = target as com.zomato.ui.lib.organisms.snippets.imagetext.v3type67.ImageTextType67Holder
                type67.interaction?.onV3ImageTextSnippetType67Click(type67.currentData?.getClickAction())
            }
            24 -> {
                val holder = target as com.zomato.ui.lib.organisms.snippets.imagetext.v3type74.ImageTextType74Holder
                holder.interaction?.onV3ImageTextSnippetType74Clicked(holder.currentData)
            }
            25 -> {
                val holder = target as com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.Multiline1ItemHolder
                holder.interaction?.onMultilineTextSnippet1Clicked(holder.currentData)
            }
            // Passes null as the middle argument and the secondary click action as the third.
            26 -> {
                val holder = target as com.zomato.ui.lib.organisms.snippets.rescards.v2type15.ResCardType15Holder
                holder.getInteraction()?.onRestaurantClick(holder.currentData, null, holder.currentData?.getSecondaryClickAction())
            }
            // Does nothing while no data is bound. The info container's click action may still be
            // null when passed on.
            27 -> {
                val type16 = target as com.zomato.ui.lib.organisms.snippets.rescards.v2type16.ZV2ResCardType16
                type16.data?.let {
                    type16.interaction?.onZV2ResType16InfoContainerClicked(it.infoContainerData?.clickAction)
                }
            }
            // The safe cast skips the call when the interaction does not implement
            // TopRightButtonInteraction.
            28 -> {
                val nonVideoType3VH = target as com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ResCardType3ViewHolder
                (nonVideoType3VH.interaction as? com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ResCardType3ViewHolder.TopRightButtonInteraction)?.onTopRightButtonClicked(nonVideoType3VH.currentData?.getTopRightButton())
            }
            else -> {
                // Sends the click to the action button while it is visible. Otherwise it calls the
                // snippet's own click listener through callOnClick.
                val textSnippetType15 = target as com.zomato.ui.lib.organisms.snippets.textsnippet.type15.ZTextSnippetType15
                if(textSnippetType15.actionButton.visibility == android.view.View.VISIBLE) {
                    textSnippetType15.actionButton.callOnClick()
                } else {
                    textSnippetType15.callOnClick()
                }
            }
        }
    }
}
