package com.application.zomato.newRestaurant.view

import android.animation.AnimatorSet
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.databinding.ResMenuCartBinding
import com.application.zomato.newRestaurant.viewmodel.ResMenuViewModel
import com.application.zomato.newRestaurant.viewmodel.ResMenuViewModelImpl
import com.library.zomato.ordering.data.NavigationActions
import com.library.zomato.ordering.data.TopCarouselConfig
import com.library.zomato.ordering.data.TopSnippetState
import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.library.zomato.ordering.menucart.repo.MasterDataSource
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.newcart.viewmodel.O2CartViewModel
import com.library.zomato.ordering.smartmenu.SmartMenuFragment
import com.zomato.android.zcommons.bottomsheets.BottomSheetInteraction
import com.zomato.android.zcommons.genericbottomsheet.GenericBottomSheetListener
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.utils.DependencyProvider
import com.zomato.performance.monitoring.PerformanceTracking
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.ResPageInteraction
import com.zomato.ui.android.tabs.customtablayout.CustomTabHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionHandler
import com.zomato.ui.atomiclib.utils.applySpacing
import com.zomato.ui.lib.organisms.galleryView.BaseGalleryView
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
import com.zomato.ui.lib.organisms.snippets.planwidget.type4.PlanWidgetType4ViewHolder
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction

@PerformanceTracking(reportJank = true)
open class ResMenuCartActivity : MenuCartActivity(),
    ResPageInteraction, CustomTabHelper.TabListener, BottomSheetInteraction, GenericBottomSheetListener,
    ResMenuViewModelImpl.Interaction, NavigationActionSheet.Interaction, MenuTabFragment.Interaction,
    TabSnippetInteraction, GenericFormBottomSheet.Interaction,
    PlanWidgetType4ViewHolder.PlanWidgetType4Interaction,
    DependencyProvider, ClickActionHandler {

    var binding: ResMenuCartBinding? = null
    var resMenuViewModel: ResMenuViewModel? = null
    var cartViewModel: O2CartViewModel? = null
    var recyclerView: RecyclerView? = null
    var galleryView: BaseGalleryView? = null
    var videoView: MediaSnippetType1VideoView? = null
    var animatorSet: AnimatorSet? = null
    var carouselIndex: Int = 0
    var topCarouselConfig : TopCarouselConfig? = null
    val lazyDelegate: Lazy<*>
    var navigationActions: NavigationActions? = null
    var topSnippetState: TopSnippetState? = null
    val expandedLiveData: MutableLiveData<Boolean>
    var appBarExpanded: Boolean = false

    var canUpdateOffset: Boolean = false

    @Suppress("UNCHECKED_CAST")
    public override fun <T> get(clazz: Class<T>): T? {
        return when {
            clazz.isAssignableFrom(MasterDataSource::class.java) -> resMenuViewModel?.getRepo() as? T
            clazz.isAssignableFrom(kotlinx.coroutines.D::class.java) -> viewModel?.coroutineScope as? T
            // The cast is unchecked, so a null cartViewModel yields null rather than throwing.
            clazz.isAssignableFrom(O2CartViewModel::class.java) -> cartViewModel as T?
            else -> super.get(clazz)
        }
    }
    val toolbarSectionHelperLazy: Lazy<ResMenuCartToolbarSectionHelper>

    val toolbarSectionHelper: ResMenuCartToolbarSectionHelper
        get() = toolbarSectionHelperLazy.value

    val defaultColor: Int
    val expandedHeight: Int
    val collapsedHeight: Int
    val defaultTextColor: Int


    // Layout of one of the five sections of the info bar, or null for any other index
    fun getSectionLayout(sectionType: Int): LinearLayout? {
        return when {
            // Indexes outside 0..4 stop here, so the final else is reached only for index 4.
            sectionType < 0 || sectionType >= 5 -> null
            sectionType == 0 -> binding?.resInfoBar?.firstButton?.buttonLayout
            sectionType == 1 -> binding?.resInfoBar?.secondButton?.buttonLayout
            sectionType == 2 -> binding?.resInfoBar?.thirdButton?.buttonLayout
            sectionType == 3 -> binding?.resInfoBar?.fourthButton?.buttonLayout
            else -> binding?.resInfoBar?.fifthButton?.buttonLayout

        }
    }

    final override fun getSmartMenu(): SmartMenuFragment {
        return smartMenuFragment
    }

    open fun updateShimmerVisibility(isVisible: Boolean) {
        binding?.shimmerView?.setShimmerLayout(
            when {
                // Grocery and packages init models take precedence over shimmerType.
                initModel is MenuCartInitModel && (initModel as MenuCartInitModel).isGrocery() -> R.layout.shimmer_orp_grocery
                initModel is MenuCartInitModel && "packages" == (initModel as MenuCartInitModel).getSubTab() -> R.layout.shimmer_menu
                shimmerType == "v2" -> R.layout.shimmer_v2_header
                shimmerType == "everyday" -> R.layout.shimmer_everyday_header
                // "v3" applies only to the MENU flow. Any other flow falls to the default
                // shimmer_menu.
                shimmerType == "v3" && getResMenuInitModel()?.flow == ResMenuInitModel.Flow.MENU -> R.layout.shimmer_menu_header_v2
                shimmerType == "v4" -> R.layout.shimmer_header_layout
                shimmerType == "v5" -> R.layout.shimmer_menu
                else -> R.layout.shimmer_menu
            }
        )
        // Shimmer and content are always shown in opposite states.
        binding?.shimmerView?.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding?.contentContainer?.visibility = if (isVisible) View.GONE else View.VISIBLE
    }

    final override fun handleClickAction(data: ActionItemData?) {
        // A null action is ignored.
        data?.let { handleActionItem(it) }
    }

    final override fun onScreenVisible() {
        // Offset updates are allowed once the screen is visible, even when media cannot play.
        canUpdateOffset = true
        if(canPlayMedia()){
            // The gallery is resumed only when media playback is permitted.
            galleryView?.onLifecycleEventChanged(Lifecycle.Event.ON_RESUME)
        }
    }

    fun updateTopSection(){
        if(resMenuViewModel?.pageHeader?.value?.shouldShowSubtitleSwitcher == true){
            binding?.subtitleSwitcher?.run {
                // Existing children are cleared first, because a ViewSwitcher holds at most two
                // children and setFactory adds two more through the factory.
                removeAllViews()
                // sets the Factory of text
                setFactory(SubtitleSwitcherFactory(this, 0))

                setInAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_in_bottom)) //this is used when the new text slides in
                // The duration set here overrides whatever the animation resource declares, and
                // both directions use 200 ms.
                inAnimation.duration = 200
                setOutAnimation(
                    AnimationUtils.loadAnimation(context, R.anim.slide_out_top)
                ) // this is used when the new text slides out
                outAnimation.duration = 200
            }
            // This differs from the branch without the switcher only in the second value, widened
            // to sushi_spacing_extra. The header container likewise gets mini and nano spacing
            // instead of femto.
            binding?.headerTitle?.applySpacing(
                if(navigationActions?.shouldToggleRoundedBorder == true){
                    R.dimen.sushi_spacing_mini
                }else{
                    R.dimen.sushi_spacing_femto
                },
                R.dimen.sushi_spacing_extra,
                R.dimen.sushi_spacing_base,
                R.dimen.sushi_spacing_femto
            )
            binding?.headerContainer?.applySpacing(
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_mini,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_nano
            )


        }else{
            binding?.subtitleSwitcher?.visibility = View.GONE
            binding?.headerTitle?.applySpacing(
                if(navigationActions?.shouldToggleRoundedBorder == true){
                    R.dimen.sushi_spacing_mini
                }else{
                    R.dimen.sushi_spacing_femto
                },
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_base,
                R.dimen.sushi_spacing_femto
            )
            binding?.headerContainer?.applySpacing(
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto
            )
        }
    }

    final override fun onRestaurantCardClicked(type4: V2RestaurantCardDataType4?) {
        val clickAction = type4?.clickAction
        // A null card or a card without a click action does nothing.
        if (clickAction != null) {
            handleClickAction(clickAction)
        }
    }


    final override fun setAppBarDraggable(isDraggable: Boolean) {
        // The drag setting changes only when the app bar uses CoordinatorLayout params with a
        // ResMenuAppbarLayoutBehaviour. Otherwise the call has no effect.
        val layoutParams = binding?.appBarLayout?.layoutParams as? CoordinatorLayout.LayoutParams?
        val behavior: ResMenuAppbarLayoutBehaviour? =
            layoutParams?.behavior as? ResMenuAppbarLayoutBehaviour
        if (behavior != null) {
            behavior.isDragEnabled = isDraggable
        }
    }

    fun getAppBarScrollOffset(): Int {
        val scrollRange: Int = binding?.appBarLayout?.totalScrollRange ?: 0
        // Views that are missing count as height 0. For example, with a scroll range of 1200, a
        // list height of 800, top snippets of 100 and expandedHeight 150, the result is 1200 - 800
        // - 100 + 300 = 600.
        return ((scrollRange - (recyclerView?.height ?: 0)) - (getTopSnippetsRecyclerView()?.height ?: 0)) + expandedHeight * 2
    }
}
