/*
 * Routes each emitted value to one branch chosen by an integer kind, and most branches update a
 * DiningSearchV14Fragment. Kinds 0 and 3 draw two kinds of billboard into the same container, kind
 * 1 shows a type-30 image-text snippet, kind 2 forwards a resource, and kind 4 paints the section
 * backgrounds. Kind 5 merges a bus event's snippets into a tab snippet's children and into the
 * adapter. Any other kind treats target as a function and passes the value to it. The kind fixes
 * the casts applied to both target and value, so a kind paired with the wrong target or value type
 * throws ClassCastException when a value arrives.
 */
package com.zomato.dining.search.view

import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.transition.Fade
import androidx.transition.TransitionManager
import com.application.zomato.R
import com.zomato.commons.events.BusEvent
import com.zomato.commons.helpers.CommonsHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.dining.commons.ui.DiningUiHelper
import com.zomato.dining.search.viewmodels.DiningSearchViewModel
import com.zomato.lifecycle.LifecycleObserver
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.MinLinesData
import com.zomato.ui.atomiclib.data.interfaces.VisibleCardsData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getGravity
import com.zomato.ui.atomiclib.utils.getItemOrNull
import com.zomato.ui.atomiclib.utils.getPlaceholderDrawable
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.getTextWithIcons
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigProvider
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import com.zomato.ui.atomiclib.utils.setGradientColor
import com.zomato.ui.atomiclib.utils.setMarginsRes
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.data.action.AddOrUpdateTabSnippetItemActionData
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.V2ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoVM
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.CurrentStatusBar
import com.zomato.ui.lib.utils.UiViewUtils
import com.zomato.ui.lib.utils.rv.data.HorizontalOverlayRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererType30
import com.zomato.ui.lib.utils.rv.viewrenderer.base.HorizontalOverlayListVR
import com.zomato.zimageloader.ZImageLoader
import io.perfmark.AppHolder
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * target and kind are fixed at construction. Kinds 0 to 5 cast target to DiningSearchV14Fragment,
 * and every other kind casts it to a one-argument function.
 */
class SearchEventObserver(@JvmField val target: Any, @JvmField val kind: Int) : LifecycleObserver {

    /**
     * Kinds 0, 1, 3 and 4 cast t to a nullable type and so tolerate null. Kinds 2 and 5 cast it to
     * a non-null type, so a null value throws for them.
     */
    override fun onChanged(t: Any?) {
        when (kind) {
            // The fragment@ label lets the video listener and coroutine below receive the fragment
            // itself as this@fragment.
            0 -> {
                (target as DiningSearchV14Fragment).apply fragment@{
                    val billboardData = t as DiningSearchViewModel.BillboardState?
                    val billBoardInfo = billboardData?.data
                    // The billboard is shown only when it has an image, a media or an animation to display
                    val billBoardImageDataCheck = (!(billBoardInfo?.image?.url.isNullOrEmpty()
                            && billBoardInfo?.media == null)
                            || !billBoardInfo?.image?.animationData?.url.isNullOrEmpty())
                    // With an empty image URL, null media and no animation URL, the check is false
                    // and billBoardData becomes null, so the else branch below hides the
                    // billboard.
                    val billBoardData = if (billBoardImageDataCheck) {
                        billBoardInfo
                    } else {
                        null
                    }
                    if (billBoardData != null) {
                        // Kind 3 shows the v2 snippet and may set a gradient or colour on this
                        // same container, so both are cleared before the plain billboard is drawn.
                        v2SnippetView?.visibility = View.GONE
                        billboardContainer?.background = null
                        // The ratio comes from the image first, then from a network video, and
                        // falls back to 1.5.
                        val aspectRatio = billBoardData.image?.aspectRatio
                            ?: (billBoardData.media?.mediaData as? NetworkVideoData)?.aspectRatio
                            ?: 1.5f
                        // Height is the screen width divided by the ratio. For example, a 1080 px
                        // wide screen and the 1.5 fallback give 720 px.
                        val imageHeight = (getScreenWidth() / aspectRatio).toInt()

                        billboardContainer?.let {
                            // This must run before the visibility and size changes below so that
                            // the transition captures them and fades the billboard in.
                            TransitionManager.beginDelayedTransition(
                                it,
                                androidx.transition.Fade(androidx.transition.Fade.IN)
                            )
                        }

                        // The image and placeholder get the same height, so switching between them
                        // keeps the layout the same size.
                        billboardImage?.layoutParams?.height = imageHeight
                        billboardPlaceholder?.layoutParams?.height = imageHeight
                        billboardLayout?.visibility = View.VISIBLE

                        val videoData = billBoardData.media?.mediaData as? NetworkVideoData
                        // A network video takes the video path. Any other media, or none, falls to
                        // the image or animation path.
                        if (videoData != null) {
                            billboardImage?.visibility = View.GONE
                            // The stub is inflated only the first time, because a ViewStub cannot
                            // be inflated twice. Later emissions reuse the view stored in
                            // billboardVideoView.
                            if (billboardVideoView == null) {
                                val stub = billboardVideoStub?.inflate()
                                if (stub is MediaSnippetType1VideoView) {
                                    billboardVideoView = stub
                                }
                            }

                            billboardVideoView?.apply {
                                visibility = View.VISIBLE
                                initializeVideoBlock()
                                val params = layoutParams
                                params.height = imageHeight
                                layoutParams = params
                                // Both control groups are hidden, so the billboard video shows no
                                // player controls.
                                leftBottomControlsContainer.visibility = View.GONE
                                pausePlayRewindForward.visibility = View.GONE

                                // The player is configured not to keep the screen on, not to take
                                // audio focus, and to use 0 for the showMute setting.
                                val data = MediaSnippetType1VideoData()
                                data.shouldKeepScreenOn = false
                                data.shouldTakeAudioFocus = false
                                data.setFrom(videoData)
                                data.snippetVideoConfig?.showMute = 0
                                // The view model gets this view, the data and a listener bound to
                                // the fragment. Its item is set to the same data before the
                                // interaction is wired and the view is bound.
                                val vm = MediaSnippetType1VideoVM(
                                    this,
                                    data,
                                    BillboardVideoInteractionListener(this@fragment)
                                )

                                vm.item = data
                                setupVideoVMInteraction(vm)
                                setData(data)
                                trackBillBoardVideoEvent()
                                // The video is tracked only when an atomic provider is present.
                                AppHolder.atomicProvider?.let {
                                    it.getVideoTracker().trackVideo(videoData)
                                }
                            }
                        } else {
                            // On the non-video path, any earlier video view model is released and
                            // its view hidden, so a previous billboard video does not keep playing
                            // behind the image.
                            billboardVideoView?.videoVM?.release()
                            billboardVideoView?.visibility = View.GONE
                            if (billBoardData.image?.animationData?.url?.isNotEmpty() == true) {
                                // The animated image is set up in the fragment's lifecycle scope
                                // on the main dispatcher. It is cancelled with that lifecycle, and
                                // its errors go to a handler bound to the fragment.
                                lifecycleScope.launch(
                                    BillboardImageExceptionHandler(
                                        CoroutineExceptionHandler.Key,
                                        this@fragment
                                    ) + Dispatchers.Main
                                ) {
                                    setupBillboardImageViewBlock(this@fragment, billBoardData)
                                }
                            } else {
                                // The URL comes from the image and otherwise from image media. It
                                // may still be null when neither provides one.
                                val imageUrl = billBoardData.image?.url
                                    ?: (billBoardData.media?.mediaData as? ImageData)?.url

                                billboardImage?.visibility = View.VISIBLE
                                billboardPlaceholder?.visibility = View.GONE
                                // The placeholder drawable is built from the image's placeholder
                                // colour. The placeholder view itself is hidden just above.
                                ZImageLoader.loadImage(
                                    billboardImage,
                                    imageUrl,
                                    getPlaceholderDrawable(
                                        billBoardData.image?.placeHolderColor,
                                        billboardImage,
                                        false
                                    ),
                                    null
                                )
                            }
                        }

                        // Both the show and hide branches call resumeTransitioning(false) after
                        // the billboard has been updated.
                        resumeTransitioning(false)
                        titleView.setTextData(
                            ZTextData.create(
                                type = 26,
                                textData = billBoardData.title,
                                colorAttr = android.R.attr.textColorPrimary,
                            )
                        )
                        subtitleView.setTextData(
                            ZTextData.create(
                                type = 13,
                                textData = billBoardData.subtitle,
                                colorAttr = android.R.attr.textColorSecondary,
                            )
                        )
                        // When the text gives no alignment, both views default to START.
                        titleView?.gravity = billBoardData.title?.alignment?.let { getGravity(it) } ?: Gravity.START
                        subtitleView?.gravity = billBoardData.subtitle?.alignment?.let { getGravity(it) } ?: Gravity.START
                        // The text background is hidden only when both title and subtitle are
                        // empty. Otherwise it takes bgColor, falling back to sushi_grey_050 when
                        // there is no context or the colour cannot be resolved.
                        if (billBoardData.title?.text.isNullOrEmpty()
                            && billBoardData.subtitle?.text.isNullOrEmpty()
                        ) {
                            textBackground?.visibility = View.GONE
                        } else {
                            textBackground?.visibility = View.VISIBLE
                            textBackground?.setBackgroundColor(
                                context?.let { context ->
                                    getColorFromData(context, billBoardData.bgColor)
                                } ?: ResourceUtils.getColor(R.color.sushi_grey_050)
                            )
                        }
                        // The overlay is shown only when overlayData exists. When it is missing,
                        // the run block hides the container.
                        billBoardData.overlayData?.let {
                            overlayContainer?.visibility = View.VISIBLE
                            overlayImage?.let { imageView ->
                                UiViewUtils.setImageData(it.bottomStartImage, imageView, R.dimen.size24, null)
                            }
                            overlayTitle.setTextData(
                                ZTextData.create(
                                    58,
                                    it.bottomStartTitle,
                                    color = R.color.sushi_white
                                )
                            )

                            // Icons are added only when the title has a suffix icon code and the
                            // view is attached to a context. The start and end drawables are
                            // cleared first so that only the icons built into the text remain.
                            if (it.bottomStartTitle?.suffixIcon?.code?.isNotEmpty() == true
                                && overlayTitle?.context != null
                            ) {
                                overlayTitle?.setTextDrawableStart(null)
                                overlayTitle?.setTextDrawableEnd(null)
                                overlayTitle?.apply {
                                    // The text colour is the title colour, falling back to white.
                                    // The icon colour is the suffix icon colour, then the title
                                    // colour, then white. The suffix code is passed as iconFont
                                    // and the prefix code as iconCode, with prepend set to true.
                                    text = getTextWithIcons(
                                        context = context,
                                        existingText = overlayTitle?.text,
                                        color = getColorFromData(
                                            overlayTitle?.context!!,
                                            it.bottomStartTitle?.color
                                        )
                                            ?: ContextCompat.getColor(
                                                overlayTitle?.context!!,
                                                R.color.sushi_white
                                            ),
                                        iconFont = it.bottomStartTitle?.suffixIcon?.code,
                                        iconCode = it.bottomStartTitle?.prefixIcon?.code,
                                        iconSizePx = overlayTitle?.textSize,
                                        prepend = true,
                                        drawableColors = listOf(
                                            (
                                                    getColorFromData(
                                                        overlayTitle?.context!!,
                                                        it.bottomStartTitle?.suffixIcon?.color
                                                    )
                                                        ?: getColorFromData(
                                                            overlayTitle?.context!!,
                                                            it.bottomStartTitle?.color
                                                        )
                                                        ?: ContextCompat.getColor(
                                                            overlayTitle?.context!!,
                                                            R.color.sushi_white
                                                        )
                                                    )
                                        )
                                    )
                                }
                            }
                            overlaySubtitle.setTextData(
                                ZTextData.create(
                                    58,
                                    it.bottomStartSubtitle1,
                                    color = R.color.sushi_white
                                )
                            )
                            overlayTitle?.gravity = getGravity(it.bottomStartTitle?.alignment)
                            overlaySubtitle?.gravity = getGravity(it.bottomStartSubtitle1?.alignment)
                            // With no container alignment, the overlay sits at the bottom start of
                            // the billboard.
                            if (it.alignment.isNullOrEmpty()) {
                                overlayContainer?.gravity = Gravity.START or Gravity.BOTTOM
                            } else {
                                overlayContainer?.gravity = getGravity(it.alignment)
                            }
                        } ?: run {
                            overlayContainer?.visibility = View.GONE
                        }
                    } else {
                        billboardContainer?.let {
                            // A null transition makes TransitionManager use its default transition
                            // for hiding the billboard.
                            TransitionManager.beginDelayedTransition(
                                it,
                                null
                            )
                        }
                        billboardLayout?.visibility = View.GONE
                        resumeTransitioning(false)
                    }

                }
            }

            // The container is emptied on each emission, so it holds at most one snippet. Data
            // that is null or not of type 30 leaves the container empty.
            1 -> {
                (target as DiningSearchV14Fragment).apply {
                    val data = t as UniversalRvData?
                    snippetContainer?.removeAllViews()
                    if (data is ImageTextSnippetDataType30) {
                        ImageTextViewRendererType30(
                            imageTextSnippetType30InteractionClickListener = getImageTextType30InteractionListener()
                        ).let {
                            snippetContainer?.apply {
                                // The view holder is created outside a RecyclerView with the
                                // container as its parent. Its view is added to the container and
                                // then bound directly.
                                val viewHolder = it.createViewHolder(this)
                                setMarginsRes(
                                    R.dimen.size_30,
                                    R.dimen.sushi_spacing_macro,
                                    R.dimen.size_30,
                                )
                                addView(viewHolder.itemView)
                                viewHolder.bindData(data)
                            }
                        }
                    }
                }
            }

            // This branch expects a non-null Resource, and the fragment handles it.
            2 -> {
                (target as DiningSearchV14Fragment).apply {
                    val resource = t as Resource<*>
                    handleResource(resource)
                }
            }

            // Only the first item of the snippet list is used, and only when it is a
            // V2ImageTextSnippetDataType53. Otherwise nothing changes.
            3 -> {
                (target as DiningSearchV14Fragment).apply {
                    val snippetData = t as SnippetResponseData?
                    val item = (snippetData?.snippetData as? SnippetItemListResponse)?.itemList?.let {
                        getItemOrNull(0, it)
                    } as? V2ImageTextSnippetDataType53
                    if (item != null) {
                        billboardContainer?.let {
                            TransitionManager.beginDelayedTransition(
                                it,
                                androidx.transition.Fade(androidx.transition.Fade.IN)
                            )
                        }
                        // The status bar is switched to the light style while the v2 billboard is
                        // shown.
                        statusBarStyle = CurrentStatusBar.LIGHT
                        billboardContainer?.visibility = View.VISIBLE
                        v2SnippetView?.visibility = View.VISIBLE
                        v2SnippetView?.setData(item)

                        /* Hide the old billboard views */
                        billboardImage?.visibility = View.GONE
                        placeholderView?.visibility = View.GONE

                        val gradientColorData = item.gradientColorData
                        // A gradient takes priority over bgColor. The return exits onChanged, so
                        // bgColor is never applied when a gradient is present.
                        if (gradientColorData != null) {
                            billboardContainer?.let { container ->
                                container.setGradientColor(
                                    data = gradientColorData,
                                    orientation = GradientDrawable.Orientation.LEFT_RIGHT
                                )
                                return
                            }
                        }

                        // A solid colour is set only when bgColor resolves. Otherwise the
                        // container keeps whatever background it had.
                        context?.let {
                            getColorFromData(it, item.bgColor)?.let { color ->
                                billboardContainer?.setBackgroundColor(color)
                            }
                        }
                    }
                }
            }

            // The colour is resolved from the data, falling back to sushi_white. It is stored in
            // the fragment's backgroundColor and applied to all six section views.
            4 -> {
                (target as DiningSearchV14Fragment).apply {
                    val data = t as ColorData?
                    backgroundColor = context?.let { context ->
                        getColorFromData(context, data)
                    } ?: ResourceUtils.getColor(R.color.sushi_white)
                    sectionBackgroundA?.setBackgroundColor(backgroundColor)
                    sectionBackgroundB?.setBackgroundColor(backgroundColor)
                    sectionBackgroundC?.setBackgroundColor(backgroundColor)
                    sectionBackgroundD?.setBackgroundColor(backgroundColor)
                    sectionBackgroundE?.setBackgroundColor(backgroundColor)
                    sectionBackgroundF?.setBackgroundColor(backgroundColor)
                }
            }

            5 -> {
                addOrUpdateTabSnippetItem(t)
            }

            else -> (target as Function1<Any?, Unit>).invoke(t)
        }
    }

    /**
     * Takes action data that adds snippets to one tab of a tab snippet and updates that tab's
     * stored children. When the tab is selected, the adapter rows are updated as well. The
     * children of the selected tab sit right after the tab snippet in the adapter, which is why
     * positions below are computed as snippet index + 1 + offset. If the layout id matches an
     * existing horizontal list, the new cards are merged into it; otherwise whole snippets are
     * inserted or replaced.
     */
    private fun addOrUpdateTabSnippetItem(t: Any?) {
        val event = t as BusEvent
        val fragment = target as DiningSearchV14Fragment
        val actionData = event.data as? AddOrUpdateTabSnippetItemActionData
        val adapter = fragment.getUniversalAdapter()
        // The method does nothing when the event carries no action data or no addData.
        if (actionData == null || actionData.addData == null) return

        // Find the tab snippet holding the tab that the action targets
        var tabItem: BaseTabSnippetItem? = null
        // tabItem is set inside the predicate. Because firstOrNull stops at the first match, it
        // holds the matching tab of the first snippet that has one.
        val tabSnippet = adapter.items.filterIsInstance<BaseTabSnippet>().firstOrNull { snippet ->
            tabItem = snippet.items?.firstOrNull { it.id == actionData.tabId }
            tabItem != null
        }
        if (tabSnippet == null || tabItem == null) return

        // addData is curated into list items, and an empty or null result ends the method.
        val curatedItems = actionData.addData?.let { DiningUiHelper.getCuratedSnippets(listOf(it)) }
        if (CommonsHelper.isNullOrEmpty(curatedItems)) return

        // A child whose id equals the layout id chooses the merge path. Without one, the snippets
        // are inserted or replaced further below.
        val existingData = tabItem?.curatedChildRvItems?.firstOrNull {
            (it as? Identifiable)?.id == actionData.addData?.layoutData?.id
        }
        val adapterItems = adapter.items
        if (existingData is HorizontalListData) {
            // Only the cards of the first curated horizontal list are merged. When there is none,
            // the method returns.
            val newHorizontalItems = (curatedItems?.firstOrNull {
                it is HorizontalListData
            } as? HorizontalListData)?.horizontalListItems ?: return

            // The cards are inserted after the anchor card. For example, an anchor at index 2 of 5
            // gives 3, while a missing anchor gives -1 + 1 = 0, the start of the list.
            val anchorIndex = existingData.horizontalListItems?.indexOfFirst {
                (it as? Identifiable)?.id == actionData.anchorSnippetID
            } ?: -1
            val insertIndex = min(anchorIndex + 1, existingData.horizontalListItems?.size ?: 0)
            var sectionCountChanged = false
            var minLinesChanged = false
            existingData.horizontalListItems?.let { currentItems ->
                val layoutSectionCount = (getItemOrNull(0, currentItems) as? SpanLayoutConfigProvider)
                    ?.spanLayoutConfig?.layoutSectionCount
                val visibleCards = (getItemOrNull(0, currentItems) as? VisibleCardsData)
                    ?.visibleCards?.roundToInt()
                // A null or zero card count ends the method before anything is inserted or
                // refreshed, which also prevents dividing by zero below.
                if (visibleCards == null || visibleCards == 0) return
                // This is the ceiling of all cards over visible cards. For example, 3 new and 4
                // existing cards at 2 visible give (3 + 4 - 1) / 2 + 1 = 4.
                val neededSectionCount = (newHorizontalItems.size + currentItems.size - 1) / visibleCards + 1
                // The count is capped by the layout's sectionCount, and it stays null when the
                // layout gives none.
                val newSectionCount = actionData.addData?.layoutData?.sectionCount?.let {
                    min(neededSectionCount, it.toInt())
                }
                // Only a larger section count counts as a change, so a row never shrinks here.
                sectionCountChanged = layoutSectionCount != null && newSectionCount != null
                        && layoutSectionCount < newSectionCount

                val currentMinLines = getItemOrNull(0, currentItems) as? MinLinesData
                val newMinLines = getItemOrNull(0, newHorizontalItems) as? MinLinesData
                // The change is flagged if any one of the three min-line values of the new first
                // card is larger.
                minLinesChanged = currentMinLines != null && newMinLines != null
                        && (currentMinLines.titleMinLines < newMinLines.titleMinLines
                        || currentMinLines.subtitleMinLines < newMinLines.subtitleMinLines
                        || currentMinLines.subtitle2MinLines < newMinLines.subtitle2MinLines)

                // Let the existing items take the larger section count and min lines of the new items
                if (minLinesChanged || sectionCountChanged) {
                    for (item in currentItems) {
                        if (minLinesChanged && newMinLines != null) {
                            (item as? MinLinesData)?.let { minLinesItem ->
                                minLinesItem.titleMinLines = newMinLines.titleMinLines
                                minLinesItem.subtitleMinLines = newMinLines.subtitleMinLines
                                minLinesItem.subtitle2MinLines = newMinLines.subtitle2MinLines
                            }
                        }
                        if (sectionCountChanged && newSectionCount != null) {
                            (item as? SpanLayoutConfigProvider)?.spanLayoutConfig?.layoutSectionCount =
                                newSectionCount
                        }
                    }
                }

                // Let the new items take the section count and any larger min lines of the existing items
                for (item in newHorizontalItems) {
                    // New cards take the capped section count even when it is lower than the count
                    // of the existing cards.
                    newSectionCount?.let { count ->
                        (item as? SpanLayoutConfigProvider)?.spanLayoutConfig?.layoutSectionCount = count
                    }
                    currentMinLines?.let { minLines ->
                        (item as? MinLinesData)?.let { newItem ->
                            minLines.titleMinLines.takeIf {
                                // Int.MIN_VALUE is treated as unset and is never copied. A value
                                // is copied only when it is larger than the new card's own value.
                                it != Int.MIN_VALUE && it > newItem.titleMinLines
                            }?.let { newItem.titleMinLines = it }
                            minLines.subtitleMinLines.takeIf {
                                it != Int.MIN_VALUE && it > newItem.subtitleMinLines
                            }?.let { newItem.subtitleMinLines = it }
                            minLines.subtitle2MinLines.takeIf {
                                it != Int.MIN_VALUE && it > newItem.subtitle2MinLines
                            }?.let { newItem.subtitle2MinLines = it }
                        }
                    }
                }
                // The new cards are added to the stored list in place. min keeps the index within
                // the list bounds.
                currentItems.addAll(min(insertIndex, currentItems.size), newHorizontalItems)
            }

            // The adapter is touched only for the selected tab. For any other tab, only the stored
            // list changes.
            if (tabItem?.isSelected == true) {
                // The row holding the horizontal list is found in the adapter by the layout id.
                val adapterIndex = adapterItems.indexOfFirst {
                    (it as? Identifiable)?.id == actionData.addData?.layoutData?.id
                }
                if (adapterIndex >= 0 && adapterIndex < adapterItems.size) {
                    val adapterData = getItemOrNull(adapterIndex, adapterItems)
                    // Without layout changes, a payload adds the cards in place, using the overlay
                    // payload for overlay rows and the list payload otherwise. When section counts
                    // or min lines changed, the whole row is rebound so the existing cards
                    // re-measure.
                    if (!sectionCountChanged && !minLinesChanged) {
                        adapter.updateItemWithPayload(
                            adapterIndex,
                            if (adapterData is HorizontalOverlayRvData) {
                                HorizontalOverlayListVR.OverlayPayload.AddItems(newHorizontalItems, insertIndex)
                            } else {
                                HorizontalListVR.HorizontalVRPayload.ItemListPayload(newHorizontalItems, insertIndex)
                            }
                        )
                        return
                    }
                    adapter.updateItem(adapterIndex)
                }
                return
            }
            // The merge path always returns here, so the insert and replace code below never runs
            // for it.
            return
        }

        curatedItems?.takeIf { !CommonsHelper.isNullOrEmpty(it) }?.let { newItems ->
            tabItem?.curatedChildRvItems?.also { childItems ->
                if (actionData.removeExistingSnippets == true) {
                    val snippetIndex = adapterItems.indexOf(tabSnippet)
                    if (snippetIndex >= 0) {
                        if (tabItem?.isSelected == true) {
                            val start = snippetIndex + 1
                            adapter.removeItems(start, childItems.size)
                            adapter.addItemsAt(start, newItems)
                        }
                        childItems.clear()
                        childItems.addAll(newItems)
                    }
                } else {
                    // Without an anchor id the snippets go to the top. An anchor id that matches
                    // no child also gives -1 + 1 = 0.
                    val insertIndex = if (actionData.anchorSnippetID == null) {
                        0
                    } else {
                        val anchorIndex = tabItem?.curatedChildRvItems?.indexOfFirst {
                            (it as? Identifiable)?.id == actionData.anchorSnippetID
                        } ?: -1
                        min(anchorIndex + 1, tabItem?.curatedChildRvItems?.size ?: 0)
                    }
                    if (tabItem?.isSelected == true) {
                        // The adapter is updated before the stored list, so the offset refers to
                        // the children as they were before this insertion.
                        adapter.addItemsAt(adapterItems.indexOf(tabSnippet) + 1 + insertIndex, newItems)
                    }
                    childItems.addAll(insertIndex, newItems)
                }
            }
        }
    }
}
