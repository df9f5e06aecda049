/*
 * Routes a click to snippet-specific handling chosen by an integer code that is fixed when the
 * listener is built. onClick casts the stored container to the view type that matches the code,
 * then mostly reads that view's data and passes it to the view's listener, action handler or click
 * method. The listener holds no state of its own beyond the container and code. Mutable state
 * lives in the views, such as the dropdown's shown flag and the toggle's selected value. The
 * container must be of the type its code expects, because every branch uses an unchecked `as`
 * cast.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.masthead.videoType1

import android.view.View
import android.view.ViewGroup

import com.application.zomato.R
import com.zomato.android.zcommons.search.goldtoggle.ViewActionRunnable
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.init.providers.AtomicProviderHelper
import com.zomato.ui.lib.organisms.snippets.crystal.type5.CrystalSnippetType5
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalType6Container
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type1.CrystalSnippetV2Type1
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownSnippetView
import com.zomato.ui.lib.organisms.snippets.filters.type1.FiltersType1View
import com.zomato.ui.lib.organisms.snippets.filters.type2.FiltersType2View
import com.zomato.ui.lib.organisms.snippets.filters.type4.FiltersType4Snippet
import com.zomato.ui.lib.organisms.snippets.filters.type5.FiltersType5Snippet
import com.zomato.ui.lib.organisms.snippets.floatingwidget.FloatingPillView
import com.zomato.ui.lib.organisms.snippets.headers.HeaderType2Container
import com.zomato.ui.lib.organisms.snippets.headers.HeaderType4View
import com.zomato.ui.lib.organisms.snippets.imagecollection.type1.ImageCollectionType1View
import com.zomato.ui.lib.organisms.snippets.imagetext.actioin.type.ActionType4View
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ZImageTextSnippetType10
import com.zomato.ui.lib.organisms.snippets.imagetext.type22.ImageTextType22View
import com.zomato.ui.lib.organisms.snippets.imagetext.type27.ImageTextType27View
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextType32View
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ZImageTextSnippetType33
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextType37View
import com.zomato.ui.lib.organisms.snippets.imagetext.type39.ImageTextType39View
import com.zomato.ui.lib.organisms.snippets.imagetext.type41.ImageTextType41View
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextType6View
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.ImageTextV2Type20View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ImageTextV2Type7View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.ZV2ImageTextSnippetType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.ZV2ImageTextSnippetType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.ZV2ImageTextSnippetType14
import com.zomato.ui.lib.utils.UiViewUtils
import io.perfmark.AppHolder

/**
 * Click listener shared by several snippet views; [clickType] selects how a click on [container] is handled.
 */
class VideoType1ClickListener(
    val container: ViewGroup,
    val clickType: Int,
) : View.OnClickListener {

    /**
     * Each branch uses `as`, so a container whose type does not match clickType throws
     * ClassCastException at click time rather than being ignored. The clicked `view` argument is
     * read only by code 24, where click feedback is drawn on the clicked view instead of the
     * container.
     */
    override fun onClick(view: View) {
        // Codes 0 through 28 each select one branch. Any other value, including negatives, falls
        // to the else branch, which treats the container as ZV2ImageTextSnippetType14.
        when (clickType) {
            0 -> {
                // The container is handed to the handleClick function reached through the
                // MastHeadVideoType1VH name, so that function does the click handling instead of
                // this listener.
                MastHeadVideoType1VH.handleClick(this.container as MastHeadVideoType1VH)
            }

            // Goes through performClick, so whatever click listener the CrystalSnippetType5 view
            // has registered handles it.
            1 -> {
                (this.container as CrystalSnippetType5).performClick()
            }

            2 -> {
                val crystalType6 = this.container as CrystalType6Container
                // When actionHandler is present it is called even if snippetData or
                // bottomMessageContainer is null. In that case it receives a null action.
                crystalType6.actionHandler?.handleClickAction(crystalType6.snippetData?.bottomMessageContainer?.clickAction)
            }

            3 -> {
                val crystalSnippetV2Type1 = this.container as CrystalSnippetV2Type1
                // snippetData is forwarded as is, so the listener must accept null data.
                crystalSnippetV2Type1.listener?.onCrystalSnippetV2Type1Clicked(crystalSnippetV2Type1.snippetData)
            }

            4 -> {
                // Toggles the dropdown and flips the arrow icon accordingly
                val dropdownView = this.container as DropdownSnippetView
                // State comes from the view's own isDropdownShown flag. Each click inverts it. For
                // example, false sets the up arrow, sets true and shows the popup; the next click
                // restores the down arrow, sets false and dismisses it.
                if (dropdownView.isDropdownShown) {
                    dropdownView.dropdownArrow?.setText(AtomicInitHolder.getString(R.string.icon_down_triangle))
                    dropdownView.isDropdownShown = false
                    dropdownView.autoCompleteTextView?.dismissDropDown()
                } else {
                    dropdownView.dropdownArrow?.setText(AtomicInitHolder.getString(R.string.icon_up_triangle))
                    dropdownView.isDropdownShown = true
                    dropdownView.autoCompleteTextView?.showDropDown()
                }
            }

            // If the view has no button, the click does nothing.
            5 -> {
                (this.container as FiltersType1View).button?.performClick()
            }

            6 -> {
                (this.container as FiltersType2View).performClick()
            }

            // Code 7 and code 8 below call a method of the same name on two different snippet
            // types.
            7 -> {
                (this.container as FiltersType4Snippet).onFilterClicked()
            }

            8 -> {
                (this.container as FiltersType5Snippet).onFilterClicked()
            }

            9 -> {
                // Tracking runs first and does not depend on pillData or a click action being
                // present. The pill's listener is only notified afterwards.
                val floatingPillView = this.container as FloatingPillView
                // Tracks the click only when a provider registry is available
                AppHolder.atomicProvider?.let { providerRegistry ->
                    AtomicProviderHelper.AtomicLibTrackingHelper.trackClick(
                        providerRegistry.provideTracker(),
                        floatingPillView.pillData,
                        null,
                        14
                    )
                }
                // The listener is notified only when both pillData and its clickAction are
                // non-null. A pill without an action is still tracked.
                floatingPillView.pillData?.clickAction?.let { clickAction ->
                    floatingPillView.listener?.onPillClicked(clickAction)
                }
            }

            10 -> {
                val headerType2Container = this.container as HeaderType2Container
                // The header data may be null and is passed through unchanged.
                headerType2Container.listener?.onHeaderType2RightButtonClicked(
                    headerType2Container.headerData
                )
            }

            11 -> {
                val headerType4View = this.container as HeaderType4View
                headerType4View.listener?.onHeaderType4Clicked(headerType4View.headerData)
            }

            12 -> {
                val imageCollectionView = this.container as ImageCollectionType1View
                // If any link in this chain is null, the listener receives null. If the listener
                // itself is null, nothing is called.
                imageCollectionView.listener?.let { listener ->
                    listener.onZImageCollectionSnippetType1ContainerClicked(
                            imageCollectionView.snippetData
                                    ?.rightContainerData
                                    ?.topContainerData
                                    ?.container2Data
                                    ?.imageData
                                    ?.clickAction
                    )
                }
            }

            13 -> {
                // Flips the toggle state before notifying the listener
                val actionView = this.container as ActionType4View
                val switchData = actionView.snippetData?.toggleData
                // The new value is true only when the old one is exactly false. False becomes
                // true, true becomes false, and a null selection becomes false. With no toggleData
                // the safe call skips the assignment.
                switchData?.isSelected =
                    actionView.snippetData?.toggleData?.isSelected == false
                // The listener runs after the mutation, so it sees the toggled value in
                // snippetData.
                actionView.listener?.onSwitchClicked(actionView, actionView.snippetData)
            }

            14 -> {
                (this.container as InteractiveSnippetType1).onSnippetClicked()
            }

            15 -> {
                val imageTextSnippetType10 = this.container as ZImageTextSnippetType10
                // The snippet data is passed even when null. Nothing happens if the listener is
                // absent.
                imageTextSnippetType10.listener?.onImageTextType10BottomButtonClick(
                    imageTextSnippetType10.snippetData
                )
            }

            16 -> {
                val imageTextType22 = this.container as ImageTextType22View
                // Only the listener is null-checked; snippetData may reach it as null.
                imageTextType22.listener?.onImageTextType22Click(imageTextType22.snippetData)
            }

            17 -> {
                val imageTextType27 = this.container as ImageTextType27View
                // Passes itemData, not a snippetData field, to the listener.
                imageTextType27.listener?.onType27ItemClicked(imageTextType27.itemData)
            }

            18 -> {
                val imageTextType32 = this.container as ImageTextType32View
                // Like most branches, a missing listener turns the click into a no-op.
                imageTextType32.listener?.onSnippetType32Clicked(
                    imageTextType32.snippetData
                )
            }

            19 -> {
                val snippetType33 = this.container as ZImageTextSnippetType33
                // Unlike the branches above, a null snippetData means the listener is not called
                // at all.
                snippetType33.snippetData?.let { snippetData ->
                    snippetType33.listener?.onImageTextSnippetType33Clicked(snippetData)
                }
            }

            20 -> {
                val imageTextType37 = this.container as ImageTextType37View
                // The click action is passed both separately and inside the data object. With no
                // data, the listener is not called.
                imageTextType37.snippetData?.let { data ->
                    imageTextType37.listener?.onSnippetType37Clicked(data.clickAction, data)
                }
            }

            21 -> {
                val imageTextType39 = this.container as ImageTextType39View
                // itemData is forwarded without a null check.
                imageTextType39.listener?.onType39ItemClicked(imageTextType39.itemData)
            }

            22 -> {
                val imageTextType41 = this.container as ImageTextType41View
                // A missing listener makes this click do nothing.
                imageTextType41.listener?.onImageTextType41Click(imageTextType41.snippetData)
            }

            23 -> {
                val imageTextType6 = this.container as ImageTextType6View
                // Data may be null when forwarded.
                imageTextType6.listener?.onImageTextType6Click(imageTextType6.snippetData)
            }

            24 -> {
                val listActionView = this.container as ZHorizontalListActionView
                // The runnable is posted to run 200 milliseconds later on the view's thread. The
                // visual feedback below is drawn right away, so it shows before the delayed
                // action.
                listActionView.postDelayed(ViewActionRunnable(listActionView, 28), 200L)
                // The comparison with true sends null data or a null flag to the plain
                // click-feedback path.
                if (listActionView.listActionData?.shouldAddRippleEffect == true) {
                    // The ripple is drawn on the clicked view, not on the container.
                    UiViewUtils.showRipple(view, 0, null, 14)
                } else {
                    UiViewUtils.showClickFeedback(view)
                }
            }

            25 -> {
                val imageTextV2Type20 = this.container as ImageTextV2Type20View
                // The view itself is passed along with its data, so the listener can tell which
                // instance was clicked.
                imageTextV2Type20.listener?.onZV2ImageTextSnippetType20Clicked(
                    imageTextV2Type20,
                    imageTextV2Type20.snippetData
                )
            }

            26 -> {
                val imageTextV2Type7 = this.container as ImageTextV2Type7View
                // snippetData is forwarded unchecked and may be null.
                imageTextV2Type7.listener?.onImageTextType7V2Click(imageTextV2Type7.snippetData)
            }

            27 -> {
                val v2SnippetType10 = this.container as ZV2ImageTextSnippetType10
                // This snippet exposes its callback as `interaction` rather than `listener`.
                v2SnippetType10.interaction?.onV2ImageTextSnippetType10TopButtonClicked(v2SnippetType10.snippetData)
            }

            28 -> {
                val v2SnippetType13 = this.container as ZV2ImageTextSnippetType13
                // The right button and id are read separately. Both are null when snippetData is
                // null.
                v2SnippetType13.listener?.onV2Type13RightButtonClicked(
                    v2SnippetType13.snippetData?.rightButton,
                    v2SnippetType13.snippetData?.id
                )
            }

            else -> {
                // Prefers the tag's click action and falls back to the button's
                val imageTextSnippetType14 = this.container as ZV2ImageTextSnippetType14
                // The listener is read once into a local, so the null check and the call use the
                // same reference.
                val listener = imageTextSnippetType14.listener
                if (listener != null) {
                    // For example, if tagData exists but its clickAction is null, the button's
                    // action is passed instead. If both are missing, null is passed.
                    listener.handleImageTextType14V2Clickaction(
                            imageTextSnippetType14.snippetData?.tagData?.clickAction
                                ?: imageTextSnippetType14.snippetData?.button?.clickAction
                    )
                }
            }
        }
    }
}
