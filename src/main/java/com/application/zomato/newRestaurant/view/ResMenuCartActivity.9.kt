package com.application.zomato.newRestaurant.view

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieDrawable
import com.application.zomato.R
import com.application.zomato.databinding.ResMenuCartBinding
import com.application.zomato.newRestaurant.viewmodel.ResMenuViewModelImpl
import com.google.ar.core.ArCoreApk
import com.library.zomato.ordering.data.PageHeaderData
import com.library.zomato.ordering.data.TopCarouselConfig
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.uikit.OrderingUikitTracker
import com.zomato.android.zcommons.bottomsheets.BottomSheetCallbacks
import com.zomato.android.zcommons.genericbottomsheet.GenericBottomSheetCallbacks
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.utils.ZCommonsInteraction
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.lifecycle.LiveDataMediator
import com.zomato.performance.monitoring.PerformanceMonitored
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.RespageCallbacks
import com.zomato.ui.android.tabs.customtablayout.TabLayoutAdapter
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.interfaces.AtomicDataCallbacks
import com.zomato.ui.atomiclib.utils.applyBackgroundWithRadius
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.setGradientBackground
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.atomiclib.utils.setPaddingValues
import com.zomato.ui.atomiclib.utils.setRoundedCorners
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoVM
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
import com.zomato.ui.lib.organisms.snippets.planwidget.type4.PlanWidgetType4ViewHolder
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetCallbacks

/**
 * This is the restaurant menu-cart screen, with jank reported for performance monitoring. It takes
 * callbacks for tabs, bottom sheets, forms, plan widgets and navigation.
 */
@PerformanceMonitored(reportJank = true)
open class ResMenuCartActivity :
    MenuCartActivity(),
    RespageCallbacks,
    TabLayoutAdapter.TabLayoutCallbacks,
    BottomSheetCallbacks,
    GenericBottomSheetCallbacks,
    ResMenuViewModelImpl.ResMenuCallbacks,
    NavigationActionSheet.ActionSheetCallbacks,
    MenuTabFragment.TabCallbacks,
    TabSnippetCallbacks,
    GenericFormBottomSheet.FormCallbacks,
    PlanWidgetType4ViewHolder.PlanWidgetType4Interaction,
    ZCommonsInteraction,
    AtomicDataCallbacks {

    var recyclerView: RecyclerView? = null
    var binding: ResMenuCartBinding? = null
    var videoView: MediaSnippetType1VideoView? = null
    var videoView2: MediaSnippetType1VideoView? = null
    var animatorSet: AnimatorSet? = null
    var arPermissionRequested = false
    var arInstallStatus: ArCoreApk.InstallStatus? = null
    var topCarouselConfig: TopCarouselConfig? = null
    var cachedFillTopSnippets: Boolean? = null
    var posY = 0f
    var animator: ValueAnimator? = null
    var pendingText: String? = null
    val arViewModelLazy: Lazy<*>
    val expandedLiveData: MutableLiveData<Boolean>
    val defaultColor: Int
    val backgroundColor: Int
    val collapsedHeight2: Int
    val expandedHeight: Int
    val cachedSnippets: Lazy<*>
    val animationDuration: Int
    val topSnippetHeight: Int
    val appBarListener2: AppBarScrollListener
    val actionCommunicator: CollapsedOffsetListener

    /**
     * Applies the header's top image, carousel, video, background colour, gradient or media from [data].
     */
    open fun setupHeader(data: PageHeaderData?) {

        // HEADER PIECE
        data?.bottomOffset?.let { offset ->
            getMediaView(data.bottomOffset?.toInt(), data.bgMedia)?.apply {
                // A negative bottom margin of bottomOffset dp pulls the media view down over what
                // follows. For example, an offset of 16 gives a margin of -16 dp converted to px.
                setMargins(bottom = -offset.toInt().dpToPx())
            }
        }

        // TOOLBAR+COLLAPSING PIECE
        setImageData(binding?.topImage, data?.topImageData, null)
        // This raises the top image above its siblings in the same parent, so header backgrounds
        // drawn later do not cover it.
        binding?.topImage?.bringToFront()

        // This is hidden on every call, so a second video from an earlier header does not stay on
        // screen.
        videoView2?.visibility = View.GONE
        updateHeaderBackground()
        updateTopSection()

        // Only one header style applies per call, in this order: top carousel, then a top video
        // with a non-empty URL, then bgColor, bgGradient, bgMedia, and finally the default
        // colours.
        if (data?.topCarouselData != null) {
            topCarouselConfig = data.topCarouselConfig
            setupTopMediaView(data.topCarouselData)
            if(shouldShowMenuCart()) {
                LiveDataMediator.observe(expandedLiveData, this) {
                    (activityUIHelper as MenuCartUIHelper).onTopSnippetVisibilityChanged(
                        binding = binding,
                        shouldShowCart = isCartCollapsed || !isCartVisible,
                        topSnippetVisible = it
                    )
                }
            }
        } else if (!(data?.topVideoData?.media?.mediaData as? NetworkVideoData)?.url.isNullOrEmpty()) {
            // data cannot be null here, because the URL check above only passes when data is
            // non-null.
            bindTopVideo(data!!.topVideoData)
        } else {
            if (data?.bgColor != null) {
                val bgColor =
                    resolveColor(
                        this,
                        data.bgColor
                    )
                // This falls back to sushi_indigo_050, while the list and headerContainer below
                // fall back to defaultColor instead.
                binding?.headerTopView?.setBackgroundColor(
                    bgColor
                        ?: ResourceUtils.getColor(R.color.sushi_indigo_050)
                )
                // fillTopSnippets carries the header colour into the list, so the two read as one
                // surface.
                if (data.fillTopSnippets == true){
                    recyclerView?.let { applyBackgroundWithRadius(0f, bgColor ?: defaultColor, it) }
                }
                binding?.headerContainer?.setBackgroundColor(bgColor ?: defaultColor)
                binding?.appBar?.a(appBarListener2)
            } else {
                if (data?.bgGradient != null) {

                    binding?.headerContainer?.setBackgroundColor(backgroundColor)
                    binding?.headerTopView?.setBackgroundColor(backgroundColor)
                    binding?.headerBottomView?.setBackgroundColor(backgroundColor)
                    if (data.fillTopSnippets == true){
                        recyclerView?.setBackgroundColor(backgroundColor)
                    }

                    // The gradient is applied after the solid colour, so on headerContainer it
                    // replaces backgroundColor. The top and bottom views keep the solid colour.
                    binding?.headerContainer?.setGradientBackground(data.bgGradient)

                    setOffsetChangeListener(appBarListener2)
                }
                else if (data?.bgMedia != null) {

                    // The if has no braces, so removeScrollOffset only keeps the colour off
                    // headerContainer. The top and bottom views are always coloured.
                    if (data.removeScrollOffset != true)
                        binding?.headerContainer?.setBackgroundColor(backgroundColor)
                    binding?.headerTopView?.setBackgroundColor(backgroundColor)
                    binding?.headerBottomView?.setBackgroundColor(backgroundColor)
                    if (data.fillTopSnippets == true){
                        recyclerView?.setBackgroundColor(backgroundColor)
                    }

                    when (data.bgMedia?.type) {
                        "image" -> {
                            binding?.headerImage?.visibility = View.VISIBLE
                            binding?.headerLottie?.visibility = View.GONE
                            val imageData = (data.bgMedia?.mediaData as? ImageData)
                            imageData?.let { it ->
                                if(it.aspectRatio != null){
                                    (binding?.headerImage?.layoutParams as? ConstraintLayout.LayoutParams)?.l = -1
                                    if(data.removeScrollOffset != true) {
                                        (binding?.headerMediaSpace?.layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
                                            params.i = -1
                                            params.l = 0
                                        }
                                        binding?.appBar?.e(appBarListener2)
                                        setOffsetChangeListener(actionCommunicator)
                                    }
                                }
                            }

                            binding?.headerImage?.let { it1 ->
                                it1.loadImage(ZImageData.init(imageData))
                            }
                        }

                        "lottie" -> {
                            binding?.headerImage?.visibility = View.GONE
                            binding?.headerLottie?.visibility = View.VISIBLE

                            val animationData = (data.bgMedia?.mediaData as? AnimationData)
                            binding?.headerLottie?.setAnimationFromUrl(animationData?.url)

                            binding?.headerLottie?.let {
                                it.repeatCount =
                                    when {
                                        // repeat == false plays the animation once. When repeat is
                                        // true or null, repeatCount is used, and with no count the
                                        // animation loops forever.
                                        animationData?.repeat == false -> {
                                            1
                                        }

                                        else -> {
                                            animationData?.repeatCount ?: LottieDrawable.INFINITE
                                        }
                                    }
                            }
                            binding?.headerLottie?.repeatMode = LottieDrawable.RESTART
                            binding?.headerLottie?.f()
                        }

                        "video" -> {
                            binding?.headerImage?.visibility = View.GONE
                            binding?.headerLottie?.visibility = View.GONE
                            (binding?.headerMediaSpace?.layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
                                params.i = -1
                                params.l = 0
                            }
                            // The video header gives the list backgroundColor with zero radius, so
                            // the list matches the header behind the video.
                            recyclerView?.let { applyBackgroundWithRadius(0f, backgroundColor, it) }
                            binding?.appBar?.e(appBarListener2)
                            setOffsetChangeListener(actionCommunicator)
                            // The thumbnail's aspect ratio wins over the video's own, with 1.5 as
                            // the fallback. The result is written back into the video data so it
                            // carries the same ratio used for the height.
                            val ratio = ((data.bgMedia?.mediaData as? NetworkVideoData)?.thumbnail?.aspectRatio
                                ?: (data.bgMedia?.mediaData as? NetworkVideoData)?.aspectRatio) ?: 1.5f
                            (data.bgMedia?.mediaData as? NetworkVideoData)?.aspectRatio =
                                ratio
                            // The video height follows the screen width, for example 1080 px / 1.5
                            // = 720 px. The toInt call truncates any fraction.
                            val nh = (ViewUtils.getScreenWidth()  / ratio).toInt()

                            (data.bgMedia?.mediaData as? NetworkVideoData)?.let { type1Data ->
                                binding?.billboardVideoStub?.apply {
                                    // The stub is inflated only on the first video bind, and
                                    // videoView is assigned only here. Later calls reuse that
                                    // view, and if it is still null the whole video setup below is
                                    // skipped.
                                    if (!isInflated) {
                                        viewStub?.layoutResource = R.layout.layout_media_snippet_type1
                                        val inflatedView = viewStub?.inflate()
                                        videoView = inflatedView?.findViewById(R.id.billboard_video)
                                    }
                                }
                                binding?.headerImage?.visibility = View.GONE
                                videoView?.let { videoView ->
                                    videoView.visibility = View.VISIBLE
                                    videoView.prepareForPlayback()
                                    val param = videoView.layoutParams
                                    // The video's height is set to the computed nh, so the view
                                    // keeps the chosen aspect ratio at full screen width.
                                    param.height = nh
                                    videoView.layoutParams = param
                                    videoView.findViewById<View>(R.id.leftBottomControlsContainer)?.visibility = View.GONE
                                    videoView.findViewById<View>(R.id.pausePlayRewindForward)?.visibility = View.GONE
                                    val mediaSnippetVideoData = MediaSnippetType1VideoData()
                                    // The header video neither keeps the screen on nor takes audio
                                    // focus, so it does not interrupt other audio.
                                    mediaSnippetVideoData.shouldKeepScreenOn = false
                                    mediaSnippetVideoData.shouldTakeAudioFocus = false
                                    mediaSnippetVideoData.setFrom(type1Data)
                                    mediaSnippetVideoData.snippetVideoConfig?.showMute = 0

                                    val mediaSnippetType1VideoVM: MediaSnippetType1VideoVM = MediaSnippetType1VideoVM(
                                        videoView,
                                        mediaSnippetVideoData,
                                        VideoInteractionListener(videoView)
                                    )
                                    mediaSnippetType1VideoVM.item = mediaSnippetVideoData
                                    videoView.setupVideoVMInteraction(mediaSnippetType1VideoVM)
                                    videoView.setData(mediaSnippetVideoData)
                                    // Controls are prepared only while the cart fragment is
                                    // visible.
                                    if (isCartFragmentVisible()) {
                                        prepareVideoControls()
                                    }
                                    // An impression is tracked every time this branch binds the
                                    // video, including repeat calls.
                                    OrderingUikitTracker.trackEvent(type1Data, "impression", null, null, null)
                                }
                            }
                        }

                        else -> {
                            // An unrecognised media type clears the header padding and hides both
                            // the image and the Lottie view.
                            setOffsetChangeListener(appBarListener2)
                            binding?.headerContainer?.setPadding(0, 0, 0, 0)
                            binding?.headerImage?.visibility = View.GONE
                            binding?.headerLottie?.visibility = View.GONE
                        }
                    }
                }
                else {
                    val bgColorInner = ResourceUtils.getColor(R.color.sushi_indigo_050)
                    // The indigo default applies only in the MENU flow while headerTopView is
                    // visible. Every other case uses defaultColor.
                    if (getInitModel()?.flow == ResMenuInitModel.Flow.MENU && (binding?.headerTopView?.visibility == View.VISIBLE)) {
                        binding?.headerContainer?.setBackgroundColor(bgColorInner)
                        binding?.headerTopView?.setBackgroundColor(bgColorInner)
                        binding?.headerBottomView?.setBackgroundColor(bgColorInner)
                    } else {
                        binding?.headerContainer?.setBackgroundColor(defaultColor)
                        binding?.headerTopView?.setBackgroundColor(defaultColor)
                        binding?.headerBottomView?.setBackgroundColor(defaultColor)
                    }

                    binding?.headerImage?.visibility = View.GONE
                    binding?.headerLottie?.visibility = View.GONE
                    // This stops any Lottie animation left over from an earlier media header.
                    binding?.headerLottie?.clearAnimation()
                    setOffsetChangeListener(appBarListener2)

                    recyclerView?.let {
                        it.setBackgroundColor(defaultColor)
                        // Only the MENU flow gets this padding: collapsedHeight2 on three sides
                        // and 0 on the last.
                        if (getInitModel()?.flow == ResMenuInitModel.Flow.MENU) {
                            setPaddingValues(
                                it,
                                collapsedHeight2,
                                collapsedHeight2,
                                collapsedHeight2,
                                0
                            )
                        }
                    }
                }
            }
        }

        // A rounded header switches the background below it to the header colour
        var headerBackgroundColor = defaultColor
        val roundedHeaderColor = ResourceUtils.getColor(R.color.sushi_indigo_050)
        // Rounding needs both the flag and a bound headerContainer. Otherwise the outline is
        // removed below, which drops any rounding from an earlier call.
        if (data?.shouldRoundCornerInHeader == true && binding?.headerContainer != null) {
            getMediaView(data.bottomOffset?.toInt(), data.bgMedia)?.apply {
                setRoundedCorners(ResourceUtils.getDimension(R.dimen.size24), null)
            }
            // The rounded header changes this colour to indigo, matching the header's own default.
            headerBackgroundColor = roundedHeaderColor
        }
        else {
            getMediaView(data?.bottomOffset?.toInt(), data?.bgMedia)?.apply {
                outlineProvider = null
            }
        }
        // The check uses topVideoData itself, not its URL. Video data with an empty URL therefore
        // still skips this colour, even though it fell through to the other styles above.
        if (data?.topVideoData == null && data?.topCarouselData == null)
            binding?.headerBackground?.setBackgroundColor(headerBackgroundColor)
    }
}
