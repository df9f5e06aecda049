/*
 * Routes clicks from many unrelated UI components through one View.OnClickListener, choosing the
 * behaviour by the integer code given at construction. The constructor keeps an untyped target and
 * the code; onClick casts the target to the type that code expects and then calls that object's
 * interaction or listener, flips its state, or records tracking. Each code must be paired with a
 * target of the matching type, because a mismatch throws ClassCastException on the click, not when
 * the listener is built. Any code outside 0 to 28, negative ones included, falls through to the
 * masthead handler.
 */
package com.zomato.restaurantkit.newRestaurant.view

import android.text.TextUtils
import android.view.View

import com.application.zomato.app.ReviewEditorBridge
import com.library.zomato.ordering.common.OrderSDK
import com.zomato.commons.helpers.KeyboardUtils
import com.zomato.library.mediakit.initialise.MediaKit
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedPersonSnippetViewHolder
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedSnippetType13ViewHolder
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedSnippetType4ViewHolder
import com.zomato.reviewsFeed.feed.snippets.viewholder.HorizontalTagsViewHolder
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedReviewTagViewHolder
import com.zomato.reviewsFeed.feed.ui.activity.FeedPostActivity
import com.zomato.reviewsFeed.feedback.snippets.viewholder.FeedbackItemRateViewHolder
import com.zomato.reviewsFeed.review.display.listeners.ReviewPageInteraction
import com.zomato.reviewsFeed.review.display.viewmodel.ReviewDisplayItemViewModel
import com.zomato.reviewsFeed.reviewv2.views.ReviewDisplayFragment
import com.zomato.ui.android.nitro.snippets.restaurant.NitroRestaurantSnippet
import com.zomato.ui.android.utils.CommonLib
import com.zomato.ui.atomiclib.atom.ZButtonWithHLoader
import com.zomato.ui.atomiclib.data.interfaces.ClickHandler
import com.zomato.ui.atomiclib.data.radiobutton.type4.RadioButtonType4Data
import com.zomato.ui.atomiclib.data.radiobutton.type6.RadioButtonType6ViewHolder
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.molecules.ZStepperV3
import com.zomato.ui.atomiclib.snippets.radiobutton.type3.RadioButtonType3ViewHolder
import com.zomato.ui.atomiclib.snippets.radiobutton.type5.RadioButtonType5ViewHolder
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.lib.molecules.TipPillMolecule
import com.zomato.ui.lib.organisms.searchbar.SearchBarView
import com.zomato.ui.lib.organisms.snippets.accordion.type10.AccordionType10Snippet
import com.zomato.ui.lib.organisms.snippets.accordion.type14.AccordionSnippetType14
import com.zomato.ui.lib.organisms.snippets.accordion.type2.AccordionType2ViewHolder
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionType5ViewHolder
import com.zomato.ui.lib.organisms.snippets.calculation.CalculationViewHolder
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxType1ViewHolder
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.ZCheckboxType4Snippet
import com.zomato.ui.lib.organisms.snippets.checkbox.type5.ZCheckboxType5Snippet
import com.zomato.ui.lib.organisms.snippets.crystal.headerbannertype1.CrystalHeaderBannerSnippetType1
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.MastHeadBaseVH

import kotlin.random.Random

/**
 * Shared click listener; [actionType] selects which kind of [target] it handles.
 */
class ClickActionListener(val target: Any?, val actionType: Int) : View.OnClickListener {
    /**
     * Runs on every click with no state of its own between clicks; the clicked view is used only
     * by codes 7 and 11.
     */
    override fun onClick(view: View) {
        when (actionType) {
            0 -> (target as ZMenuGallery).onBackPressed()
            1 -> {
                // Code 1 forwards the data only when it is non-null, together with that data's own
                // tracking list; a null interaction makes the click do nothing.
                val holder = target as FeedSnippetType13ViewHolder
                val data = holder.data
                if (data != null) {
                    holder.interaction?.onFeedSnippetType13LayoutClicked(data, data.feedPostTrackingDataList)
                }
            }
            2 -> {
                val holder = target as FeedPersonSnippetViewHolder
                val interaction = holder.interaction
                // Code 2 forwards clickAction and the tracking list even when either one is null;
                // only a missing interaction skips the call.
                if (interaction != null) {
                    val viewModel = holder.viewModel
                    val clickAction = viewModel?.data?.clickAction
                    val trackingDataList = viewModel?.data?.trackingDataList
                    interaction.onFeedSnippetType1ItemClicked(clickAction, trackingDataList)
                }
            }
            3 -> {
                val holder = target as FeedSnippetType4ViewHolder
                val clickAction = holder.data?.clickAction
                // Code 3 needs a non-null clickAction, while the tracking list is read again from
                // holder.data and may still be null.
                if (clickAction != null) {
                    holder.interaction?.onFeedSnippetType4ItemClicked(clickAction, holder.data?.feedPostTrackingDataList)
                }
            }
            4 -> {
                val holder = target as HorizontalTagsViewHolder
                val data = holder.data
                // Code 4 follows the same null-data guard as code 1.
                if (data != null) {
                    holder.interaction?.onHorizontalTagsSnippetLayoutClicked(data, data.feedPostTrackingDataList)
                }
            }
            5 -> (target as FeedReviewTagViewHolder).updateState(0)
            6 -> {
                val activity = target as FeedPostActivity
                // Code 6 posts a comment for a logged-in user and otherwise starts the login flow.
                if (CommonLib.isLoggedIn()) {
                    val text = activity.inputField?.editText?.text.toString()
                    // Whitespace-only input such as "   " trims to empty, so nothing is posted and
                    // the field keeps its text; the text that is posted is the untrimmed original.
                    if (!TextUtils.isEmpty(text.trim().toString())) {
                        // A missing postId becomes an empty string, and Random.nextInt() gives a
                        // new value on each post, which may be negative, for example "-42".
                        activity.viewModel?.postComment(text, activity.postId ?: "", Random.nextInt().toString())
                        // The field is cleared only after the post is queued, so an immediate
                        // second click finds empty text and is rejected by the check above.
                        activity.inputField?.editText?.setText("")
                        activity.inputField?.editText?.clearFocus()
                        // Clearing focus before hiding the keyboard takes the cursor out of the
                        // input as well as closing the soft keyboard.
                        activity.currentFocus?.clearFocus()
                        KeyboardUtils.hideKeyboard(activity)
                    }
                } else {
                    // The media kit communicator must be the app's bridge.
                    MediaKit.communicator as ReviewEditorBridge
                    // The typed text is left in the field on this path, so it is still there after
                    // the user logs in.
                    OrderSDK.getInstance().startLogin(activity, "ReviewAddComment")
                }
            }
            7 -> {
                (target as FeedbackItemRateViewHolder).updateSelection(false)
                // The haptic pulse follows the selection update, so it comes with every click on
                // the rate item.
                view.performHapticFeedback(android.view.HapticFeedbackConstants.VIRTUAL_KEY)
            }
            8 -> {
                // The nullable cast lets a null target do nothing, but a non-null target of
                // another type still throws.
                val item = target as ReviewDisplayItemViewModel?
                item?.listener?.onItemClicked(item)
            }
            9 -> {
                val fragment = target as ReviewDisplayFragment
                // The search opens only when the host activity implements ReviewPageInteraction; a
                // detached fragment has a null activity, fails the is-check and ignores the click.
                if (fragment.activity is ReviewPageInteraction) {
                    val searchableTags = fragment.viewModel?.searchableTags
                    if (searchableTags != null) {
                        (fragment.activity as ReviewPageInteraction).openReviewSearch(searchableTags)
                    }
                }
            }
            // Only the target's type is checked; nothing else happens on click.
            10 -> target as NitroRestaurantSnippet
            // Code 11 hands the clicked view to the target's own handler, and a null target does
            // nothing.
            11 -> (target as ClickHandler?)?.onClick(view)
            12 -> {
                val loader = target as ZButtonWithHLoader
                // The click is tracked before the button's listener runs, and either step is
                // skipped quietly when the provider or the listener is null.
                val tracker = AtomicInitHolder.provider?.getTracker()
                tracker?.trackClick(loader.data)
                loader.clickListener?.onButtonClicked(loader.data)
            }
            // Code 13 forwards the click to the radio button so that the button's own click
            // handling runs.
            13 -> (target as RadioButtonType4Data).radioButton.performClick()
            14 -> {
                val holder = target as RadioButtonType6ViewHolder
                val tracker = AtomicInitHolder.provider?.getTracker()
                tracker?.trackClick(holder.data)
            }
            15 -> (target as ZStepperV3).stepperInterface?.onStepperClicked()
            16 -> {
                val holder = target as RadioButtonType3ViewHolder
                val tracker = AtomicInitHolder.provider?.getTracker()
                tracker?.trackClick(holder.data)
            }
            17 -> (target as RadioButtonType5ViewHolder).radioButton.performClick()
            18 -> {
                val molecule = target as TipPillMolecule
                val text = molecule.inputField?.inputText?.trim()?.toString() ?: ""
                // Code 18: empty input while the right button's dismiss flag is true reports the
                // pill without changing the amount.
                if (text.length == 0 && molecule.data?.textfield?.rightButton?.dismiss == true) {
                    molecule.interaction?.onTipPillUpdated(molecule.data)
                    molecule.data?.textfield?.rightButton?.dismiss
                } else if (ListUtils2.isValidNumber(text) && ListUtils2.isValidAmount(text.toDouble())) {
                    molecule.data?.amount = text.toDouble()
                    molecule.interaction?.onTipPillUpdated(molecule.data)
                }
                // The input is reset to empty after every click, whichever branch ran, including
                // when neither branch accepted the text.
                val inputField = molecule.inputField
                if (inputField != null) {
                    AtomicViewUtils.setTextData(inputField, ZTextData.Companion.create(24, null, ""), 0)
                }
            }
            19 -> (target as SearchBarView).listener.onSearchBarClicked()
            20 -> {
                val snippet = target as AccordionType10Snippet
                var rotation = 0
                val data = snippet.data
                // Code 20 toggles only when expanded content exists; without it the click goes
                // straight to the container callback below.
                if (data != null && data.expandedContainerData != null) {
                    val current = snippet.data
                    if (current != null) {
                        val expanded = current.isExpanded
                        // A null isExpanded stays null, so the rotation stays 0.
                        current.isExpanded = if (expanded != null) !expanded else null
                    }
                    // Expanded turns the icon to 180 degrees and collapsed turns it back to 0, so
                    // the icon always ends at the angle for the new state.
                    if (snippet.data?.isExpanded == true) {
                        rotation = 180
                    }
                    val animator = snippet.toggleIcon?.animate()?.rotation(rotation.toFloat())
                        ?.setDuration(snippet.animationDuration)
                    snippet.rotationAnimator = animator
                    animator?.start()
                    // setExpandedState(true) is called whether the flag was just switched on or
                    // off.
                    snippet.setExpandedState(true)
                    val interaction = snippet.interaction
                    if (interaction != null) {
                        interaction.onZAccordionSnippetType10Toggled(snippet.data)
                        // Returning here keeps the container callback from also firing; with no
                        // interaction the toggle path continues to the line below.
                        return
                    }
                }
                // Reached when there is no expanded content, or after a toggle with no
                // interaction, in which case safe-calling the null interaction does nothing.
                snippet.interaction?.onZAccordionSnippetType10ContainerClicked(snippet.data)
            }
            21 -> (target as AccordionSnippetType14).toggleExpansion()
            22 -> {
                val holder = target as AccordionType2ViewHolder
                val data = holder.getItemData()
                // Rows that are not collapsible ignore clicks; adapterPosition can be
                // RecyclerView.NO_POSITION (-1) while the holder is being detached.
                if (data != null && data.isCollapsible) {
                    holder.listener?.onAccordionClicked(holder.adapterPosition, data)
                }
            }
            23 -> (target as AccordionType5ViewHolder).toggleExpansion()
            24 -> {
                val holder = target as CalculationViewHolder
                holder.interaction?.onCalculationItemClick(holder.data)
            }
            25 -> {
                val holder = target as CheckBoxType1ViewHolder
                val primaryButton = holder.primaryButton
                // Code 25 flips the two buttons independently, so if both start unchecked, both
                // end up checked.
                primaryButton.isChecked = !primaryButton.isChecked
                val secondaryButton = holder.secondaryButton
                secondaryButton.isChecked = !secondaryButton.isChecked
            }
            26 -> (target as ZCheckboxType4Snippet).checkBox.toggle()
            27 -> {
                val snippet = target as ZCheckboxType5Snippet
                val checkBoxData = snippet.data?.topContainerData?.checkBoxData
                // Code 27: an enabled checkbox toggles and returns, while missing checkbox data or
                // a disabled box falls through to the guard below.
                if (checkBoxData != null) {
                    val disabled = snippet.data?.topContainerData?.checkBoxData?.isDisabled == true
                    if (!disabled) {
                        snippet.checkBox.toggle()
                        return
                    }
                }
                // A disabled checkbox forwards its click action instead of toggling.
                if (snippet.data?.topContainerData?.checkBoxData?.isDisabled == true) {
                    val interaction = snippet.interaction
                    if (interaction != null) {
                        // The checkbox's own click action is preferred, and the container's click
                        // action is the fallback; both may be null.
                        val clickAction = snippet.data?.topContainerData?.checkBoxData?.clickActionData
                            ?: snippet.data?.topContainerData?.clickAction
                        interaction.onZCheckBoxType5Clicked(clickAction)
                    }
                }
            }
            28 -> {
                val banner = target as CrystalHeaderBannerSnippetType1
                val interaction = banner.interaction
                if (interaction != null) {
                    // The button's click action wins over actionItemData, and a null result is
                    // still passed to the interaction.
                    val clickAction = banner.data?.buttonData?.clickAction ?: banner.data?.actionItemData
                    interaction.onCrystalHeaderBannerSnippetType1ButtonClicked(clickAction)
                }
            }
            else -> MastHeadBaseVH.handleClick(target as MastHeadBaseVH)
        }
    }
}
