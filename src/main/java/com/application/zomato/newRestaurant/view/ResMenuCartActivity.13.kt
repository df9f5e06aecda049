package com.application.zomato.newRestaurant.view

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.gold.newgold.cart.views.ActionClickListener
import com.application.zomato.databinding.ResMenuCartBinding
import com.application.zomato.newRestaurant.viewmodel.ResMenuViewModel
import com.application.zomato.newRestaurant.viewmodel.ResMenuViewModelImpl
import com.library.zomato.ordering.data.TopVideoData
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.uikit.OrderingUikitTracker
import com.library.zomato.ordering.utils.CrystalActionHandler
import com.zomato.android.zcommons.bottomsheets.BottomSheetInteraction
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.genericbottomsheet.GenericBottomSheetInteraction
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.utils.CommonInteraction
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.performance.monitoring.PerformanceMonitor
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.BillboardListener
import com.zomato.ui.android.tabs.customtablayout.CustomTabLayoutAdapter
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.AtomicDataInteraction
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getZTextViewType
import com.zomato.ui.atomiclib.utils.setGradientBackground
import com.zomato.ui.atomiclib.utils.setZTextData
import com.zomato.ui.atomiclib.utils.updateMargins
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.galleryView.BaseGalleryView
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoVM
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
import com.zomato.ui.lib.organisms.snippets.planwidget.type4.PlanWidgetSnippetType4
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.utils.calculateLineCount
import kotlin.math.max

@PerformanceMonitor(reportJank = true)
open class ResMenuCartActivity : MenuCartActivity(), BillboardListener,
    CustomTabLayoutAdapter.TabListener, BottomSheetInteraction,
    GenericBottomSheetInteraction, ResMenuViewModelImpl.Interaction, NavigationActionSheet.Interaction,
    MenuTabFragment.Interaction, TabSnippetInteraction, GenericFormBottomSheet.Interaction,
    PlanWidgetSnippetType4.Interaction, CommonInteraction, AtomicDataInteraction {

    override val topSnippetsRecyclerView: RecyclerView?
        get() = findViewById(com.application.zomato.R.id.menuTopSnippetsRecyclerView)

    var animator: ValueAnimator? = null
    /**
     * Starts at 0, the expanded position, so media may play before any offset callback arrives.
     */
    var lastOffset: Int? = 0
    var appBarExpanded: Boolean = false
    var expandedOffset: Int = 0
    var bottomPadding: Int = 0
    var scrollFraction: Float = 0f
    var appBarOffset: Int = 0
    val backgroundColor = ResourceUtils.getColor(com.application.zomato.R.color.sushi_v2_color_surface_primary)
    val transparentWhiteColor =
        ResourceUtils.getColor(com.application.zomato.R.color.categoryBackgroundColor)
    val collapsedHeight2 =
        ResourceUtils.getDimensionPixelSize(com.application.zomato.R.dimen.res_menu_cart_app_bar_carousel_height)

    var viewModel2: ResMenuViewModel? = null
    var recyclerView: RecyclerView? = null
    var binding: ResMenuCartBinding? = null
    /**
     * When false, onVisibilityChanged and canPlayMedia treat the header as not playable.
     */
    var canUpdateOffset = true
    var videoView2: MediaSnippetType1VideoView? = null
    var galleryView: BaseGalleryView? = null
    var animatorSet: AnimatorSet? = null
    var arPermissionRequested = false
    val firstLazy: Lazy<Any> = lazy { Any() }
    val offsetChangeListener = TopVideoOffsetChangeListener(this)
    val appBarOffsetListener = AppBarOffsetChangeListener(this)

    fun bindTopVideo(data: TopVideoData?) {
        binding?.headerContainer?.setBackgroundColor(transparentWhiteColor)
        binding?.toolbarBackground?.setBackgroundColor(transparentWhiteColor)
        binding?.tabsContainer?.setBackgroundColor(transparentWhiteColor)
        binding?.appBarContainer?.setBackgroundColor(transparentWhiteColor)
        var maxTitleBarHeight = 0
        val videoData = data?.media?.mediaData as? NetworkVideoData
        var aspectRatio = videoData?.thumbnail?.aspectRatio
        // Prefers the thumbnail's aspect ratio and falls back to the video's own. The 1.5 default
        // is written back so the player and this layout use the same ratio.
        if (videoData?.thumbnail == null || aspectRatio == null) {
            aspectRatio = (data?.media?.mediaData as? NetworkVideoData)?.aspectRatio
        }
        (data?.media?.mediaData as? NetworkVideoData)?.aspectRatio = aspectRatio ?: 1.5f
        // Named screenHeight but holds the video height: screen width divided by aspect ratio,
        // e.g. 1080 px / 1.5 = 720 px.
        val screenHeight = ((ViewUtils.getScreenWidth()) /
                (aspectRatio ?: 1.5f)).toInt() // 1.5 aspect ratio is taken as default
        maxTitleBarHeight = screenHeight - headerHeight

        val minimumPadding = ResourceUtils.getDimensionPixelSize(com.application.zomato.R.dimen.size_56)
        // Title height is line count times line height. It is 0 without title text, but later sums
        // use at least minimumPadding.
        val titleHeight = if (!data?.titleData?.text.isNullOrEmpty()) {
            val typeFaceLevel = data?.titleData?.font?.let { getZTextViewType(it) } ?: 2
            val textSize = ResourceUtils.getDimensionPixelOffset(ZTextView.getTextSizeRes(typeFaceLevel))
            binding?.videoTitle?.setZTextData(ZTextData.create(2, data?.titleData))
            calculateLineCount(
                this,
                listOf(data?.titleData?.text ?: ""),
                -2.1474836E9f,
                0f,
                ResourcesCompat.b(com.application.zomato.R.font.okra_light, ResourceUtils.context)!!,
                textSize,
                (ViewUtils.getScreenWidth() - ResourceUtils.getDimensionPixelSize(com.application.zomato.R.dimen.size76)).toFloat()
            ) * (binding?.videoTitle?.lineHeight ?: 0)
        } else {
            0
        }

        // topRadius is in dp and is scaled by 1.5 before conversion. dragSpacing is never less
        // than size_36.
        val topDragSpacing = viewModel2?.orpConfig?.value?.topRadius?.let { dpToPx((it * 1.5).toInt()) } ?: 0

        val dragSpacing = max(topDragSpacing,
            ResourceUtils.getDimensionPixelSize(com.application.zomato.R.dimen.size_36))
        // Scroll range of the app bar before the video is collapsed up to the title
        val scrollRange = maxTitleBarHeight - (max(titleHeight, minimumPadding) + dragSpacing)
        bottomPadding = dragSpacing
        // Bottom margin of the title and arrow when starting collapsed. It is the scroll range
        // plus drag spacing, less one carousel height, so they stay visible above the carousel.
        expandedOffset = dragSpacing + scrollRange - collapsedHeight2
        binding?.topVideoContainer?.visibility = View.VISIBLE
        binding?.videoGradient?.let {
            setGradientBackground(
                it,
                intArrayOf(
                    com.application.zomato.R.color.color_transparent,
                    com.application.zomato.R.color.color_black_alpha_ten,
                    com.application.zomato.R.color.color_black_alpha_forty_four,
                    com.application.zomato.R.color.color_black_alpha_eighty
                ),
                GradientDrawable.Orientation.TOP_BOTTOM,
                6
            )
        }

        binding?.videoGradient?.let {
            // Gradient covers three carousel heights plus the title area. The height is written
            // only when it differs.
            val gradientHeight = collapsedHeight2 * 3 + (max(titleHeight, minimumPadding) + bottomPadding)
            if (it.layoutParams != null && it.layoutParams.height != gradientHeight) {
                it.layoutParams.height = gradientHeight
            }
        }

        (data?.media?.mediaData as? NetworkVideoData)?.let { mediaData ->
            val isExpanded = data?.isExpanded != false

            val stub = binding?.videoStub
            // The stub is inflated once. Later calls reuse videoView2, which may still hold a
            // previous video, hence resetState.
            if (stub != null && !stub.isInflated) {
                stub.viewStub?.layoutResource = com.application.zomato.R.layout.layout_media_snippet_type1
                videoView2 = stub.viewStub?.inflate()?.findViewById(com.application.zomato.R.id.billboard_video)
            }

            videoView2?.let { snippetBinding ->
                snippetBinding.visibility = View.VISIBLE
                snippetBinding.resetState()
                val params = snippetBinding.layoutParams
                params.height = screenHeight
                snippetBinding.layoutParams = params
                snippetBinding.findViewById<View>(com.application.zomato.R.id.leftBottomControlsContainer)?.visibility = View.GONE
                snippetBinding.findViewById<View>(com.application.zomato.R.id.pausePlayRewindForward)?.visibility = View.GONE
                val mediaData2 = MediaSnippetType1VideoData().apply {
                    shouldKeepScreenOn = false
                    shouldTakeAudioFocus = false
                    setFrom(mediaData)
                    snippetVideoConfig?.showMute = 0
                }

                val itemRoomVm = MediaSnippetType1VideoVM(snippetBinding, mediaData2,
                    TopVideoInteractionListener(snippetBinding, this, isExpanded))
                itemRoomVm.setItem(mediaData2)
                // The header video always starts muted, with no screen-keep-on or audio focus.
                VideoPreferences.setMuted(true)
                snippetBinding.setupVideoVMInteraction(itemRoomVm)
                snippetBinding.setData(mediaData2)

                binding?.videoClickOverlay?.setOnClickListener(TopVideoClickListener(this, 0))

                (snippetBinding.findViewById<View>(com.application.zomato.R.id.videoSnippetParent) as? ConstraintLayout)
                    ?.setOnClickListener(ActionClickListener(2, snippetBinding, this))

                // Autoplays only when expanded and the cart fragment is showing. Collapsed headers
                // wait for visibility or offset changes.
                if (isExpanded && isCartFragmentVisible()) {
                    playHeaderVideo()
                }
                OrderingUikitTracker.trackVideoEvent(mediaData, "impression", null, null, null)
            }
        }

        // App bar offsets are negative when scrolled, so full collapse is -scrollRange. The arrow
        // target stops sushi_spacing_mini short of it.
        val collapsedOffset = -scrollRange
        val offset = ResourceUtils.getDimensionPixelSize(com.application.zomato.R.dimen.sushi_spacing_mini) + collapsedOffset

        binding?.expandArrow?.setOnClickListener(ExpandArrowClickListener(this, offset))

        recyclerView?.let {
            val height = (screenHeight - headerHeight)
            // The list is placed below the video and header. It is pulled up by (topRadius - 4) dp
            // so its rounded top overlaps the video.
            val height2 = viewModel2?.orpConfig?.value?.topRadius?.let { topRadius -> dpToPx(topRadius - 4) } ?: 0
            it.updateMargins(null, height - height2)
        }

        // Only an explicit false starts collapsed: arrow flipped, margins set for the collapsed
        // layout, then the app bar is animated to the collapsed offset.
        if (data?.isExpanded == false) {
            binding?.expandArrow?.rotation = 180f
            binding?.expandArrow?.updateMargins(null, null, null, expandedOffset)
            binding?.videoTitle?.updateMargins(null, null, null, expandedOffset)
            animateAppBarOffset(offset, false)
        } else {
            binding?.expandArrow?.updateMargins(null, null, null, bottomPadding)
            binding?.videoTitle?.updateMargins(null, null, null, bottomPadding)
            binding?.expandArrow?.rotation = 0f
        }
        // Listeners are attached last, after expandedOffset and bottomPadding are set, which they
        // may read.
        binding?.appBar?.e(appBarOffsetListener)
        setOffsetChangeListener(offsetChangeListener)
    }

    override fun refreshMenu() {
        updateHeaderBackground()
    }

    override fun onMenuFragmentReady() {
        MenuFragment.notifyReady(menuFragment)
    }

    fun onVisibilityChanged(isVisible: Boolean) {
        if (isCartFragmentVisible() && isVisible && canUpdateOffset) {
            // A null lastOffset counts as 0, fully expanded. The header video resumes only while
            // the app bar has not scrolled past the carousel height delta.
            if ((lastOffset ?: 0) >= -getCarouselHeightDelta()) {
                playHeaderVideo()
                galleryView?.onLifecycleEventChanged(Lifecycle.Event.ON_RESUME)
            }
            resumeHeaderAnimation()
            resumeBgMedia()
        } else {
            playTopVideo()
            galleryView?.onLifecycleEventChanged(Lifecycle.Event.ON_PAUSE)
            binding?.lottieAnimation?.e()
            playBgMediaVideo()
        }
    }

    /**
     * Same offset, visibility and canUpdateOffset checks as onVisibilityChanged. It also needs the
     * activity at least RESUMED.
     */
    fun canPlayMedia(): Boolean =
        (lastOffset ?: 0) >= -getCarouselHeightDelta() &&
        lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) &&
        isCartFragmentVisible() &&
        canUpdateOffset

    override fun handleActionItem2(data: ActionItemData) {
        CrystalActionHandler.resolveActionItem(
            data,
            this,
            ActionResolverCallback(),
            flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
        )
    }
}
