package com.application.zomato.newRestaurant.view

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.application.zomato.app.ZomatoApp
import com.application.zomato.databinding.ResMenuCartBinding
import com.application.zomato.newRestaurant.viewmodel.ResMenuViewModel
import com.application.zomato.newRestaurant.viewmodel.ResMenuViewModelImpl
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.CustomEventMetrics
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.library.zomato.ordering.menucart.views.BaseCartFragment
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.android.zcommons.bottomsheets.BottomSheetListener
import com.zomato.android.zcommons.genericbottomsheet.GenericBottomSheetListener
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData
import com.zomato.android.zcommons.location.CartLocationData
import com.zomato.android.zcommons.utils.CartLocationDataProvider
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.performance.monitoring.PerformanceMonitored
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.RestaurantActivityInteraction
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.RestaurantActivityInteractionImpl
import com.zomato.ui.android.tabs.customtablayout.CustomTabLayoutHelper
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionListener
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.lib.data.action.OpenSearchResultBottomsheetData
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.organisms.galleryView.BaseGalleryView
import com.zomato.ui.lib.organisms.snippets.planwidget.type4.PlanWidgetType4Snippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction
import com.zomato.zdatakit.restaurantModals.BottomSheetType
import kotlin.math.abs

@PerformanceMonitored(reportJank = true)
open class ResMenuCartActivity : MenuCartActivity(), RestaurantActivityInteraction, CustomTabLayoutHelper.TabListener,
    BottomSheetListener, GenericBottomSheetListener, ResMenuViewModelImpl.Communicator, NavigationActionSheet.Listener,
    MenuTabFragment.MenuTabInteraction, TabSnippetInteraction, GenericFormBottomSheet.Listener,
    PlanWidgetType4Snippet.PlanWidgetType4Interaction, CartLocationDataProvider, ClickActionListener {

    val interaction = RestaurantActivityInteractionImpl()

    /**
     * The fragment is created on first access, and that same instance is returned after that.
     */
    private val menuFragmentLazy = lazy { MenuFragment() }
    val menuFragment: MenuFragment
        get() = menuFragmentLazy.value

    var appBarState: AppBarStateChangeListener.State = AppBarStateChangeListener.State.IDLE
    val expandedLiveData: MutableLiveData<Boolean>
    var isAppBarExpanded = false

    /**
     * This does nothing unless the app bar has CoordinatorLayout params with a
     * ResMenuAppbarLayoutBehaviour.
     */
    fun setAppBarBehaviourState(created: Boolean) {
        (
                (
                        binding?.appBarLayout
                                ?.layoutParams as? CoordinatorLayout.LayoutParams
                        )
                        ?.behavior as? ResMenuAppbarLayoutBehaviour
                )
                ?.isActive = created
    }

    val defaultColor: Int

    // Colour used while the header shows media or a gradient and the app bar is not collapsed
    val backgroundColor: Int

    /**
     * True only for this class with top media, the anchor config enabled, neither cart visible and
     * only the listed fragments attached.
     */
    val shouldShowMenuCart: Boolean
        get() = if (this is LegendsResMenuCartActivity || !hasTopMedia() || !ZomatoApp.getInstance().config.isO2MenuAnchorEnabled) {
            false
        } else if (!isCartVisible && !isBaseCartVisible) {
            // An empty fragment list also passes this check. Any attached fragment that is not one
            // of the listed types hides the menu cart.
            supportFragmentManager.fragments.all { it is MenuFragment || it is com.google.android.gms.common.api.internal.f_2 || it is BaseCartFragment || it is com.zomato.cartkit.basecart.BaseCartFragment }
        } else {
            false
        }

    @JvmField
    var initModel: ResMenuInitModel? = null

    var canUpdateOffset = false

    var arPending = false

    var viewModel: ResMenuViewModel? = null

    var binding: ResMenuCartBinding? = null

    var galleryView: BaseGalleryView? = null
    var logoImageView: ZRoundedImageView? = null

    open fun onAppBarToggled(expanded: Boolean) {
        // No implementation
    }

    open fun setInitModel(model: ResMenuInitModel?) {
        initModel = model
    }

    override fun provideMenuFragment(): MenuFragment {
        return menuFragment
    }

    override fun onToolbarViewsVisibilityChanged(show: Boolean) {
        val helper = toolbarSectionHelper
        // The views come from the helper's menu fragment, not from menuFragment of this activity.
        val fragment = helper.menuFragment
        if (show) {
            helper.showViews(fragment?.getSearchView())
            helper.showViews(fragment?.getShareView())
            helper.showViews(fragment?.getFavouriteView())
            helper.showViews(fragment?.getBackView())
            helper.showViews(fragment?.getMoreOptionsView())
        } else {
            helper.hideViews(fragment?.getSearchView())
            helper.hideViews(fragment?.getShareView())
            helper.hideViews(fragment?.getFavouriteView())
            helper.hideViews(fragment?.getBackView())
            helper.hideViews(fragment?.getMoreOptionsView())
        }
    }

    /**
     * When collapsed, only a header with top snippet data uses backgroundColor. Otherwise the
     * collapsed header falls back to defaultColor.
     */
    fun getHeaderColor(defaultResource: Int): Int {
        var headerColor = defaultColor
        val pageHeader = viewModel?.pageHeader?.value
        if (pageHeader != null) {
            val hasNoTopMedia = pageHeader.bgMedia == null && pageHeader.topVideoData == null &&
                pageHeader.topSnippetData == null && pageHeader.topCarouselData == null
            // Media or a gradient in the header keeps the plain background until the app bar collapses
            if (!(hasNoTopMedia && ListUtils.isNullOrEmpty(pageHeader.bgGradient?.colors)) &&
                appBarState != AppBarStateChangeListener.State.COLLAPSED
            ) {
                return backgroundColor
            }
            // If bgColor cannot be read, defaultColor is kept.
            if (appBarState != AppBarStateChangeListener.State.COLLAPSED) {
                getColorFromData(pageHeader.bgColor)?.let { headerColor = it }
            } else if (pageHeader.topSnippetData != null) {
                headerColor = backgroundColor
            }
            return headerColor
        }
        // With no page header yet, only the MENU flow uses the given resource colour.
        return if (getInitModel()?.flow == ResMenuInitModel.Flow.MENU) ResourceUtils.getColor(defaultResource) else headerColor
    }

    val collapsedHeight: Int

    open fun getInitModel(): ResMenuInitModel? {
        return initModel
    }

    override fun onActionItemClicked(actionItem: ActionItemData) {
        handleClickAction(actionItem)
    }

    /**
     * The gallery is destroyed only when offsets may be updated, but the app bar behaviour is
     * always deactivated.
     */
    override fun onTopMediaHidden() {
        if (canUpdateOffset) {
            galleryView?.onLifecycleEventChanged(Lifecycle.Event.ON_DESTROY)
        }
        setAppBarBehaviourState(false)
    }

    override fun getRestaurantFragment(): Fragment? {
        return null
    }

    override fun getCartLocationData(bottomStickySnippetData: BottomStickySnippetData): CartLocationData {
        // Only the id, icons and button of the sticky snippet are carried over
        val snippetData = BottomStickySnippetData(
            id = bottomStickySnippetData.id,
            leftIcon = bottomStickySnippetData.leftIcon,
            rightButton = bottomStickySnippetData.rightButton,
            leftImage = bottomStickySnippetData.leftImage
        )
        // The current location is read separately for the location and for each address field.
        // Alias and text are null when there is no current location.
        val location = LocationKitUtils.getCurrentLocation()
        val address = UserAddress().apply {
            alias = LocationKitUtils.getCurrentLocation()?.displayTitle
            addressText = LocationKitUtils.getCurrentLocation()?.entitySubtitle
        }
        val cartLocationData = MenuCartUIHelper.createCartLocationData(
            snippetData,
            AddressResultModel(userAddress = address, zomatoLocation = location),
            resources.getString(R.string.change),
            null
        )
        // The copied snippet above does not carry the tracking data, so it is set here from the
        // original.
        cartLocationData.trackingDataList = bottomStickySnippetData.trackingDataList
        return cartLocationData
    }

    override fun onCharactersUpdated(characters: List<String>?) {
        // No implementation
    }

    fun getMediaView(topMaskColor: Int?, mediaData: Media?): View? {
        // The media type is checked only when both a mask colour and media are present. Any other
        // case uses the media container.
        return if (topMaskColor != null && mediaData != null) {
            if (mediaData.type == "image") {
                binding?.headerImage
            } else if (mediaData.type == "lottie") {
                binding?.headerLottie
            } else {
                binding?.headerMediaContainer
            }
        } else {
            binding?.headerMediaContainer
        }
    }

    override fun onBottomSheetDismissed() {
        // No implementation
    }

    override fun openBottomSheet(bottomSheetType: BottomSheetType, sourcePageId: String?) {
        interaction.openBottomSheet(bottomSheetType, sourcePageId)
    }

    override fun handleActionItemClick(actionItem: ActionItemData) {
        (actionItem.actionData as? OpenSearchResultBottomsheetData)?.let {
            val resId = getInitModel()?.resId?.toString() ?: ""
            val params = CustomEventMetrics.EventRecord().apply {
                eventName = "O2MenuOutletSwitcherTapped"
                data = resId
            }
            Jumbo.logEvent(params.build())
        }
        handleClickAction(actionItem)
    }

    /**
     * Extra height the top carousel needs over a square of device width, with an aspect ratio of
     * 1.2 when no config is set. For example, width 1080 at ratio 1.2 gives 900, and abs(900 -
     * 1080) = 180.
     */
    fun getCarouselHeightDelta(): Int =
        abs(
            (ViewUtils.getDeviceWidth() / (viewModel?.pageHeader?.value?.topCarouselConfig?.aspectRatio ?: 1.2f)).toInt()
                .minus(ViewUtils.getDeviceWidth())
        )

    fun updateHeaderBackground() {
        // An AR fragment blocks header updates unless the cart is showing or AR is still pending.
        if (supportFragmentManager.findFragmentByTag("ArFragment") != null && !isCartShowing && !arPending) {
            return
        }
        if (supportFragmentManager.findFragmentByTag("MenuStoriesFragment") != null) {
            return
        }
        // Status bar colour is left alone while the base cart is visible.
        if (isBaseCartVisible) {
            return
        } else {
            val pageHeader = viewModel?.pageHeader?.value
            // Any header media or gradient keeps the current status bar colour
            if (pageHeader != null && (pageHeader.bgMedia?.mediaData != null || !ListUtils.isNullOrEmpty(pageHeader.bgGradient?.colors) || pageHeader.topVideoData?.media?.mediaData != null || pageHeader.topCarouselData != null || pageHeader.topSnippetData?.states != null)) {
                updateStatusBarColor(false, null)
            } else {
                // The default resource only takes effect when there is no page header and the flow
                // is MENU.
                updateStatusBarColor(false, getHeaderColor(R.color.sushi_indigo_050))
            }
            return
        }
    }
}
