/*
 * Routes one click to the handler of one of many image-text snippet views, choosing the branch
 * from the integer code fixed at construction. Each branch casts the held view group to the
 * snippet class that code expects and calls that snippet's listener with its data, sometimes
 * tracking the click before or after. The casts use plain `as`, so a code paired with the wrong
 * view type throws ClassCastException only when the click happens. A few branches act on views or
 * shared state directly: one toggles mute state in VideoPreferences, one swaps a progress view for
 * a Lottie animation, and the fallback builds and shows a dropdown popup of radio options.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.core.widget.NestedScrollView

import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.lib.organisms.snippets.filters.type1.FilterType1ClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6.ZV2ImageTextSnippetType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.ZV2ImageTextSnippetType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.ZV2ImageTextSnippetType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextType15Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.ZV2ImageTextSnippetType23
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ZV2ImageTextSnippetType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextType32Helper
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type38.ZV2ImageTextSnippetType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.ZV2ImageTextSnippetType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type46.ZV2ImageTextSnippetType46
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type51.ZV2ImageTextSnippetType51
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.ZV2ImageTextSnippetType60
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.ZV2ImageTextSnippetType65
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.ZV2ImageTextSnippetType70
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.ZV2ImageTextSnippetType72
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type76.ZV2ImageTextSnippetType76
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type78.ZV2ImageTextSnippetType78
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.ZV2ImageTextSnippetType79
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type81.ZV2ImageTextSnippetType81
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type10.ZV3ImageTextSnippetType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12.ZV3ImageTextSnippetType12
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type27.ZV3ImageTextSnippetType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type29.ZV3ImageTextSnippetType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33.ZV3ImageTextSnippetType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type57.ZV3ImageTextSnippetType57
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type82.ZV3ImageTextSnippetType82
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type1.ZV3ImageTextSnippetType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.ZV3ImageTextSnippetType25
import com.zomato.ui.lib.organisms.snippets.inforail.type16.RadioItem
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.snippets.GenericSeparatorView

import io.perfmark.AppHolder

/**
 * Shared click listener for several image-text snippets; [clickType] selects which snippet
 * [viewGroup] is and which of its actions the click triggers.
 */
class SnippetClickDispatcher(val viewGroup: ViewGroup, val clickType: Int) : View.OnClickListener {
    /**
     * The clicked view `v` is ignored; the result depends only on viewGroup and clickType, so
     * attaching the same dispatcher to several children gives each the same behaviour.
     */
    override fun onClick(v: View?) {
        // Codes 0 to 28 each select a snippet class; any other value, including negatives, falls
        // through to else and is cast to ZV3ImageTextSnippetType25.
        when (clickType) {
            0 -> {
                (viewGroup as ZV2ImageTextSnippetType2).apply {
                    interactionListener?.onImageTextType2V2Click(data)
                }
            }
            1 -> {
                (viewGroup as ZV2ImageTextSnippetType6).apply {
                    interactionListener?.onImageTextType6V2Click(data)
                }
            }
            2 -> {
                (viewGroup as ZV2ImageTextSnippetType10).apply {
                    interaction?.onV2ImageTextType10RightAction2Click(data)
                }
            }
            3 -> {
                (viewGroup as ZV2ImageTextSnippetType14).apply {
                    interactionListener?.onV2ImageTextSnippetType14Clicked(data)
                }
            }
            4 -> {
                (viewGroup as V2ImageTextType15Snippet).apply {
                    interactionListener?.onImageTextType15V2ActionClick(data)
                }
            }
            5 -> {
                (viewGroup as ZV2ImageTextSnippetType23).apply {
                    // Tracking with dataId happens before the listener is notified, and the
                    // listener always receives false as its second argument from this path.
                    AppHolder.atomicProvider?.getHelper()?.track(dataId)
                    listener?.onV2ImageTextSnippetType23Clicked(dataId, false)
                }
            }
            6 -> {
                (viewGroup as ZV2ImageTextSnippetType30).apply {
                    // Only the button's click action is forwarded; if data or its button is null,
                    // the listener receives null.
                    listener?.onV2ImageTextSnippetType30ButtonClicked(data?.button?.clickAction)
                }
            }
            7 -> {
                (viewGroup as V2ImageTextType32Helper).apply {
                    // The listener is skipped entirely when data is null, unlike most branches,
                    // which pass nullable data straight through.
                    data?.also { data ->
                        listener?.onImageTextSnippetDataType32Image2Clicked(data)
                    }
                }
            }
            8 -> {
                (viewGroup as ZV2ImageTextSnippetType38).apply {
                    listener?.onV2ImageTextSnippetType38ItemClicked(data)
                }
            }
            9 -> {
                (viewGroup as ZV2ImageTextSnippetType40).apply {
                    // Both the bottom button's click action and the button data itself are passed,
                    // each null when any link in the chain is null.
                    listener?.onZV2ImageTextSnippetType40ButtonClicked(data?.bottomContainer?.buttonData?.clickAction,
                        data?.bottomContainer?.buttonData)
                }
            }
            10 -> {
                (viewGroup as ZV2ImageTextSnippetType46).apply {
                    listener?.onV2ImageTextSnippetType46Clicked(data)
                }
            }
            11 -> {
                (viewGroup as ZV2ImageTextSnippetType51).apply {
                    listener?.onV2ImageTextSnippetType51Clicked(data?.clickAction)
                }
            }
            12 -> {
                (viewGroup as ZV2ImageTextSnippetType60).apply {
                    // The whole data object is tracked first, then handed to the listener.
                    AppHolder.atomicProvider?.getHelper()?.track(data)
                    listener?.onV2ImageTextSnippetType60Clicked(data)
                }
            }
            13 -> {
                (viewGroup as ZV2ImageTextSnippetType65).apply {
                    interactionListener?.onV2ImageTextSnippetType65Clicked(data?.clickAction, data)

                }
            }
            14 -> {
                (viewGroup as V2ImageTextSnippetType68).apply {
                    // Reads the current mute state: a per-parent lookup when parentId is
                    // non-blank, otherwise the global flag. For example, parentId "" or null reads
                    // isVideoMuted.
                    val isMuted = if(data?.parentId?.isNotBlank() == true){
                        VideoPreferences.isMuted(data?.parentId!!)
                    }
                    else{
                        VideoPreferences.isVideoMuted
                    }
                    // setSoundState receives the inverted state, the same value that is then
                    // stored below.
                    setSoundState(!isMuted)
                    // The new state is stored per parent only when parentId is non-null. The
                    // global flag is written when parentId is null or blank.
                    data?.parentId?.let {
                        VideoPreferences.muteStateMap[it] = !isMuted
                    }
                    if (data?.parentId?.isNotBlank() != true) {
                        VideoPreferences.setMuted(!isMuted)
                    }

                    // The listener gets the same inverted value that was just stored, so its view
                    // of the state matches VideoPreferences.
                    listener?.onMuteButtonClicked(data , !isMuted)
                }
            }
            15 -> {
                (viewGroup as ZV2ImageTextSnippetType70).apply {
                    listener?.onV2ImageTextSnippetType70Clicked(data)
                }
            }
            16 -> {
                (viewGroup as ZV2ImageTextSnippetType72).run {
                    // All handling is left to the snippet's own handleClick; nothing from data is
                    // read here.
                    handleClick()
                }
            }
            17 -> {
                (viewGroup as ZV2ImageTextSnippetType76).run {
                    // The listener is notified first; tracking follows only when data is non-null
                    // and its disableClickTracking() returns false.
                    listener?.onV2ImageTextSnippetType76Clicked(data)
                    data?.let {
                        if (!it.disableClickTracking())
                    AppHolder.atomicProvider?.getHelper()?.track(data)
                    }
                }
            }
            18 -> {
                (viewGroup as ZV2ImageTextSnippetType78).run {
                    listener?.onMetadataInterfaceStepperIncrementClicked(data)
                }
            }
            19 -> {
                (viewGroup as ZV2ImageTextSnippetType79).run {
                    // Chooses the right-icon callback when the right container's icon carries a
                    // click action, otherwise the general click callback; both receive the full
                    // data.
                    if (data?.rightContainer?.icon?.clickAction != null) listener?.onV2ImageTextSnippetType79RightIconClicked(
                        data
                    )
                    else listener?.onV2ImageTextSnippetType79Clicked(data)
                }
            }

            20 -> {
                (viewGroup as ZV2ImageTextSnippetType81).apply {
                }
            }
            // V3
            21 -> {
                (viewGroup as ZV3ImageTextSnippetType10).apply {
                    // Only the left container's click action reaches the listener, null if data or
                    // the container is missing.
                    listener?.onZV3ImageTextSnippetType10Clicked(data?.leftContainer?.clickAction)
                }
            }
            22 -> {
                (viewGroup as ZV3ImageTextSnippetType12).apply {
                    listener?.onV3ImageTextSnippetType12Subtitle4Expanded(data)
                }
            }
            23 -> {
                (viewGroup as ZV3ImageTextSnippetType27).apply {
                    // Tracks rightButton, then, only when the progress Lottie URL is non-blank,
                    // hides the progress view and starts the animation; a null or blank URL leaves
                    // just the tracking.
                    data?.let { data ->
                        AtomicInitHolder.provider?.getHelper()?.track(data.rightButton)
                        data.rightButtonProgressLottie?.url?.takeIf { it.isNotBlank() }?.let {
                            urlWloadingProgress.visibility = View.GONE
                            // The flag is set on the data model rather than the view, so it stays
                            // with the item.
                            data.progressLottieCheck = true

                            val url = data.rightButtonProgressLottie?.url
                            mLottieAnimationView.setAnimationFromUrl(url)
                            mLottieAnimationView.visibility = View.VISIBLE

                        }
                    }
                }
            }
            24 -> {
                (viewGroup as ZV3ImageTextSnippetType29).apply {
                    listener?.onV3ImageTextSnippetType29IconClicked(data?.topContainer?.getIconData())
                }
            }
            25 -> {
                // Codes 25 and 26 hand the cast snippet to a handler on the snippet class instead
                // of calling a listener.
                ZV3ImageTextSnippetType33.onSnippetClicked(viewGroup as ZV3ImageTextSnippetType33)
            }
            26 -> ZV3ImageTextSnippetType57.onSnippetClicked(viewGroup as ZV3ImageTextSnippetType57)
            27 -> {
                (viewGroup as ZV3ImageTextSnippetType82).run {
                    listener?.onV3ImageTextSnippetType82RightTagClicked(data)
                }
            }
            28 -> {
                (viewGroup as ZV3ImageTextSnippetType1).apply {
                    // Tracks view.currentData, not the snippet's data property.
                    AtomicInitHolder.provider?.getHelper()?.track(view.currentData)
                }
            }
            else -> {
                (viewGroup as ZV3ImageTextSnippetType25).apply {
                    // The popup is only built when radioDropdownObject is non-null; the lambda
                    // parameter `data` shadows the snippet's own data inside this block.
                    data?.interactiveSnippetData?.radioDropdownObject?.also { data ->
                        val nestedScrollView = NestedScrollView(context).apply {
                            isFillViewport = true
                            setPadding(
                                0,
                                context.resources.getDimensionPixelOffset(R.dimen.size_6),
                                0,
                                context.resources.getDimensionPixelOffset(R.dimen.size_6)
                            )
                        }
                        // safeGet with index 0 yields null for empty or null options, so title may
                        // be null when passed to the height calculation.
                        val firstOption = ListUtils2.safeGet(0, data.options) as RadioItem?
                        val title = firstOption?.title

                        // One row's height comes from defaultPadding, text size 12 and the first
                        // option's title, and is assumed for every row.
                        val textHeight = AtomicViewUtils.calculateItemHeight(defaultPadding, 12, title)

                        // Lists longer than five options get a fixed height of five items and scroll
                        val popupWindow = if ((data.options?.size ?: 0) > 5) {
                            // For example, 7 options with textHeight 40 give a 200 px tall popup,
                            // and the remaining rows are reached by scrolling; the final true
                            // makes the popup focusable.
                            PopupWindow(
                                nestedScrollView, ViewGroup.LayoutParams.WRAP_CONTENT,
                                (textHeight * 5).toInt(), true
                            )
                        } else {
                            PopupWindow(
                                nestedScrollView, ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT, true
                            )
                        }
                        // Elevation is set before showing so the popup draws with its shadow on
                        // first display.
                        popupWindow.elevation = 10F

                        val vLayout = LinearLayout(context).apply {
                            removeAllViews()
                            orientation = LinearLayout.VERTICAL
                            // The rounded white background with grey stroke is applied to
                            // nestedScrollView, the popup's content root, not to the LinearLayout
                            // being configured.
                            AtomicViewUtils.setRoundedBackground(
                                nestedScrollView,
                                context.resources.getColor(R.color.sushi_white),
                                context.resources.getDimension(R.dimen.dimen_16),
                                context.resources.getColor(R.color.sushi_grey_100),
                                context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
                            )
                        }
                        // Each option becomes a padded ZTextView in size-12 grey text, added in
                        // list order.
                        data.options?.forEachIndexed { index, option ->
                            val optionView = ZTextView(context).apply {
                                AtomicViewUtils.setTextData(
                                    this,
                                    ZTextData.Companion.create(
                                        12,
                                        option.title,
                                        textColorRes = R.color.sushi_grey_800
                                    )
                                )
                                setPadding(defaultPadding, defaultPadding, defaultPadding, defaultPadding)

                            }
                            vLayout.addView(optionView)
                            // layoutParams are read after addView because the parent assigns
                            // default params then; width becomes the container's measured width,
                            // or defaultWidth when containerView is null.
                            optionView.layoutParams?.width = containerView?.measuredWidth ?: defaultWidth

                            // The option listener gets the dropdown data, the chosen option, the
                            // snippet, the row view and the popup, so selection handling can
                            // update state and close the popup.
                            optionView.setOnClickListener(
                                FilterType1ClickListener(
                                    data,
                                    option,
                                    this@apply,
                                    optionView,
                                    popupWindow
                                )
                            )
                            // Separators go only between rows: 3 options give separators after
                            // index 0 and 1, two in total, none after the last.
                            if (index < (data.options?.size ?: 0) - 1) {
                                vLayout.addView(GenericSeparatorView(context).apply { setData(
                                    SnippetConfigSeparatorType(
                                        "dashed"
                                    )
                                ) })
                            }
                        }
                        // The finished column is attached once all rows and separators exist.
                        nestedScrollView.addView(vLayout)

                        // The popup appears anchored directly below the snippet itself.
                        popupWindow.showAsDropDown(this@apply)
                    }
                }
            }
        }
    }
}
