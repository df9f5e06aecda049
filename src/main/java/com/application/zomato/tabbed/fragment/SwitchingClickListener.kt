/*
 * Routes one click callback to one of about thirty handlers, chosen by the integer [type] fixed at
 * construction, and casts [target] to the class that branch expects. Each branch reads the
 * target's own listener, data or child views and forwards the click there, so a listener must be
 * built with a type and target that match; a mismatched pair throws ClassCastException at click
 * time. Types 0 through 28 each have their own branch, and every other value is handled as an info
 * rail right-icon click. The listener keeps no state of its own, so one instance can be reused for
 * repeated clicks.
 */
package com.application.zomato.tabbed.fragment

import android.os.Build
import android.view.View
import com.application.zomato.R
import com.library.zomato.ordering.fab.MenuFab
import com.library.zomato.ordering.fab.MenuFabHost
import com.library.zomato.ordering.fab.MenuFabView
import com.library.zomato.ordering.menucart.NewCartButton
import com.library.zomato.ordering.menucart.gold.views.GoldSnackBarViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.ChooseManySectionVH
import com.library.zomato.ordering.menucart.rv.viewholders.CustomisationSectionViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.ExpandableHeaderListener
import com.library.zomato.ordering.menucart.rv.viewholders.ItemViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuCartActionHandler
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartBillItemHelper
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartBillVH
import com.library.zomato.ordering.views.ZCheckableStripWithTags
import com.zomato.android.zcommons.aerobar.AeroBarHeightHolder
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.dining.resPageV2.ResPageV2Fragment
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.atomiclib.molecules.ZStepperV2
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.data.action.UpdateSnippetActionData
import com.zomato.ui.lib.data.tooltipsnippet.type2.TooltipSnippetType2
import com.zomato.ui.lib.organisms.snippets.accordion.type8.AccordionSnippetType8View
import com.zomato.ui.lib.organisms.snippets.headers.ZHeaderSnippetType7
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.ZTagLayout5
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.ZV2ImageTextSnippetType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ImageTextType16ClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type52.ImageTextType52Holder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.ZV2ImageTextSnippetType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type32.ZV3ImageTextSnippetType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type40.ZV3ImageTextSnippetType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type42.ZV3ImageTextSnippetType42
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type74.ImageTextType74Holder
import com.zomato.ui.lib.organisms.snippets.inforail.type4.InfoRailType4View

/**
 * Click listener shared by several views; [type] selects which handler of [target] is run.
 */
class SwitchingClickListener(val target: Any, val type: Int) : View.OnClickListener {

    /**
     * The clicked view v is used only by the branches for types 5 and 27; the other branches read
     * everything they need from target.
     */
    override fun onClick(v: View?) {

        when (type) {

            // Retries on the tabs fragment with a null argument, so whatever the retry handler
            // does with a view or source receives nothing here.
            0 -> {
                (target as TabsFragment).handleRetryClick(null)
                return
            }

            1 -> {
                ((target as MenuFabHost)).onMenuFabTapped(true)
                return
            }

            // Opens the menu FAB: it marks the container open, wires the FAB, close view and label
            // for closing, fills the optional header text, and then notifies updateState(false)
            // and onMenuToggle(true, null).
            2 -> {
                val container = target as MenuFab.MenuFabContainer

                container.menuOpen = true
                container.fabView.setClickable(true)
                val hintView = container.hintView
                // The tooltip is shown only if the hint was on screen before this click, so this
                // check has to run before the hint is hidden two lines below.
                if (hintView != null && hintView.getVisibility() == View.VISIBLE)
                    container.showTooltip(container.buttonData?.tooltipConfig)
                if (hintView != null)
                    hintView.setVisibility(View.GONE)
                container.fabView.setOnClickListener(container.clickListener)
                // The header text block is shown when list config data exists and either its title
                // or its first subtitle has non-empty text. If both are null or empty, the block
                // is hidden in the else branch.
                if (container.buttonData
                        ?.fabListConfigData != null && ((!container.buttonData?.fabListConfigData?.title?.text.isNullOrEmpty() || !container.buttonData
                                ?.fabListConfigData?.subtitle1Data?.text.isNullOrEmpty()
                            ))
                ) {
                    container.textContainer.setVisibility(View.VISIBLE)
                    AtomicViewUtils.setTextData(
                        container.titleView,
                        ZTextData.Companion.build(
                            58, container.buttonData
                                ?.fabListConfigData?.title, null, null, null, null, null, 0,
                            R.color.sushi_black, null, 0, 0, null, null, 0, 0, 0, 0, 0, null,
                            null, null, null, null, 67108604
                        ), 0, false, null, null, 30
                    )
                    AtomicViewUtils.setTextData(
                        container.subtitleView,
                        ZTextData.Companion.build(
                            33, container.buttonData
                                ?.fabListConfigData?.subtitle1Data, null, null, null, null, null, 0,
                            R.color.sushi_grey_800, null, 0, 0, null, null, 0, 0, 0, 0, 0, null,
                            null, null, null, null, 67108604
                        ), 0, false, null, null, 30
                    )
                    // Alignment falls back to "left" when the subtitle data or its alignment is
                    // null, and the same fallback is applied to the title just below.
                    container.subtitleView.setGravity(
                        AtomicViewUtils.alignmentGravity(
                            container.buttonData
                                ?.fabListConfigData?.subtitle1Data?.alignment ?: "left"
                        )
                    )
                    container.titleView.setGravity(
                        AtomicViewUtils.alignmentGravity(
                            container.buttonData
                                ?.fabListConfigData?.title?.alignment ?: "left"
                        )
                    )
                } else {
                    container.textContainer.setVisibility(View.GONE)
                }
                container.closeView.setOnClickListener(container.clickListener)
                // While the menu is open, the label is switched to the close string from
                // resources.
                container.labelView.setText(ResourceUtils.getString(R.string.drawer_close))
                container.updateState(false)
                container.onMenuToggle(true, null)
                return
            }

            3 -> {
                val it = target as MenuFabView.Callbacks

                // Haptic feedback is given only on API 23 (M) and above.
                // FLAG_IGNORE_GLOBAL_SETTING makes the vibration play even when the user has
                // turned off haptic feedback for touches.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    it.fabView.performHapticFeedback(android.view.HapticFeedbackConstants.VIRTUAL_KEY, android.view.HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
                }
                // The FAB callback receives null rather than the clicked view.
                it.onFabClicked(null)
                return
            }

            4 -> {
                (target as NewCartButton.NewCartButtonClickListener).onClicked()
                return
            }
            5 -> {
                val goldSnackBarViewHolder = target as GoldSnackBarViewHolder
                // The runnable is posted on the clicked view, delayed by the holder's
                // animationDuration, so it runs after the animation. If v is null, the safe call
                // posts nothing.
                v?.postDelayed(
                    com.google.android.exoplayer2.source.dash.DelegatingRunnable(goldSnackBarViewHolder, 12),
                    goldSnackBarViewHolder.animationDuration
                )
                return
            }

            6 -> {
                val listener = ((target as ExpandableHeaderListener))
                // The new state comes from the header data, not from the listener's own flag. If
                // headerData is expanded=false, the listener's flag becomes true and
                // onExpandStateChanged(true, data) is called; if headerData is null, nothing
                // happens.
                listener.headerData?.also {
                    val newValue = !it.expanded
                    listener.expanded = newValue
                    listener.onExpandStateChanged(newValue, it)
                }
                return
            }

            7 -> {


                (target as ItemViewHolder).listener?.onItemClicked()
                return

            }

            8 -> {
                val vh = target as ChooseManySectionVH
                vh.listener?.onChooseManyClicked()
                return
            }

            9 -> {
                ((target as CustomisationSectionViewHolder)).let {
                    // The group passed on is null when sectionData or its menuGroup is missing,
                    // and the listener still receives the call.
                    it.listener?.onGroupClicked(it.sectionData?.menuGroup)
                }
                return
            }

            10 -> {
                (target as MenuCartActionHandler).let {
                    // Forwards the click action of the second bottom button of the bound menu
                    // item, which may be null, to the bottom listener.
                    it.bottomListener?.onBottomButton2ContainerClicked(it.bottomHolder.menuItem?.bottomButton2Data?.clickAction)
                }
                return
            }

            11 -> {
                ((target as CartBillVH)).let {
                    // A bill row with no item, or with a null or empty dropdown snippet list,
                    // ignores the click.
                    val billItem = it.billItem ?: return
                    val list = billItem.dropdownSnippetList
                    if (!list.isNullOrEmpty()) {
                        billItem.dropdownData?.also {
                            // The dropdown flag is flipped in place. A null flag stays null
                            // because of the safe call.
                            it.isExpanded = it.isExpanded?.not()
                        }
                        // A null flag counts as collapsed. For example, a flag that was true
                        // becomes false and the item collapses, while a null flag stays null and
                        // the item also collapses.
                        val isExpanded = billItem.dropdownData?.isExpanded == true
                        if (isExpanded)
                            CartBillItemHelper.expand(billItem, true)
                        else
                            CartBillItemHelper.collapse(billItem, true)
                        // After expanding or collapsing, the helper refreshes the same bill item
                        // so the list shows the new state.
                        it.helper.refresh(billItem, true, true)
                    }
                }
                return
            }

            // A click on the strip is passed on as a click on its tag view, if the strip has one.
            12 -> {

                (target as ZCheckableStripWithTags).let {

                    (it.tagView)?.performClick()

                }
                return

            }

            13 -> {
                (target as AeroBarHeightHolder).let {
                    it.updateHeight()
                }
                return
            }

            14 -> {
                (target as ResPageV2Fragment).apply {

                    // When there is no parent callback, or the safe-call chain yields null, the
                    // run block presses back on the fragment's activity. This happens only while
                    // the fragment is added and the activity is neither finishing nor destroyed.
                    parentCallback?.onHostRefresh() ?: run {
                        this.takeIf{this.isAdded}
                        ?.activity
                        ?.takeIf { activity -> !activity.isFinishing && !activity.isDestroyed }
                        ?.also { activity -> activity.onBackPressed()}
                    }
                }
                return
            }

            // Here target is any no-argument Kotlin function, which is run directly. The cast is
            // unchecked against the function's generic types, so it works only if target really is
            // such a function.
            15 -> {

                (target as () -> Unit).invoke()

                return

            }

            16 -> {
                (target as ZStepperV2).let {
                    it.interaction?.onStepperClicked()
                }
                return
            }

            17 -> {
                ((target as TooltipSnippetType2)).let {
                    it.listener?.onTooltipSnippetType2Clicked(it.data)
                }
                return
            }

            18 -> {
                val view = (target as AccordionSnippetType8View)
                // Records a click on the accordion's bottom button through the shared provider, if
                // one is set, before forwarding that button's click action to the interaction.
                io.perfmark.AppHolder.atomicProvider?.providerHelper()?.trackClick(
                    view.currentData?.bottomButton
                )
                view.interaction?.onAccordion8BottomButtonClicked(view.currentData?.bottomButton?.clickAction)
                return
            }

            19 -> {
                (target as ZHeaderSnippetType7).let {
                    it.listener?.onHeaderSnippetType7BottomContainerButtonClicked(it.snippetData)
                }
                return
            }

            20 -> {
                val zt5 = target as ZTagLayout5
                val data = zt5.layoutData
                data?.let {
                    // An UpdateSnippetActionData with no data of its own is given the layout's
                    // recycler item data, so the listener below receives an action that points at
                    // this item.
                    it.tagData?.clickAction?.actionData?.let { ad ->
                        if (ad is UpdateSnippetActionData && ad.data == null)
                            ad.rvItemData = zt5.layoutData?.rvItemData
                    }
                }
                zt5.listener?.onZTagLayout5Clicked(zt5.layoutData)
                return
            }
            // Unlike most branches this one has no explicit return, but a Kotlin when never falls
            // through, so only this branch runs.
            21 -> {

                (target as ZV2ImageTextSnippetType1).let {

                    (it.listener)?.onImageTextType1V2Click(it.data)
                }
            }

            22 -> {
                ((target as ImageTextType16ClickListener)).let {
                    it.tapListener?.handleV2ImageTextSnippetType16Tap(it.snippetData)
                }
                return
            }

            23 -> {

                (target as ImageTextType52Holder).let {

                    it.clickListener?.onZV2ImageTextType52Click(it.snippetData?.clickAction)
                }
            }

            24 -> {
                ((target as ZV2ImageTextSnippetType59)).let {
                    it.listener?.onV2ImageTextSnippetDataType59RightIcon2Clicked(it.snippetData)
                }
                return
            }

            25 -> {

                val snippet = (target as ZV3ImageTextSnippetType32);

                // If the snippet has no data or no click action but does have a listener, the
                // click counts as a stepper increase and the method returns. Otherwise the click
                // handler is called, possibly with null data or action, which does nothing when
                // there is no listener.
                if ((snippet.snippetData == null
                    || snippet.snippetData?.clickAction == null)
                    && snippet.listener != null) {
                        snippet.listener?.onV3ImageTextSnippetType32StepperIncrease(
                            snippet.snippetData
                        )
                        return
                    }
                snippet.listener?.onV3ImageTextSnippetType32Click(
                    snippet.snippetData?.clickAction,
                    snippet.snippetData
                );
                return
            }

            26 -> {

                ((target as ZV3ImageTextSnippetType40)).let {

                    // A snippet with no data or no click action returns from onClick at once, so
                    // the listener is never told.
                    if (it.snippetData == null
                            || it.snippetData?.clickAction == null) {
                            return@onClick
                        }

                    if (it.listener != null) {

                        (it.listener)?.onV3ImageTextSnippetType40Click(it.snippetData?.clickAction)

                    }
                }
                return
            }

            27 -> {
                val snippet = (target as ZV3ImageTextSnippetType42)
                // The !! operator requires a non-null clicked view and throws NullPointerException
                // when v is null; KEYBOARD_TAP feedback follows the user's haptic setting.
                v!!.performHapticFeedback(android.view.HapticFeedbackConstants.KEYBOARD_TAP)

                (snippet.listener)?.onZV3ImageTextSnippetType42Clicked(snippet.snippetData)

                return
            }

            28 -> {
                val cvh = (target as ImageTextType74Holder)
                cvh.clickListener?.onV3ImageTextSnippetType74Clicked(cvh.snippetData)
                return
            }

            else -> {
                // Any type value not matched above reaches this branch, so target must then be an
                // InfoRailType4View. Its listener is called without a null check, while the click
                // action may be null.
                val t4 = target as InfoRailType4View
                t4.listener.onInfoRailType4RightIconClicked(t4.snippetData?.rightIcon?.clickAction)

            }
        }

    }
}
