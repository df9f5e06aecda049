package com.application.zomato.newRestaurant.view

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.databinding.ResMenuCartBinding
import com.application.zomato.newRestaurant.viewmodel.ResMenuViewModel
import com.application.zomato.newRestaurant.viewmodel.ResMenuViewModelImpl
import com.google.ar.core.ArCoreApk
import com.library.zomato.ordering.data.TopCarouselConfig
import com.library.zomato.ordering.data.TopMediaData
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.zomato.android.zcommons.bottomsheets.BottomSheetActionListener
import com.zomato.android.zcommons.genericbottomsheet.GenericBottomSheetListener
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.utils.ZCommonsUtilsListener
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.performance.monitoring.PerformanceMonitored
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.RestaurantActivityInteraction
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.RestaurantActivityInteractionImpl
import com.zomato.ui.android.tabs.customtablayout.CustomTabLayoutHelper
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.MarginConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.AtomicDataInteraction
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.loadImageData
import com.zomato.ui.atomiclib.utils.setGradientBackground
import com.zomato.ui.atomiclib.utils.setImageDataDimensions
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setViewMargins
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.galleryView.BaseGalleryData
import com.zomato.ui.lib.organisms.galleryView.BaseGalleryItemData
import com.zomato.ui.lib.organisms.galleryView.BaseGalleryView
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.organisms.snippets.planwidget.type4.PlanWidgetType4
import com.zomato.ui.lib.organisms.snippets.resTopHeader.type1.BottomContainerData
import com.zomato.ui.lib.organisms.snippets.resTopHeader.type1.ResTopHeaderData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.utils.ExoPlayerVideoCaching
import com.zomato.zimageloader.ZImageLoader

/**
 * Menu cart screen with a collapsible top media header; jank is reported through the
 * performance-monitoring annotation.
 */
@PerformanceMonitored(reportJank = true)
open class ResMenuCartActivity :
    MenuCartActivity(),
    RestaurantActivityInteraction,
    CustomTabLayoutHelper.TabListener,
    BottomSheetActionListener,
    GenericBottomSheetListener,
    ResMenuViewModelImpl.Interaction,
    NavigationActionSheet.Interaction,
    MenuTabFragment.Interaction,
    TabSnippetInteraction,
    GenericFormBottomSheet.Interaction,
    PlanWidgetType4.Interaction,
    ZCommonsUtilsListener,
    AtomicDataInteraction {

    var viewModel2: ResMenuViewModel? = null
    var recyclerView: RecyclerView? = null
    var binding: ResMenuCartBinding? = null
    var galleryView: BaseGalleryView? = null
    var anchorView: View? = null
    var logoImageView: ZRoundedImageView? = null
    var contentFrame: FrameLayout? = null
    var arPermissionRequested: Boolean = false
    var arInstallStatus: ArCoreApk.InstallStatus? = null
    var topCarouselConfig: TopCarouselConfig? = null
    var aspectRatioValue: Float = 0f
    var currentText: String? = null
    var collapsedHeight: Int = 0
    val interaction = RestaurantActivityInteractionImpl()
    val expandedLiveData: MutableLiveData<Boolean>
    val backgroundColor: Int
    val collapsedHeight2: Int
    val collapsedHeight3: Int
    val animationDuration: Int
    var bottomOffset: Int = 0
    val lazyHeight: Lazy<Int>
    val offsetChangeListener: AppBarOffsetListener
    val appBarListener2: AppBarScrollListener

    /**
     * Sizes the header from the carousel aspect ratio, offsets the list under it, applies the
     * initial expanded state and fills the gallery with one page per item in itemList; null
     * itemList gives an empty gallery.
     */
    fun setupTopMediaView(itemList: List<TopMediaData>?) {
        binding?.backgroundView?.setBackgroundColor(backgroundColor)
        binding?.appbarLayoutContainer?.setBackgroundColor(backgroundColor)
        binding?.coordinatorLayout?.setBackgroundColor(backgroundColor)
        binding?.collapsingToolbarLayout?.setBackgroundColor(backgroundColor)
        binding?.topMediaContainer?.visibility = View.VISIBLE

        // Header height is screen width divided by the ratio, 1.2 when unset: a 1080px-wide screen
        // gives 900px.
        val aspectRatio = viewModel2?.pageHeader?.value?.topCarouselConfig?.aspectRatio ?: 1.2f
        val headerHeight = (ViewUtils.getScreenWidth() / aspectRatio).toInt()
        collapsedHeight = (getAppBarScrollOffset() * 0.65).toInt()
        // Distance between a square header and the real one, made negative to act as an app bar
        // offset: 900 vs 1080 gives -180, and a ratio of 1.0 gives 0.
        val collapsedOffset = -Math.abs(headerHeight - ViewUtils.getScreenWidth())

        recyclerView?.let { view ->
            val topMargin = headerHeight - bottomOffset - ResourceUtils.getDimensionPixelOffset(R.dimen.size_56)
            // The radius is topRadius less 4, in dp converted to px; 0 when orpConfig or topRadius
            // is absent.
            val radius = viewModel2?.orpConfig?.value?.topRadius?.let { (it - 4).dpToPx() } ?: 0
            view.setViewMargins(top = topMargin - radius)
        }

        val expandedState = viewModel2?.pageHeader?.value?.topCarouselConfig?.expandedState
        when {
            // A null or unrecognised state matches neither branch and leaves the app bar where it
            // is.
            expandedState.equals("PARTIAL", ignoreCase = true) -> {
                animateAppBarOffset(collapsedOffset, false)
            }

            expandedState.equals("COLLAPSED", ignoreCase = true) -> {
                // Scrolls 70% of the header out of view: 900px gives -630.
                val offset = -(headerHeight * 0.7).toInt()
                animateAppBarOffset(offset, false)
            }
        }

        // Uses the topCarouselConfig field, not the config under pageHeader read above.
        handleClickAction(topCarouselConfig?.loadAction)

        // The stub inflates only once; later calls keep the view references taken on first
        // inflation.
        binding?.headerGalleryViewStub?.takeIf { !it.isInflated }?.apply {
            viewStub?.layoutResource = R.layout.layout_menu_header_carousel
            val inflatedView: View? = viewStub?.inflate()
            galleryView = inflatedView?.findViewById(R.id.base_gallery_view)
            anchorView = inflatedView?.findViewById(R.id.base_gallery_bottom_gradient)
            logoImageView = inflatedView?.findViewById(R.id.res_logo_image)
            contentFrame = inflatedView?.findViewById(R.id.res_logo_image_container)
        }

        galleryView?.apply {
            this.visibility = View.VISIBLE
            val params = layoutParams
            params.height = headerHeight
            layoutParams = params
        }

        anchorView?.setGradientBackground(
            intArrayOf(R.color.color_transparent, R.color.color_black_alpha_sixty),
            GradientDrawable.Orientation.TOP_BOTTOM
        )

        viewModel2?.pageHeader?.value?.topCarouselConfig?.logoImageData?.let { logoData ->
            contentFrame?.setRoundedBackground(
                backgroundColor = AtomicInitHolder.getColor(R.color.sushi_white),
                cornerRadius = ResourceUtils.getDimension(R.dimen.dimen_10),
                strokeColor = AtomicInitHolder.getColor(R.color.sushi_white),
                strokeWidth = AtomicInitHolder.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
            )
            // Sizes and loads the logo, but both branches leave the logo and its frame GONE.
            logoImageView?.apply {
                setImageDataDimensions(logoData, 1.0f, R.dimen.size_52)
                loadImageData(logoData)
                visibility = View.GONE
                contentFrame?.visibility = View.GONE
            }
        } ?: run {
            logoImageView?.visibility = View.GONE
            contentFrame?.visibility = View.GONE
        }

        val dataList = mutableListOf<BaseGalleryItemData>()
        val durationList = mutableListOf<Long>()

        // Images are prefetched and non-blank video URLs pre-cached before the gallery binds, so
        // early pages have media ready.
        itemList?.forEachIndexed { index, media ->
            val imageData = media.mediaData?.mediaData as? ImageData
            if (imageData != null) {
                ZImageLoader.prefetchImage(imageData.url, 7, ImageView.ScaleType.FIT_CENTER, null)
            }

            (media.mediaData?.mediaData as? NetworkVideoData)?.url
                ?.takeIf { it.isNotBlank() }
                ?.let {
                    ExoPlayerVideoCaching.preCacheVideo(it)
                }

            // Per-page duration falls back to the config's autoScrollDuration, then 5000, so
            // durationList always has one entry per item.
            durationList.add(media.duration ?: topCarouselConfig?.autoScrollDuration ?: 5000L)

            val bottomContainer = media.bottomContainerData
            // Built even when the item has no bottom container, with every field null.
            val bottomContainerData = BottomContainerData(
                bottomContainer?.id,
                bottomContainer?.title,
                bottomContainer?.subtitle,
                bottomContainer?.centerImage
            )
            // The mute flag is read from VideoPreferences now, so every page starts with the same
            // global mute state.
            val resTopHeaderData = ResTopHeaderData(
                media.mediaData,
                bottomContainerData,
                media.clickAction,
                media.soundEnabled,
                index,
                VideoPreferences.isMuted,
                ZIconData.Companion.build(
                    iconData = IconData("EA61"),
                    color = R.color.sushi_white,
                    size = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_textsize_300)
                ),
                ZIconData.Companion.build(
                    iconData = IconData("EA60"),
                    color = R.color.sushi_white,
                    size = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_textsize_300)
                )
            )
            dataList.add(BaseGalleryItemData(data = resTopHeaderData))
        }

        // Uses the first page's own duration; an empty list falls back to 5000.
        val firstDuration = (ListUtils2.getElementAt(0, durationList) ?: 5000L).toDouble()
        // Default duration for pages, separate from the per-page list.
        val longValue = topCarouselConfig?.autoScrollDuration?.toDouble() ?: 5000.0
        val layoutData = LayoutData(
            pagingConfig = topCarouselConfig?.pagingConfig,
            shouldAutoScroll = topCarouselConfig?.shouldAutoScroll,
            firstPageDuration = firstDuration,
            pageDuration = longValue,
            listOfPageDurations = durationList
        )

        val marginConfigData = MarginConfigData(null, ResourceUtils.getDimensionPixelSize(R.dimen.size_28))
        val baseGalleryData = BaseGalleryData(dataList, layoutData, marginConfigData, false)

        galleryView?.setBaseGalleryInteraction(SetupTopMediaViewInteraction(this, baseGalleryData))
        galleryView?.setData(baseGalleryData)

        binding?.appBarLayout?.addOnOffsetChangedListener(appBarListener2)

        setOffsetChangeListener(offsetChangeListener)
    }

    override fun onListChanged(itemList: List<String>?) {
        interaction.onListChanged(itemList)
    }

    /**
     * The lazy value is computed on first call and reused afterwards.
     */
    fun getLazyHeightValue(): Int {
        return lazyHeight.value
    }
}
