package com.application.zomato.newRestaurant.view

import android.animation.AnimatorSet
import android.os.Handler
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import com.application.zomato.R
import com.application.zomato.databinding.ResMenuCartBinding
import com.application.zomato.newRestaurant.viewholders.ItemResInfoBarData
import com.application.zomato.newRestaurant.viewholders.ResHeaderViewHolder
import com.application.zomato.newRestaurant.viewmodel.ResMenuViewModel
import com.application.zomato.newRestaurant.viewmodel.ResMenuViewModelImpl
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.data.MasterApiResponseData
import com.library.zomato.ordering.data.NavigationActions
import com.library.zomato.ordering.data.TopCarouselConfig
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.zomato.android.zcommons.bottomsheets.BottomSheetInteraction
import com.zomato.android.zcommons.genericbottomsheet.GenericBottomSheetInteraction
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.utils.ZCommonsListener
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.performance.monitoring.MonitorPerformance
import com.zomato.restaurantkit.newRestaurant.v14respage.models.ZFloatingBarData
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.RestaurantActivityInteraction
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.RestaurantActivityInteractionImpl
import com.zomato.ui.android.tabs.customtablayout.CustomTabHelper
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener.State
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.DataInteraction
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.organisms.galleryView.BaseGalleryView
import com.zomato.ui.lib.organisms.snippets.planwidget.type4.PlanWidgetType4ViewHolder
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction

@MonitorPerformance(reportJank = true)
class ResMenuCartActivity : MenuCartActivity(), RestaurantActivityInteraction,
    CustomTabHelper.Listener, BottomSheetInteraction, GenericBottomSheetInteraction, ResMenuViewModelImpl.Interaction,
    NavigationActionSheet.Interaction, MenuTabFragment.Interaction, TabSnippetInteraction, GenericFormBottomSheet.Interaction, PlanWidgetType4ViewHolder.PlanWidgetType4Interaction, ZCommonsListener, DataInteraction {

    /**
     * Every view access goes through this nullable binding, so calls made before it is set do
     * nothing.
     */
    var binding: ResMenuCartBinding? = null
    val interaction: RestaurantActivityInteractionImpl = RestaurantActivityInteractionImpl()
    var navigationActions: NavigationActions? = null
    /**
     * Starts as IDLE, which updateButtonsForAppBarState styles the same as collapsed.
     */
    var appBarState: State = State.IDLE
    var viewModel2: ResMenuViewModel? = null

    var appBarListener: AppBarLayout.OnOffsetChangedListener? = null
    var topCarouselConfig : TopCarouselConfig? = null

    var currentText: String? = null

    override fun forwardActionItem(actionItemData: ActionItemData) {
        interaction.forwardActionItem(actionItemData)
    }

    var appBarExpanded = false

    override fun hasPromoSnippet(): Boolean {
        // True when any top snippet's type matches one of the listed promo types, ignoring case.
        // False when the view model, master data or top snippets are missing, or the data is not a
        // MasterApiResponseData.
        return ((viewModel2?.repo?.getMasterData()?.value?.data as? MasterApiResponseData)?.topSnippets?.find { snippet ->
            snippet.layoutData?.snippetType.equals("promo_snippet_type_1", true) ||
                snippet.layoutData?.snippetType.equals("promo_snippet_type_3", true) ||
                snippet.layoutData?.snippetType.equals("promo_snippet_type_4", true) ||
                snippet.layoutData?.snippetType.equals("promo_snippet_type_6", true) ||
                snippet.layoutData?.snippetType.equals("promo_snippet_type_7", true)
        }?.layoutData?.snippetType != null)
    }

    var animatorSet: AnimatorSet? = null

    /**
     * The offset listener is attached only while the cart is visible. While hidden, app bar offset
     * changes are not delivered to appBarListener.
     */
    override fun onCartVisibilityChanged(visible: Boolean) {
        if (visible) {
            binding?.appBarLayout?.addOnOffsetChangedListener(appBarListener)
        } else {
            binding?.appBarLayout?.removeOnOffsetChangedListener(appBarListener)
        }
    }

    override fun getToolbar(): Toolbar? {
        return binding?.toolbar
    }

    override fun openOrderingSdk() {
        OrderSDK.getInstance().startOrdering(this, "")
    }

    fun hasDynamicVisibility() : Boolean {
        // False when navigation actions have not loaded yet.
        return viewModel2?.navigationActions?.value?.visibilityDynamic ?: false
    }

    var infoBarAdapter: ResHeaderViewHolder? = null

    override fun performSearch(source: String) {
        // The coupon is removed with the same source before the search screen opens.
        findMenuFragment()?.cart?.removeCoupon(source)
        openMenuSearch(
            title = navigationActions?.searchConfig?.titleData?.text,
            _source = source
        )
    }

    var galleryView: BaseGalleryView? = null

    /**
     * Only EXPANDED gets white content on a translucent black fill. IDLE and every other state
     * fall to the black-on-white branch. Button data is changed in place.
     */
    fun updateButtonsForAppBarState() {
        val buttons = navigationActions?.buttons
        if (appBarState == State.EXPANDED) {
            applyIconTheme(true)
            buttons?.forEach { button ->
                button.data?.apply{
                    color = ResourceUtils.getColor(R.color.sushi_white)
                }
                button.data?.apply{
                    bgColor = ColorData("black", "500", null, null, 0.4)
                }
                button.data?.apply{
                    borderColor = ColorData("white", "500", alpha = 0.12)
                }
            }
        } else {
            buttons?.forEach { button ->
                button.data?.apply{
                    color = ResourceUtils.getColor(R.color.sushi_black)
                }
                button.data?.apply{
                    bgColor = ColorData("white", "500")
                }
                button.data?.apply{
                    borderColor = ColorData("grey", "200")
                }
            }
            applyIconTheme(false)
        }
        // A new ItemResInfoBarData wraps the updated buttons, and notifyChange makes the header
        // pick up the new colours.
        infoBarAdapter?.infoBarData = ItemResInfoBarData(buttons)
        infoBarAdapter?.notifyChange()
    }

    fun isHeaderLight(): Boolean {
        // Any top video, snippet or carousel counts as light without checking colours. Otherwise
        // the solid bgColor is used, with the first gradient colour as a fallback. An unresolvable
        // colour gives false.
        return viewModel2?.pageHeader?.value?.topVideoData !=null ||
                viewModel2?.pageHeader?.value?.topSnippetData != null ||
                viewModel2?.pageHeader?.value?.topCarouselData != null ||
                AtomicViewUtils.resolveColor(
                    this, viewModel2?.pageHeader?.value?.bgColor ?: viewModel2?.pageHeader?.value?.bgGradient?.colors?.first()
                )?.let { ViewUtils.isLightColor(it) } == true
    }

    /**
     * true gives white text on a dark translucent fill with a faint white border. false gives
     * black text on white with a grey border. The border is the same half-point width in both
     * cases.
     */
    fun applyIconTheme(isLight : Boolean) {
        if (isLight) {
            binding?.iconView?.setTextColor(ResourceUtils.getColor(R.color.sushi_white))
            binding?.iconView?.let { view ->
                AtomicViewUtils.setBackgroundAndBorder(
                    view,
                    ResourceUtils.getColor(R.color.color_black_alpha_forty_four),
                    binding?.iconView?.context?.let { context ->
                        AtomicViewUtils.resolveColor(
                            context,
                            ColorData("white", "500", alpha = 0.12)
                        )
                    },
                    ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_point_five)
                )
            }
        } else {
            binding?.iconView?.setTextColor(ResourceUtils.getColor(R.color.sushi_black))
            binding?.iconView?.let { view ->
                AtomicViewUtils.setBackgroundAndBorder(
                    view,
                    ResourceUtils.getColor(R.color.sushi_white),
                    ResourceUtils.getColor(R.color.sushi_grey_200),
                    ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_point_five)
                )
            }
        }
    }

    override fun onActionItemClick(data: ActionItemData) {
        handleClickAction(data)
    }

    override fun refreshMenuFragment() {
        findMenuFragment()?.refresh()
    }

    override fun getMenuFragment3(): MenuFragment? {
        return findMenuFragment()
    }

    override fun onCustomisationHeaderSelected(data: MenuCustomisationHeaderData?) {
        openSmartMenu(data?.itemId, data?.categoryId, "ar", false)
        // The scroll runs 2000 ms after openSmartMenu. The menu fragment is looked up only when it
        // runs, so if none is found by then, nothing scrolls.
        Handler().postDelayed({getMenuFragment3()?.scrollToListPosition(data?.itemId, data?.categoryId, true, false)}, 2000L)
    }

    override fun refreshGenericFormSheet() {
        val frag = supportFragmentManager.findFragmentByTag("GenericFormBottomSheet")
        // The sheet refreshes only when the tagged fragment is added and really is a
        // GenericFormBottomSheet. Otherwise this does nothing.
        if (frag != null && frag.isAdded) {
            val sheet = frag as? GenericFormBottomSheet
            sheet?.refresh()
        }
    }

    fun isDelivering(): Boolean {
        // False when the view model or its repo state is missing.
        return viewModel?.repoState?.isRestaurantDelivering() ?: false
    }

    override fun onNoOpEvent() {
    }

    override fun onFloatingBarShown (parentView: View, zFloatingBarData: ZFloatingBarData) {
        interaction.onFloatingBarShown(parentView, zFloatingBarData)
    }

    override fun pauseGallery() {
        // Only ON_PAUSE is forwarded. This does nothing if no gallery view has been set.
        galleryView?.onLifecycleEventChanged(Lifecycle.Event.ON_PAUSE)
    }

}
