package com.application.zomato.newRestaurant.view

import android.animation.ValueAnimator
import android.util.TypedValue
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.OvershootInterpolator
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.application.zomato.R
import com.application.zomato.databinding.ResMenuCartBinding
import com.application.zomato.newRestaurant.viewmodel.ResMenuViewModel
import com.application.zomato.newRestaurant.viewmodel.ResMenuViewModelImpl
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.data.NavigationActions
import com.library.zomato.ordering.data.TopCarouselConfig
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.RestaurantActivityInteractionImpl
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView
import com.zomato.ui.atomiclib.data.tooltip.ToolTipConfigData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.data.tooltip.TooltipDataType2
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipGenericData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
import com.zomato.ui.lib.organisms.snippets.planwidget.type4.PlanWidgetType4ViewHolder
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.performance.monitoring.PerformanceMonitoring
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.RestaurantActivityInteraction
import com.zomato.ui.android.tabs.customtablayout.CustomTabLayout
import com.zomato.android.zcommons.bottomsheets.BottomSheetListener
import com.zomato.android.zcommons.genericbottomsheet.GenericBottomSheetListener
import com.zomato.android.zcommons.utils.ZCommonsListener
import com.zomato.ui.atomiclib.data.interfaces.TooltipListener
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetListener

@PerformanceMonitoring(reportJank = true)
open class ResMenuCartActivity :
    MenuCartActivity(),
    RestaurantActivityInteraction,
    CustomTabLayout.CustomTabLayoutListener,
    BottomSheetListener,
    GenericBottomSheetListener,
    ResMenuViewModelImpl.Listener,
    NavigationActionSheet.Listener,
    MenuTabFragment.Listener,
    TabSnippetListener,
    GenericFormBottomSheet.Listener,
    PlanWidgetType4ViewHolder.PlanWidgetType4Interaction,
    ZCommonsListener,
    TooltipListener {

    var viewModel2: ResMenuViewModel? = null

    var binding: ResMenuCartBinding? = null
    var videoView: MediaSnippetType1VideoView? = null
    var navigationActions: NavigationActions? = null
    var topCarouselConfig: TopCarouselConfig? = null
    var currentText: String? = null

    val interaction = RestaurantActivityInteractionImpl()

    final override fun getSubcategoryRailContainer(): View? = findViewById(R.id.menuSubcategoryRailContainer)

    final override fun updateSubtitleSwitcher(
        direction: Int,
        subtitleText: String?,
        isSubtitleAvailable: Boolean
    ) {
        // The switcher is used only when the page header asks for it. A null view model, header or
        // flag hides it through the outer else branch.
        if (viewModel2?.pageHeader?.value?.shouldShowSubtitleSwitcher == true) {
            if (isSubtitleAvailable) {
                binding?.subtitleSwitcher?.visibility = View.VISIBLE
                isAppBarExpanded = true
                binding?.subtitleSwitcher?.let { switcher ->
                    switcher.inAnimation = null
                    binding?.subtitleSwitcher?.outAnimation = null
                    // A positive direction slides the new text up from the bottom and the old one
                    // out at the top. Zero or negative plays the reverse.
                    if (direction > 0) {
                        binding?.subtitleSwitcher?.inAnimation =
                            AnimationUtils.loadAnimation(
                                switcher.context,
                                R.anim.slide_in_bottom
                            )
                        binding?.subtitleSwitcher?.outAnimation =
                            AnimationUtils.loadAnimation(
                                switcher.context,
                                R.anim.slide_out_top
                            )
                    } else {
                        binding?.subtitleSwitcher?.inAnimation =
                            AnimationUtils.loadAnimation(
                                switcher.context,
                                R.anim.slide_in_top
                            )
                        binding?.subtitleSwitcher?.outAnimation =
                            AnimationUtils.loadAnimation(
                                switcher.context,
                                R.anim.slide_out_bottom
                            )
                    }
                }

                binding?.subtitleSwitcher?.let {
                    // The first spacing is mini when the rounded border toggles and femto
                    // otherwise. The same choice is repeated for subtitleText in both branches.
                    AtomicViewUtils.applyDimenSpacing(
                        it,
                        if (navigationActions?.shouldToggleRoundedBorder == true) {
                            R.dimen.sushi_spacing_mini
                        } else {
                            R.dimen.sushi_spacing_femto
                        },
                        R.dimen.sushi_spacing_nano,
                        R.dimen.sushi_spacing_base,
                        R.dimen.sushi_spacing_mini
                    )
                }
                val currentView = binding?.subtitleSwitcher?.currentView as? ZTruncatedTextView
                // The text is swapped only when the current view already shows text that differs
                // from the new subtitle. A null current view, null current text or an unchanged
                // subtitle skips setText, so no animation runs.
                if (currentView != null && currentView.text != null && currentView.text != subtitleText) {
                    (binding?.subtitleSwitcher?.currentView as? ZTruncatedTextView)?.text = ""
                    binding?.subtitleSwitcher?.setText(subtitleText)
                }
                // While the switcher is visible, subtitleText is drawn small and grey
                // (textsize_100, grey_600). The hidden branch restores it to black at
                // textsize_400.
                binding?.subtitleText?.setTextColor(
                    ResourceUtils.getColor(
                        R.color.sushi_grey_600
                    )
                )
                binding?.subtitleText?.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    ResourceUtils.getDimensionPixelSize(R.dimen.sushi_textsize_100).toFloat()
                )

                binding?.subtitleText?.let {
                    AtomicViewUtils.applyDimenSpacing(
                        it,
                        if (navigationActions?.shouldToggleRoundedBorder == true) {
                            R.dimen.sushi_spacing_mini
                        } else {
                            R.dimen.sushi_spacing_femto
                        },
                        R.dimen.sushi_spacing_mini,
                        R.dimen.sushi_spacing_base,
                        R.dimen.sushi_spacing_femto
                    )
                }
                // The layoutContainer spacing is identical in both branches, so only the subtitle
                // views change between the two states.
                binding?.layoutContainer?.let {
                    AtomicViewUtils.applyDimenSpacing(
                        it,
                        R.dimen.sushi_spacing_femto,
                        R.dimen.sushi_spacing_mini,
                        R.dimen.sushi_spacing_femto,
                        R.dimen.sushi_spacing_nano
                    )
                }
            } else {
                binding?.subtitleSwitcher?.visibility = View.GONE
                binding?.subtitleText?.visibility = View.VISIBLE
                isAppBarExpanded = false
                binding?.subtitleText?.setTextColor(
                    ResourceUtils.getColor(
                        R.color.sushi_black
                    )
                )
                binding?.subtitleText?.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    ResourceUtils.getDimensionPixelSize(R.dimen.sushi_textsize_400).toFloat()
                )
                binding?.subtitleText?.let {
                    AtomicViewUtils.applyDimenSpacing(
                        it,
                        if (navigationActions?.shouldToggleRoundedBorder == true) {
                            R.dimen.sushi_spacing_mini
                        } else {
                            R.dimen.sushi_spacing_femto
                        },
                        R.dimen.sushi_spacing_femto,
                        R.dimen.sushi_spacing_base,
                        R.dimen.sushi_spacing_femto
                    )
                }
                binding?.layoutContainer?.let {
                    AtomicViewUtils.applyDimenSpacing(
                        it,
                        R.dimen.sushi_spacing_femto,
                        R.dimen.sushi_spacing_mini,
                        R.dimen.sushi_spacing_femto,
                        R.dimen.sushi_spacing_nano
                    )
                }
            }
        } else {
            binding?.subtitleSwitcher?.visibility = View.GONE
        }
    }

    final override fun onMenuItemsChanged(updatedMenuItemsList: List<String>?) {
        interaction.onMenuItemsChanged(updatedMenuItemsList)
    }

    var appBarState: AppBarStateChangeListener.State = AppBarStateChangeListener.State.IDLE
    var appBarExpanded = false
    /**
     * This is read from resources on every access rather than cached.
     */
    val collapsedHeight2: Int
        get() = resources.getDimensionPixelSize(R.dimen.itemDetailsCollapsedToolbarHeight)
    val defaultTextColor: Int
        get() = ResourceUtils.getColor(R.color.sushi_black)

    // Set while the subtitle switcher is shown in the header.
    var isAppBarExpanded = false

    fun animateAppBarOffset(targetOffset: Int, smoothScroll: Boolean) {
        val appBar = binding?.appBarLayout
        val params = appBar?.layoutParams as? CoordinatorLayout.LayoutParams
        val behavior = params?.behavior as? AppBarLayout.Behavior

        if (smoothScroll) {
            // The animation always starts from 0, not from the current offset. It runs for 400 ms
            // even when the behaviour is null, leaving that case to the update listener.
            val animator = ValueAnimator.ofInt(0, targetOffset)
            animator.duration = 400
            animator.addUpdateListener(AppBarOffsetUpdateListener(
                this, behavior, animator
            ))
            animator.start()
        } else if (behavior != null) {
            behavior.F(targetOffset)
            onVerticalOffsetChanged(targetOffset)
        }
    }

    final override fun hasTopMedia(): Boolean {
        // This returns false when the view model or header is null. Any one of video, snippet or
        // carousel data counts as top media.
        val header = viewModel2?.pageHeader?.value
        return header?.topVideoData != null ||
                header?.topSnippetData != null ||
                header?.topCarouselData != null
    }

    final override fun animateToolbarSection(show: Boolean) {
        // This is a no-op unless the toolbar section has dynamic visibility.
        if (!hasDynamicVisibility()) return
        with(toolbarSectionHelper) {
            // The section is made visible before either animation, so the hide animation runs on a
            // visible view. ToolbarSectionHideListener acts when it ends.
            sectionView?.visibility = View.VISIBLE
            if (show) {
                // Showing animates toward 1.0 with an overshoot. Hiding animates toward 0.0 with
                // the default interpolator.
                animateView(sectionView, 1.0f, interpolator = OvershootInterpolator())
            } else {
                animateView(
                    sectionView,
                    0.0f,
                    onEnd = ToolbarSectionHideListener(this)
                )
            }
        }
    }

    final override fun showButtonTooltip(data: TooltipActionData?) {
        // The tooltip is attached to the first button whose id equals data.viewId. When data is
        // null, a button with a null id also matches. When no button matches, no container is set.
        viewModel2?.navigationActions?.value?.buttons?.firstOrNull { button ->
            button.data?.id == data?.viewId
        }?.let { actionButton ->
            actionButton.data?.toolTipDataContainer = ZTooltipDataContainer(
                data?.viewId,
                ZTooltipGenericData(
                    "tooltip_type_2",
                    TooltipDataType2(
                        data?.title,
                        data?.subtitle,
                        data?.image
                    ).apply {
                        this.rightIcon = data?.iconData
                        this.bgColor = data?.bgColor
                        this.direction = data?.direction
                        // The anchor is shown unless the data explicitly says otherwise.
                        this.showAnchor = data?.showAnchor ?: true
                    }
                ),
                ToolTipConfigData(
                    isAnimationRequired = true
                )
            )
        }
        // Tooltips are shown for all buttons on every call, whether or not a match was found
        // above.
        viewModel2?.navigationActions?.value?.buttons?.let { actionButtons ->
            showActionButtonTooltips(actionButtons)
        }
    }
}
