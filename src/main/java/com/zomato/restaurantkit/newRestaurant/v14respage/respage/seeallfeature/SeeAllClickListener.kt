/*
 * A single View.OnClickListener picks one of many unrelated click behaviours by an integer
 * selector, casts the held object to the type that selector expects, and acts on it. Each branch
 * stands alone: it reads a data model and listener off the cast object, then forwards a callback,
 * toggles selection state, or records a click through the atomic tracking helper. The listener
 * keeps no state beyond its two constructor values, so the pairing chosen at construction decides
 * everything. With every branch except 11, a mismatched pair throws ClassCastException only at
 * click time.
 */
package com.zomato.restaurantkit.newRestaurant.v14respage.respage.seeallfeature

import android.animation.ValueAnimator
import android.view.HapticFeedbackConstants
import android.view.MenuItem
import android.view.View
import com.application.zomato.newRestaurant.view.MultiTypeAnimatorUpdateListener
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltip
import com.zomato.restaurantkit.newRestaurant.view.ZMenuGallery
import com.zomato.restaurantkit.newRestaurant.viewmodel.RestaurantViewModel2
import com.zomato.reviewsFeed.ReviewActivity
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedSnippetType14ViewHolder
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedSnippetType9ViewHolder
import com.zomato.reviewsFeed.feedback.snippets.FeedbackSnippet
import com.zomato.reviewsFeed.feedback.snippets.viewholder.FeedbackItemRateViewHolder
import com.zomato.reviewsFeed.feedback.snippets.viewholder.FeedbackMediaViewHolder
import com.zomato.reviewsFeed.feedback.snippets.viewholder.FeedbackSectionButtonViewHolder
import com.zomato.reviewsFeed.review.display.viewmodel.ReviewDisplayItemViewModel
import com.zomato.reviewsFeed.reviewv2.views.ReviewDisplayFragment
import com.zomato.sushilib.atoms.views.SushiIconActionProvider
import com.zomato.ui.android.buttons.viewHolder.ButtonViewHolder
import com.zomato.ui.android.footer.viewmodel.FooterViewModel
import com.zomato.ui.atomiclib.data.radiobutton.type4.RadioButtonType4Data
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.init.providers.AtomicProviderHelper
import com.zomato.ui.atomiclib.molecules.SelectableItemViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder.CollapsibleViewHolder
import com.zomato.ui.lib.atom.ZTvSwitch
import com.zomato.ui.lib.molecules.AudioFab
import com.zomato.ui.lib.organisms.searchbar.SearchBarView
import com.zomato.ui.lib.organisms.snippets.accordion.type13.ZAccordionSnippetType13
import com.zomato.ui.lib.organisms.snippets.accordion.type14.AccordionSnippetType14
import com.zomato.ui.lib.organisms.snippets.accordion.type2.AccordionType2ViewHolder
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxType1ViewHolder
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.ZCheckboxType4Snippet
import com.zomato.ui.lib.organisms.snippets.checkbox.type5.ZCheckboxType5Snippet
import com.zomato.ui.lib.organisms.snippets.counter.ZCounterSnippetType1
import com.zomato.ui.lib.organisms.snippets.crystal.headerbannertype1.CrystalHeaderBannerSnippetType1
import kotlin.jvm.internal.Ref
import java.io.Serializable
import java.util.ArrayList

/**
 * Shared click listener for many unrelated views; [kind] selects the handler and [target] is the object it acts on.
 */
class SeeAllClickListener(
    val target: Any?,
    val kind: Int,
) : View.OnClickListener {
    /**
     * The clicked view v is used directly only by branches 10 and 13; the other branches work
     * through the target object alone.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> SeeAllHelperActivity.closeHelper(target as SeeAllHelperActivity)

            1 -> {
                (target as ZMenuGallery).apply {
                    // Moves the gallery pager forward by one page from the page showing at click
                    // time.
                    viewPager.currentItem = viewPager.currentItem + 1
                }
            }

            2 -> {
                (target as RestaurantViewModel2).reload()
            }

            3 -> {
                (target as ReviewActivity).run {
                    // run yields the activity only while it is not finishing, so onBackPressed is
                    // skipped for an activity that is already closing.
                    if (!isFinishing) this else null
                }?.onBackPressed()
            }

            4 -> {
                (target as Ref.ObjectRef<NitroTooltip?>).apply {
                    // The ObjectRef is read at click time, so a tooltip assigned to it after this
                    // listener was built is still dismissed; a null element dismisses nothing.
                    element?.dismiss()
                }
            }

            5 -> {
                (target as FeedSnippetType14ViewHolder).apply {
                    // selectedIcon is set before updateSelection so that the refresh already shows
                    // the left icon as selected; tracking and the listener callback follow.
                    data?.let { it.selectedIcon = it.leftIcon }
                    updateSelection()
                    // Tracking here goes through io.perfmark.AppHolder, unlike the
                    // AtomicInitHolder lookup in other branches, and is skipped when that provider
                    // is null.
                    io.perfmark.AppHolder.atomicProvider?.let {
                        AtomicProviderHelper.AtomicLibTrackingHelper.trackClick(
                            provider = it.provider(),
                            data = data?.leftIcon,
                        )
                    }
                    listener?.leftIconClicked()
                }
            }

            6 -> {
                val h = (target as FeedSnippetType9ViewHolder)
                val data = h.viewModel?.data
                h.listener?.onFeedSnippetType9ViewLikesClicked(
                    data ?: return,
                    data.feedPostTrackingDataList,
                )
            }

            7 -> {
                (target as FeedbackSnippet)
                    .apply {
                        // Flips the current data.isActive, so each click alternates the snippet
                        // between active and inactive.
                        setIsActive(!data.isActive)
                    }
            }

            8 -> {
                val h = (target as FeedbackItemRateViewHolder)
                // Nothing happens unless data, its clickAction and the listener are all present.
                h
                    .data
                    ?.clickAction
                    ?.let { h.listener?.onRateClicked(it) }
            }

            9 -> {
                val h = (target as FeedbackMediaViewHolder)
                h
                    .data
                    ?.let { data ->
                        h.rootView.performHapticFeedback(
                            HapticFeedbackConstants.VIRTUAL_KEY,
                        )
                        // The selected photos are passed as a new ArrayList, and extraData is
                        // passed only when it is Serializable, otherwise the string "-1" is sent
                        // in its place.
                        h.listener?.onAddPhotosClicked(
                            ArrayList(data.selectedPhotoList),
                            data.extraData as? Serializable ?: "-1",
                            data.addPhotosBtnData,
                        )
                    }

                // This tracking sits outside the let above, so it still runs when data is null,
                // passing a null button model.
                AtomicInitHolder.providers?.provider()
                    ?.let {
                        AtomicProviderHelper.AtomicLibTrackingHelper.trackClick(
                            provider = it,
                            data = h.data?.addPhotosBtnData,
                        )
                    }
            }

            10 -> {
                (target as FeedbackSectionButtonViewHolder)
                    .apply {
                        // Haptic feedback comes from the clicked view itself, whereas branch 9
                        // uses the holder's rootView.
                        v.performHapticFeedback(
                            HapticFeedbackConstants.VIRTUAL_KEY,
                        )
                        data?.let { listener?.onSectionButtonClicked(it) }
                    }
            }

            11 -> {
                (target as ReviewDisplayItemViewModel?)
                    ?.apply {
                        listener?.onReviewClicked(this)
                    }
            }

            12 -> {
                (target as ReviewDisplayFragment)
                    .apply {
                        // Resets post-back params, clears filters, empties the selectedFilters
                        // collection and turns loading off, all only when a view model exists.
                        viewModel?.let {
                            it.resetPostBackParams()
                            it.clearAllFilters()
                            it.selectedFilters.clear()
                            it.setLoading(false)
                        }
                    }
            }

            13 -> {
                SushiIconActionProvider.onActionViewClicked(
                    target as MenuItem,
                    v,
                )
            }

            14 -> {
                (target as ButtonViewHolder)
                    .apply {
                        data?.let {
                            // Only a button whose state is 0 forwards its click; any other state
                            // swallows it.
                            if (it.state == 0) {
                                listener?.onButtonClicked(it)
                            }
                        }
                    }
            }

            15 -> {
                (target as FooterViewModel)
                    .apply {
                        // The listener is called even without data, receiving null as the footer
                        // text.
                        listener?.onFooterClicked(data?.footerText)
                    }
            }

            16 -> {
                (target as RadioButtonType4Data)
                    .apply {
                        // This branch only records the click; the radio data itself is passed as
                        // tracking data and nothing is selected here.
                        AtomicInitHolder.providers
                            ?.provider()
                            ?.let {
                                AtomicProviderHelper.AtomicLibTrackingHelper.trackClick(
                                    provider = it,
                                    data = data,
                                )
                            }
                    }
            }

            17 -> {
                (target as SelectableItemViewHolder)
                    .apply {
                        // Always sets checked to true and never unchecks, so repeated clicks leave
                        // the box checked.
                        checkBox.isChecked = true
                    }
            }

            18 -> {
                (target as CollapsibleViewHolder)
                    .apply {
                        // The position read at click time is passed on to the listener.
                        listener?.onCollapsibleItemClicked(position)
                    }
            }

            19 -> {
                (target as ZTvSwitch)
                    .apply {
                        // Acts only when the left side is not yet selected, so the listener gets
                        // onSelected(0) once per switch to the left and not on repeat taps.
                        if (!leftView.isSelected) {
                            leftView.isSelected = true
                            rightView.isSelected = false
                            listener?.onSelected(0)
                        }
                    }
            }

            20 -> {
                (target as AudioFab)
                    .apply {
                        // States -1 and 0 start playback and 1 pauses; updateState runs before the
                        // listener, and any other state ignores the click.
                        when (state) {
                            -1, 0 -> {
                                updateState("play")
                                instructionsListener?.play()
                            }

                            1 -> {
                                updateState("pause")
                                instructionsListener?.pause()
                            }
                        }
                    }
            }

            21 -> {
                (target as SearchBarView)
                    .apply {
                        listener.onSearchBarClicked()
                    }
            }

            22 -> {
                (target as ZAccordionSnippetType13).apply {
                    // Cancelling first stops a running arrow animation so two animators never
                    // drive the rotation at once.
                    animator?.cancel()
                    data?.apply {
                        // A null isExpanded counts as true, so the first click on a null state
                        // collapses it: null becomes !(true), which is false.
                        isExpanded = !(isExpanded ?: true)
                    }
                    refreshState()
                    // Collapsed (false or null) aims for 180 degrees and expanded for 0; starting
                    // from the current rotation lets an interrupted turn continue, e.g. from 90 at
                    // the time of the click toward the new end value.
                    val toRotation = if (data?.isExpanded != true) 180 else 0
                    val fromRotation = arrowView?.rotation ?: 0f
                    animator =
                        ValueAnimator.ofFloat(
                            fromRotation,
                            toRotation.toFloat(),
                        )
                    // ValueAnimator durations are milliseconds, so the arrow turns in 150 ms.
                    animator?.duration = 150
                    animator?.addUpdateListener(MultiTypeAnimatorUpdateListener(this, 14))
                    animator?.start()
                }
            }

            23 -> {
                (target as AccordionSnippetType14).apply {
                    refresh()
                }
            }

            24 -> {
                (target as AccordionType2ViewHolder).apply {
                    // The click is forwarded only when item data, its bottom button and that
                    // button's click action all exist.
                    getItemData()?.bottomButton?.clickAction?.let { listener?.onAccordionButtonClicked(it) }
                }
            }

            25 -> {
                (target as CheckBoxType1ViewHolder).apply {
                    // Each box flips its own state independently, so two boxes that differ before
                    // the click still differ after it.
                    firstCheckBox.isChecked =
                        !firstCheckBox.isChecked
                    secondCheckBox.isChecked =
                        !secondCheckBox.isChecked
                }
            }

            26 -> {
                (target as ZCheckboxType4Snippet)
                    .apply {
                        // Only records the click with the snippet's trackingData; the checkbox
                        // state is not touched here.
                        AtomicInitHolder.providers
                            ?.provider()
                            ?.let {
                                AtomicProviderHelper.AtomicLibTrackingHelper.trackClick(
                                    provider = it,
                                    data = trackingData,
                                )
                            }
                    }
            }

            27 -> {
                (target as ZCheckboxType5Snippet).apply {
                    // The click action can be null when any level of the bottom container chain is
                    // missing, and it is forwarded regardless.
                    listener?.onBottomContainerButtonClicked(
                        data?.bottomContainerData?.buttonData?.clickAction,
                    )
                }
            }

            28 -> {
                (target as ZCounterSnippetType1).apply {
                    // btnSubmitData is forwarded even when data is null, as a null argument.
                    listener?.onCounterSnippetType1ButtonClicked(data?.btnSubmitData)
                }
            }

            else -> {
                (target as CrystalHeaderBannerSnippetType1).apply {
                    // The else branch catches every selector other than 0 through 28, so any
                    // unexpected kind is treated as this banner snippet.
                    listener?.onCrystalHeaderBannerSnippetType1Clicked(
                        data?.actionItemData,
                    )
                }
            }
        }
    }
}
